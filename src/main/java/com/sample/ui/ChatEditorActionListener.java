/*
 * Sends the text typed in the chat input box to a fixed customer-service account when the
 * keyboard's send action fires. Until a chat login has set chatLoggedIn it refuses with a toast,
 * and it ignores empty input. Each message goes to SendMessageCallBack, which also puts it in the
 * on-screen list.
 */
package com.sample.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qx.starenjoyplus.R;

import app.common.ToastUtil;

/**
 * 编辑框编辑动作事件处理
 */
class ChatEditorActionListener implements TextView.OnEditorActionListener {
  final FragmentTalk2Service service;

  ChatEditorActionListener(FragmentTalk2Service service) {
    this.service = service;
  }

  /**
   * 编辑框内容发送动作事件
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the send action is handled here. Other actions return false so the text view applies
    // its default behaviour, while the send branch returns true even when nothing was sent.
    switch (actionId) {
      case EditorInfo.IME_ACTION_SEND: // 发送消息
        if (!service.chatLoggedIn) {
          ToastUtil.showRes(R.string.easecom_loginfailed);
          break;
        }

        String content = service.messageInput.getText().toString();
        if (content.length() <= 0) {
          break;
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation("kefu01");
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(content);
        message.addBody(txtBody);
        message.setReceipt("kefu01");
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new SendMessageCallBack(service, message));
        service.messageInput.setText("");
        return true;
      default:
        return false;
    }
    return true;
  }
}
