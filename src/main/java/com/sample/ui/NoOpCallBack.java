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
  public void onProgress(int arg0, String arg1) {
    // nop
  }

  @Override
  public void onError(int arg0, String arg1) {
    // nop
  }
}
