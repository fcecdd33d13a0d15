/*
 * A click on a received image forwards the view, which the adapter tagged with the image body, to
 * the fragment's onImageClick.
 */
package com.sample.ui;

import android.view.View;

/**
 * 接收图片消息项点击事件处理
 */
class ReceivedImageClickListener implements View.OnClickListener {
  final MessageAdapter2 adapter;

  ReceivedImageClickListener(MessageAdapter2 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    this.adapter.fragment.onImageClick(v);
  }
}
