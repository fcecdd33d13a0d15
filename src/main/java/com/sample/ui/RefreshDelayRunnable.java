/*
 * Ends the pull-to-refresh animation on the fragment's refresh layout; RefreshListener posts it
 * 1800 ms after a refresh starts.
 */
package com.sample.ui;

class RefreshDelayRunnable implements Runnable {
  final RefreshListener listener;

  RefreshDelayRunnable(RefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.refreshLayout.refreshComplete();
  }
}
