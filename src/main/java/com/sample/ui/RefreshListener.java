/*
 * Pull-to-refresh handler for a RefreshFragment. A pull starts the fragment's loadData and
 * schedules the indicator to close after a fixed 1800 ms, whether or not loading has finished.
 * Whether a pull may start is left to the library's default content check.
 */
package com.sample.ui;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshListener implements PtrHandler {
  final RefreshFragment fragment;

  RefreshListener(RefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    frame.postDelayed(new RefreshDelayRunnable(this), 1800);
    fragment.loadData();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }
}
