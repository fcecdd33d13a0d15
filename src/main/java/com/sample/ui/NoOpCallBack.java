/*
 * EMCallBack that ignores success, progress and error alike, for chat calls whose outcome needs no
 * handling.
 */
package com.sample.ui;

import com.easemob.EMCallBack;

class NoOpCallBack implements EMCallBack {
  final FragmentTalk2Service fragment;

  NoOpCallBack(FragmentTalk2Service service) {
    this.fragment = service;
  }

  @Override
  public void onSuccess() {
    // no-op
  }

  @Override
  public void onProgress(int progress, String status) {
    // nop
  }

  @Override
  public void onError(int code, String message) {
    // nop
  }
}
