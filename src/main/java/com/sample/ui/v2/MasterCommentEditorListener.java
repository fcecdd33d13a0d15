/*
 * Handles the send key of the comment editor. Non-empty text is posted as a top-level comment on
 * the fragment's article, then the editor is cleared and a spinner shown. The keyboard is
 * dismissed on every send.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;

class MasterCommentEditorListener implements TextView.OnEditorActionListener {
	final FragmentMasterComment fragment;
	MasterCommentEditorListener(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other IME actions pass through untouched.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			if(fragment.editor.getText().length() <= 0){
				// Empty text sends nothing and clears commentText.
				fragment.commentText = null;
			} else {
				fragment.commentText = fragment.editor.getText().toString();
				// The first null sits where ReplyEditorActionListener passes a parent comment id,
				// which makes this a top-level comment; postCallback handles the reply.
				ApiManager.getInstance().commentApi.commentOnArticle(String.valueOf(fragment.articleId), 
						fragment.commentText, null, null, null, fragment.postCallback);
				fragment.editor.setText("");
				SVProgressHUD.show(fragment.getContext());
			}
			
			
			InputMethodManager imm = (InputMethodManager)
					fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			//隐藏软键盘
			imm.showSoftInput(fragment.editor, InputMethodManager.SHOW_FORCED);
			imm.hideSoftInputFromWindow(fragment.editor.getWindowToken(), 0);
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
	
}
