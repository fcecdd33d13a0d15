/*
 * A click on a sent image passes the view, which the adapter tagged with its image body, to the
 * fragment's onImageClick.
 */
package com.sample.ui;

import android.view.View;

/**
 * 发送图片消息项点击事件处理
 */
class SentImageClickListener implements View.OnClickListener {
  final MessageAdapter2 adapter;

  SentImageClickListener(MessageAdapter2 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    this.adapter.fragment.onImageClick(v);
  }
}
