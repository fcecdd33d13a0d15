/*
 * Receives chat SDK notifications and appends incoming messages to the fragment's messages list:
 * one message for EventNewMessage and a whole list for EventOfflineMessage. After each append it
 * posts the fragment's refresh runnable to its handler; other event kinds are ignored.
 */
package com.sample.ui;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

import java.util.List;

class MessageEventListener implements EMEventListener {
  final FragmentTalk2Service fragment;

  MessageEventListener(FragmentTalk2Service service) {
    this.fragment = service;
  }

  /**
   * 消息接收监听
   */
  @Override
  public void onEvent(EMNotifierEvent evt) {
    switch (evt.getEvent()) {
      case EventNewMessage: {
        // 新消息到来，放到消息列表后并刷新列表内容
        EMMessage message = (EMMessage) evt.getData();
        fragment.messages.add(message);
        fragment.handler.post(fragment.refreshRunnable);
        break;
      }
      case EventOfflineMessage: {
        // 离线消息到来，放到消息列表后并刷新列表内容
        @SuppressWarnings("unchecked")
        List<EMMessage> msgs = (List<EMMessage>) evt.getData();
        fragment.messages.addAll(msgs);
        fragment.handler.post(fragment.refreshRunnable);
        break;
      }
      default:
        break;
    }
  }
}
