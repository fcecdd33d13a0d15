/*
 * Row shown when the comment list is empty. Its height is set to the RecyclerView's current height
 * so it fills the list, which is 0 if the list has not been laid out yet. The action button is
 * hidden, and the row shows the comment icon and the no-comment message.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class CommentEmptyHolder extends RecyclerView.ViewHolder {
	// class members
	ImageView emptyImage;
	TextView emptyContent;

	// ---------------------------------------------

	final FragmentMyComments comments;

	public CommentEmptyHolder(FragmentMyComments comments, View view) {
		super(view);
		this.comments = comments;
		// align the empty page vertically
		view.getLayoutParams().height = comments.recyclerView.getHeight();
		emptyImage = (ImageView) view.findViewById(R.id.img_empty);
		emptyContent = (TextView) view.findViewById(R.id.tv_empty_content);
		// hide the button
		view.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
	}

	// ------------------------------------------------

	void bind() {
		// Looks the views up again from itemView instead of using the emptyImage and emptyContent
		// fields, which were found by the same ids.
		ImageView imageView = (ImageView)itemView.findViewById(R.id.img_empty);
		imageView.setImageResource(R.drawable.emptyicon_comment);
		
		TextView textView = (TextView)itemView.findViewById(R.id.tv_empty_content);
		textView.setText(comments.getString(R.string.master_no_comment));
	}

}
