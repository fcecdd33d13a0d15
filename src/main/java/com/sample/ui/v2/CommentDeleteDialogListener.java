/*
 * Acts on the confirm dialog for a comment row. On OK it sends a report for that comment through
 * the comment API, and the fragment's reportCallback receives the reply.
 */
package com.sample.ui.v2;

import android.app.Dialog;

import addrsel.widget.EditorListener;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RMasterComments;

class CommentDeleteDialogListener implements EditorListener {
	final FragmentMasterComment fragment;

	CommentDeleteDialogListener(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(Dialog dialog, Object obj, boolean isOK) {
		if (isOK) {
			// obj carries the row position the dialog was built with, and that position indexes
			// fragment.comments.
			int position = (Integer) obj;
			RMasterComments.DCommentMaster comment = fragment.comments
					.get(position);

			ApiManager
					.getInstance()
					.commentApi
					.reportComment(String.valueOf(comment.comment_id), null,
							fragment.reportCallback);
			SVProgressHUD.show(fragment.getContext());

		}
		// The dialog is dismissed on both OK and cancel.
		dialog.dismiss();
	}
}
