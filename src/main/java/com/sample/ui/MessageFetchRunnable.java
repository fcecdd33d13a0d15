/*
 * Runnable that asks EMChatManager to fetch the message of the ImageLoadTask that started it on a
 * separate thread.
 */
package com.sample.ui;

import com.easemob.chat.EMChatManager;

class MessageFetchRunnable implements Runnable {
  final ImageLoadTask task;

  MessageFetchRunnable(ImageLoadTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    EMChatManager.getInstance().asyncFetchMessage(task.message);
  }
}
