package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.MessageItem;

class MessageItemClickListener implements View.OnClickListener {
	final MessageViewHolder holder;
	final MessageItem item;
	MessageItemClickListener(MessageViewHolder h, MessageItem it) {
		holder = h;
		item = it;
	}

	@Override
	public void onClick(View v) {
		switch (item.type) {
		case 4:
			{
				OrderPreviewData data = new OrderPreviewData();
				data.orderNo = item.jump;
				holder.fragment.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, data);
			}
			break;
		case 2:
			holder.fragment.getContext().pushFragmentToBackStack(FragmentTalentdetail.class, item.jump);
			break;
		case 8:
			holder.fragment.getContext().pushFragmentToBackStack(FragmentMyPoints.class, null);
			break;
		default :
			
		}
	}

}
