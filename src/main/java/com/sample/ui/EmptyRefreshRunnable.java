/*
 * Runnable that keeps a reference to a RefreshFragment; its run method does nothing.
 */
package com.sample.ui;

class EmptyRefreshRunnable implements Runnable {
  final RefreshFragment fragment;

  EmptyRefreshRunnable(RefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
  }
}
