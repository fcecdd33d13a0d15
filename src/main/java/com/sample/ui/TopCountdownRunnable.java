/*
 * Drives the goods detail countdown: each run calls startCountdown, which refreshes the text and
 * posts this runnable again one second later.
 */
package com.sample.ui;

class TopCountdownRunnable implements Runnable {
    final TopViewHolder holder;

    TopCountdownRunnable(TopViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.startCountdown();
    }
}
