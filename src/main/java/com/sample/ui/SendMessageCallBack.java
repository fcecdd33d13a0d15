/*
 * Tracks one outgoing chat message while it is sent. Construction already adds the message to the
 * fragment's list, registers this callback under the message id with pending set, and posts a
 * refresh, so the adapter shows a spinner. Success clears pending and removes the entry; an error
 * only clears pending.
 */
package com.sample.ui;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendMessageCallBack implements EMCallBack {
  final FragmentTalk2Service fragment;
  EMMessage message;
  boolean pending;

  SendMessageCallBack(FragmentTalk2Service service, EMMessage message) {
    this.fragment = service;
    this.message = message;
    this.pending = true;

    // 先添加到消息列表中显示到界面
    service.messages.add(this.message);
    service.sendingCallbacks.put(this.message.getMsgId(), this);
    service.handler.post(service.refreshRunnable);
  }

  @Override
  public void onSuccess() {
    this.pending = false;
    this.fragment.sendingCallbacks.remove(this.message.getMsgId());
    this.fragment.handler.post(this.fragment.refreshRunnable);
  }

  @Override
  public void onProgress(int progress, String status) {
  }

  @Override
  public void onError(int code, String message) {
    this.pending = false;
    this.fragment.handler.post(this.fragment.refreshRunnable);
  }
}
