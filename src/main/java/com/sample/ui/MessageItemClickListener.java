/*
 * Opens the screen that a tapped message points to, using the message's jump value as the target.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.MessageItem;

class MessageItemClickListener implements View.OnClickListener {
	final MessageViewHolder holder;
	final MessageItem item;
	MessageItemClickListener(MessageViewHolder messageHolder, MessageItem messageItem) {
		holder = messageHolder;
		item = messageItem;
	}

	@Override
	public void onClick(View v) {
		// Order messages open FragmentMyOrderDetail with jump as the order number, and talent
		// messages open FragmentTalentdetail with jump. Points messages open FragmentMyPoints, and
		// other types do nothing.
		switch (item.type) {
		case MessageItem.TYPE_ORDER:
			{
				OrderPreviewData data = new OrderPreviewData();
				data.orderNo = item.jump;
				holder.fragment.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, data);
			}
			break;
		case MessageItem.TYPE_TALENTMSG:
			holder.fragment.getContext().pushFragmentToBackStack(FragmentTalentdetail.class, item.jump);
			break;
		case MessageItem.TYPE_POINTSADDED:
			holder.fragment.getContext().pushFragmentToBackStack(FragmentMyPoints.class, null);
			break;
		default :
			
		}
	}

}
