/*
 * Fills the shared empty-state row with the comment icon, a no-comments text and a send-comment
 * button. Tapping the button opens the input through EmptyCommentButtonListener.
 */
package com.sample.ui.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadEmptyViewHolder;

class EmptyCommentViewHolder extends LoadEmptyViewHolder {
	final FragmentMasterComment fragment;
	public EmptyCommentViewHolder(FragmentMasterComment fragment, View itemView) {
		// The three view IDs below must exist in the given layout; otherwise findViewById returns
		// null and the setter calls throw.
		super(itemView);
		this.fragment = fragment;
		ImageView img_empty = (ImageView)itemView.findViewById(R.id.img_empty);
		img_empty.setImageResource(R.drawable.emptyicon_comment);
		TextView tv_empty_content = (TextView)itemView.findViewById(R.id.tv_empty_content);
		tv_empty_content.setText(fragment.getString(R.string.master_no_comment));
		TextView btn = (TextView)itemView.findViewById(R.id.tv_empty_btn);
		btn.setText(fragment.getString(R.string.master_send_comment));
		btn.setOnClickListener(new EmptyCommentButtonListener(this,fragment));
	}
}
