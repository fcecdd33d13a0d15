/*
 * Delayed task that calls GoodsTopHolder.startCountdown, which posts this task again, so the
 * countdown label refreshes once a second.
 */
package com.sample.ui.v2;

class CountdownRunnable implements Runnable {
	
	final GoodsTopHolder holder;
	
    CountdownRunnable(GoodsTopHolder holder) {
		this.holder = holder;
	}

	@Override
    public void run() {
        holder.startCountdown();
    }
}
