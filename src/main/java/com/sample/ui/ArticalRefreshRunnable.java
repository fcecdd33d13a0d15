/*
 * A posted task that asks the article detail fragment to show its goods information again when it
 * runs.
 */
package com.sample.ui;

class ArticalRefreshRunnable implements Runnable {
    final FragmentArticaldetail fragment;

    ArticalRefreshRunnable(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void run() {
        fragment.showGoodsInfo();
    }
}
