/*
 * Runnable that restarts the countdown on the quick-purchase view holder it was built with each
 * time it runs.
 */
package com.sample.ui;

class DelayedRefresh implements Runnable {

    final QuickPurchaseViewHolder holder;

    DelayedRefresh(QuickPurchaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.startCountdown();
    }
}
