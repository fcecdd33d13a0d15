/*
 * Row kinds for the chat list; the adapter uses their ordinals as RecyclerView view types.
 */
package com.sample.ui;

/**
 * 消息数据列表中消息项视图类型
 */
enum MessageViewType {
  LEFT_TEXT,
  LEFT_IMAGE,
  RIGHT_TEXT,
  RIGHT_IMAGE,
}
