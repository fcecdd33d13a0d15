/*
 * Shows FragmentMyMessage's messages in a RecyclerView, choosing a layout per message type. It
 * adds one extra row: a load-more footer while more pages remain, or an empty-message page once
 * loading ends with nothing. Reading the footer's view type also asks the fragment for the next
 * page.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.MessageItem;

class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	final FragmentMyMessage fragment;
	MessageAdapter(FragmentMyMessage myMessage) {
		fragment = myMessage;
		inflater = LayoutInflater.from(fragment.getActivity());
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The footer and empty codes sit far above the MessageType ordinals 0 to 4, so the two
		// sets never collide.
		if (viewType == 679045) {
			View v = inflater.inflate(R.layout.loadmore_footer, parent, false);
			return new LoadMoreViewHolder(v);
		}
		else if (viewType == 679046) {
			View v = inflater.inflate(R.layout.empty_message_, parent, false);
			return new LoadEmptyViewHolder(v);
		}
		else if (viewType == MessageType.ORDER.ordinal()) {
			View v = inflater.inflate(R.layout.fragment_mymessage_item_order, parent, false);
			return new MessageViewHolder(fragment, v, MessageType.ORDER);
		}
		else if (viewType == MessageType.NEWMSG.ordinal()) {
			View v = inflater.inflate(R.layout.fragment_mymessage_item_newmsg, parent, false);
			return new MessageViewHolder(fragment, v, MessageType.NEWMSG);
		}
		else if (viewType == MessageType.COUPON.ordinal()) {
			View v = inflater.inflate(R.layout.fragment_mymessage_item_coupon, parent, false);
			return new MessageViewHolder(fragment, v, MessageType.COUPON);
		}
		else if (viewType == MessageType.LEVEL.ordinal()) {
			View v = inflater.inflate(R.layout.fragment_mymessage_item_level, parent, false);
			return new MessageViewHolder(fragment, v, MessageType.LEVEL);
		}
		else if (viewType == MessageType.FRIEND.ordinal()) {
			View v = inflater.inflate(R.layout.fragment_mymessage_item_friend, parent, false);
			return new MessageViewHolder(fragment, v, MessageType.FRIEND);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (!(holder instanceof MessageViewHolder))
			return;
		MessageViewHolder messageHolder = (MessageViewHolder)holder;
		messageHolder.bind(fragment.message.data.get(position));
	}
	
	public int getMessageCount() {
		// A null message or null data counts as zero, so the adapter works before the first reply
		// arrives.
		return fragment.message != null && fragment.message.data != null ? fragment.message.data.size() : 0;
	}

	@Override
	public int getItemCount() {
		// Ten or more messages with more pages gain a footer row (12 becomes 13); zero messages
		// after the end become one empty row.
		int itemCount = getMessageCount();
		if (itemCount >= 10 && !fragment.isEnd)
			itemCount ++;
		if (itemCount <= 0 && fragment.isEnd)
			itemCount = 1;
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		if (!fragment.isEnd && position >= getMessageCount()) {
			fragment.loadNextPage();
			return 679045;
		}
		if (getMessageCount() <= 0 && fragment.isEnd)
			return 679046;
		// Order, talent and points messages map to the ORDER, NEWMSG and FRIEND layouts. Other
		// types fall back to the default view type 0, which equals ORDER.ordinal(), so they use
		// the order layout.
		MessageItem item = fragment.message.data.get(position);
		if (item.type == MessageItem.TYPE_ORDER)
			return MessageType.ORDER.ordinal();
		else if (item.type == MessageItem.TYPE_TALENTMSG)
			return MessageType.NEWMSG.ordinal();
		else if (item.type == MessageItem.TYPE_POINTSADDED)
			return MessageType.FRIEND.ordinal();
		return super.getItemViewType(position);
	}
}
