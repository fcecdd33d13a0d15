package com.sample.ui;

/**
 * Ordinals double as RecyclerView view types in MessageAdapter, so keep this order.
 */
enum MessageType {
	ORDER, // 订单通知
	NEWMSG, // 新消息
	COUPON, // 优惠卷
	LEVEL, // 等级提升
	FRIEND // 邀请好友
}
