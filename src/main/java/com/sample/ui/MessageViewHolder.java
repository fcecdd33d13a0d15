/*
 * Holds one message row's title, time and mark views, and fills them for each message along with a
 * click listener.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.MessageItem;

class MessageViewHolder extends RecyclerView.ViewHolder {
	MessageType type;
	TextView titleView;
	TextView timeView;
	ImageView markView;
	final FragmentMyMessage fragment;
	public MessageViewHolder(FragmentMyMessage myMessage, View v, MessageType messageType) {
		super(v);
		fragment = myMessage;
		type = messageType;
		// Every message layout must provide tv_info, tv_time and iv_mark; the mark starts hidden
		// and bind never shows it.
		titleView = (TextView)v.findViewById(R.id.tv_info);
		timeView = (TextView)v.findViewById(R.id.tv_time);
		markView = (ImageView)v.findViewById(R.id.iv_mark);
		markView.setVisibility(View.GONE);
	}
	
	void bind(MessageItem item) {
		titleView.setText(item.title);
		timeView.setText(item.getTimeYYYYMMDD());
		// Each bind replaces the previous listener, so a recycled row opens its current message.
		itemView.setOnClickListener(new MessageItemClickListener(this, item));
	}
}
