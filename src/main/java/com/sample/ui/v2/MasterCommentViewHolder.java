/*
 * Binds one comment row: author name, text, time and avatar, plus a block listing the replies
 * under the comment with names coloured orange. Tapping the row starts a reply through
 * CommentItemClickListener. Tapping the report icon opens a confirm dialog that is kept on the
 * fragment.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DComment;
import com.qx.starenjoyplus.datajson.v2.RMasterComments;

import java.util.ArrayList;
import java.util.List;

import addrsel.widget.InputWatcher;
import vv.cc.tt.image.CircleImageView;

class MasterCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	final FragmentMasterComment fragment;

	TextView nameText;
	TextView contentText;
	TextView replyText;
	TextView timeText;
	CircleImageView avatarImage;

	public MasterCommentViewHolder(FragmentMasterComment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		// The report icon uses this holder's onClick, while the whole row uses a separate reply
		// listener.
		itemView.findViewById(R.id.img_report).setOnClickListener(this);
		itemView.setOnClickListener(new CommentItemClickListener(this, fragment, itemView));
		nameText = (TextView) itemView.findViewById(R.id.tv_name);
		contentText = (TextView) itemView.findViewById(R.id.tv_comment);
		replyText = (TextView) itemView.findViewById(R.id.tv_commentembed);
		timeText = (TextView) itemView.findViewById(R.id.tv_time);
		avatarImage = (CircleImageView) itemView.findViewById(R.id.cv_headimg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_report: {
			// The dialog is built only when the fragment has none and is reused after that; its
			// listener is the fragment's reportListener.
			if (fragment.inputWatcher == null) {
				int position = (Integer) itemView.getTag();
				fragment.inputWatcher = new InputWatcher(
						fragment.getContext(),
						fragment.getResources().getString(
								R.string.master_comment_report), "取消", "确定",
						position);
				fragment.inputWatcher.setListener(fragment.reportListener);
			}
			fragment.inputWatcher.show();
			break;
		}
		}
	}

	void bind() {
		// The row position is read from the view tag, which must be set before bind; onClick and
		// the reply listener read the same tag.
		int position = (Integer) itemView.getTag();
		RMasterComments.DCommentMaster comment = fragment.comments
				.get(position);

		nameText.setText(comment.nick_name);
		contentText.setText(comment.contents);
		timeText.setText(comment.create_time);
		avatarImage.loadImage(fragment.imageLoader, comment.head_ico);
		
		// Each reply becomes one line made of the replier name, the reply word, the author name,
		// the colon string and the reply text. For example, author A with a reply by B saying ok
		// gives B, reply word, A, colon, ok, and records the ranges of both names.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		List<SpanRange> range = new ArrayList<SpanRange>();
		if(comment.comment != null){
			for(int i = 0; i < comment.comment.size(); i++){
				DComment subComment = comment.comment.get(i);
				// A reply with a null or empty name skips the name, so its line starts with the
				// reply word.
				if(subComment.nick_name != null && subComment.nick_name.length() >0){
					builder.append(subComment.nick_name);
					// The range comes from the builder length right after appending. For example,
					// appending B to an empty builder gives start 0 and end 1.
					range.add(new SpanRange(builder.length() - subComment.nick_name.length(), builder.length()));
				}
				
				builder.append(fragment.getString(R.string.reply));
				
				builder.append(comment.nick_name);
				range.add(new SpanRange(builder.length() - comment.nick_name.length(), builder.length()));
				
				builder.append(fragment.getString(R.string.sign_colon));
				builder.append(subComment.contents);
				// A newline goes between lines only, never after the last one.
				if(i != (comment.comment.size() - 1)){
					builder.append("\n");
				}
			}
			
			// The spans are set after all text is built, so no later append can stretch an
			// inclusive span.
			for (int i = 0; i < range.size(); i++) {
				builder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.orange)),
						range.get(i).start, range.get(i).end,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		
		
		// An empty builder, from a null or empty reply list, hides the block. Both branches set
		// visibility because recycled holders may carry the other state.
		if(builder.length() > 0){
			replyText.setVisibility(View.VISIBLE);
			replyText.setText(builder);
		} else {
			replyText.setVisibility(View.GONE);
		}
		
		
	}
}
