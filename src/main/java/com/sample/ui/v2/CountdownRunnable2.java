/*
 * Runnable posted to the fragment's handler that refreshes the holder's countdown text each time
 * it runs.
 */
package com.sample.ui.v2;

class CountdownRunnable2 implements Runnable {
    final GroupPurchaseViewHolder holder;

    CountdownRunnable2(GroupPurchaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.refreshCountdown();
    }
}
