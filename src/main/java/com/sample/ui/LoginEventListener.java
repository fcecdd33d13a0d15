/*
 * Reacts to the EASECOM_LOGIN_OK event that LoginCallBack posts by loading all chat conversations
 * through EMChatManager; it ignores other event types.
 */
package com.sample.ui;

import com.easemob.chat.EMChatManager;

import app.obreno.Event;
import app.obreno.EventListener;
import app.obreno.EventType;

class LoginEventListener implements EventListener {
  final FragmentTalk2Service fragment;

  LoginEventListener(FragmentTalk2Service service) {
    this.fragment = service;
  }

  // 收到login事件，加载此客户对象的所有的对话
  @Override
  public void onEvent(Event evt) {
    if (evt.getType() == EventType.EASECOM_LOGIN_OK) {
      EMChatManager.getInstance().loadAllConversations();
    }
  }
}
