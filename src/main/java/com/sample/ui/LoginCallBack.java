/*
 * Handles the result of logging into the chat server. On success it marks the fragment as logged
 * in, lets the fragment react through onChatLogin and, while the fragment is alive, posts
 * EASECOM_LOGIN_OK to the message pump. A failure is only logged.
 */
package com.sample.ui;

import com.easemob.EMCallBack;

import app.log.Logger;
import app.obreno.EventType;
import app.obreno.MessagePump;
import app.obreno.SimpleEvent;

/**
 * 登陆聊天服务器的回调
 */
class LoginCallBack implements EMCallBack {
  final FragmentTalk2Service fragment;

  LoginCallBack(FragmentTalk2Service service) {
    this.fragment = service;
  }

  @Override
  public void onSuccess() {
    Logger.debug("登陆聊天服务器成功！");

    // 可以收发消息了
    fragment.chatLoggedIn = true;
    fragment.onChatLogin();

    if (fragment.isAlive()) {
      SimpleEvent succEvt = new SimpleEvent(EventType.EASECOM_LOGIN_OK, 0, 0,
          null);
      MessagePump.getInstance().post(succEvt);
    }
  }

  @Override
  public void onProgress(int progress, String status) {
  }

  @Override
  public void onError(int code, String message) {
    Logger.debug("登陆聊天服务器失败！");
  }
}
