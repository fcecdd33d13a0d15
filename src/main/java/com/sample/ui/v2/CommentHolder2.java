/*
 * Row holder for one entry on the my-comments screen. bind reads the entry from the comments or
 * replies list using the position tag that CommentAdapter2 stores on itemView. It then builds a
 * title and subtitle line from the entry's fields. Tapping the check box toggles its selected
 * state and copies that state into the comment's isSelect flag. Taps elsewhere on the row go to
 * CommentItemClickListener2.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.RComment;

import in.srain.cube.image.CubeImageView;

class CommentHolder2 extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	// class members
	CubeImageView goodsImage;
	ImageView checkBox;
	ImageView masterSign;
	TextView contentTitle;
	TextView contentSubtitle;
	TextView replyContent;
	TextView dateText;

	// ---------------------------------------------

	final FragmentMyComments comments;

	public CommentHolder2(FragmentMyComments comments, View view) {
		super(view);
		// initialize class members
		this.comments = comments;
		goodsImage = (CubeImageView) view.findViewById(R.id.img_goods);
		checkBox = (ImageView) view.findViewById(R.id.img_check);
		masterSign = (ImageView) view.findViewById(R.id.img_master_sign);
		contentTitle = (TextView) view.findViewById(R.id.tv_my_content1);
		contentSubtitle = (TextView) view.findViewById(R.id.tv_my_content2);
		replyContent = (TextView) view.findViewById(R.id.tv_reply_content);
		dateText = (TextView) view.findViewById(R.id.tv_date);
		// Both views start hidden. bind sets the check box visibility per row, and this class
		// never makes the master sign visible.
		checkBox.setVisibility(View.GONE);
		masterSign.setVisibility(View.GONE);

		// callbacks
		checkBox.setOnClickListener(this);
		view.setOnClickListener(new CommentItemClickListener2(this, comments));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_check: {
			// the index is used in onClick event to get the model object
			int position = (Integer) itemView.getTag();
			// revert the check box state
			view.setSelected(!view.isSelected());
			// Indexes only the comments list, which matches bind: the box is visible only on the
			// comments tab.
			comments.comments.get(position).isSelect = view
					.isSelected();
			break;
		}
		default:
			break;
		}
	}

	// ------------------------------------------------

	void bind() {
		int position = (Integer) itemView.getTag();
		// The tab decides which list the tag indexes, the same choice that
		// CommentAdapter2.getDataCount makes.
		RComment.Comment comment = (comments.tabType == CommentListType.COMMENT.ordinal() ? comments.comments : comments.replies)
				.get(position);

		goodsImage.loadImage(comments.imageManager, comment.head_ico);
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		// On the comments tab, the check box follows whether the fragment's rightAction view is
		// selected. The title starts with a fixed label when reply_id is -1; otherwise it starts
		// with a reply label plus reply_comment's nick name.
		if (comments.tabType == CommentListType.COMMENT.ordinal()) // comment
		{
			// set check box visibility
			if (comments.rightAction.isSelected()) {
				checkBox.setVisibility(View.VISIBLE);
			} else {
				checkBox.setVisibility(View.GONE);
			}

			// set comment text
			if (comment.reply_id == -1) {
				sb1.append("评价");
				sb1.append(" ");
			} else {
				sb1.append("回复").append(comment.reply_comment.nick_name);
				sb1.append(" ");
			}

			// A category_id of 1 formats talent_name into the evaluating template before the
			// article title; any other value uses the selected prefix instead.
			if (comment.category_id == 1) {
				sb2.append(
						String.format(comments.getString(R.string.my_comment_evaluating),
								(comment.talent_name))).append(
						comment.article_title);
			} else {
				sb2.append(comments.getString(R.string.my_comment_selected))
						.append(comment.article_title);
			}
		} else // reply
		{
			// On the replies tab the box is always hidden. The title is the replier's nick name,
			// left empty when null, and the subtitle starts with the reply-to-me text.
			checkBox.setVisibility(View.GONE);

			// set comment text
			if (comment.nick_name != null) {
				sb1.append(comment.nick_name);
			}

			sb2.append(comments.getString(R.string.my_comment_reply_me));
			if (comment.category_id == 1) {
				sb2.append(
						String.format(comments.getString(R.string.my_comment_evaluating),
								(comment.talent_name))).append(
						comment.article_title);
			} else {
				sb2.append(comments.getString(R.string.my_comment_selected))
						.append(comment.article_title);
			}
		}
		contentTitle.setText(sb1.toString());
		contentSubtitle.setText(sb2.toString());
		replyContent.setText(comment.contents);
		dateText.setText(comment.create_time);
	}
}
