/*
 * Handles the send key while the editor is set up to reply to one comment row. Non-empty text is
 * posted on the fragment's article with the row's comment_id as parent. The editor is then cleared
 * and a spinner shown, and the keyboard is dismissed on every send.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RMasterComments;

class ReplyEditorActionListener implements TextView.OnEditorActionListener {
	final CommentItemClickListener clickListener;

	ReplyEditorActionListener(CommentItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			// Empty text posts nothing and clears commentText.
			if (clickListener.holder.fragment.editor.getText().length() <= 0) {
				clickListener.holder.fragment.commentText = null;
			} else {
				clickListener.holder.fragment.commentText = clickListener.holder.fragment.editor
						.getText().toString();

				// The row position is read from the tapped row's view tag when Send is pressed, so
				// it indexes fragment.comments as they are at that moment.
				int position = (Integer) clickListener.itemView.getTag();

				RMasterComments.DCommentMaster comment = clickListener.holder.fragment.comments
						.get(position);
				// The third argument carries the parent comment id; MasterCommentEditorListener
				// passes null there for a top-level comment.
				ApiManager
						.getInstance()
						.commentApi
						.commentOnArticle(String.valueOf(clickListener.holder.fragment.articleId),
								clickListener.holder.fragment.commentText,
								String.valueOf(comment.comment_id), null, null,
								clickListener.holder.fragment.postCallback);
				clickListener.holder.fragment.editor.setText("");
				SVProgressHUD.show(clickListener.holder.fragment.getContext());
			}

			// As in the other editor handlers, the keyboard is shown with SHOW_FORCED and then
			// hidden with flags 0.
			InputMethodManager imm = (InputMethodManager) clickListener.holder.fragment
					.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏软键盘
			imm.showSoftInput(clickListener.holder.fragment.editor, InputMethodManager.SHOW_FORCED);
			imm.hideSoftInputFromWindow(
					clickListener.holder.fragment.editor
							.getWindowToken(), 0);
		}
		// Returning false leaves the action unconsumed.
		return false;
	}

}
