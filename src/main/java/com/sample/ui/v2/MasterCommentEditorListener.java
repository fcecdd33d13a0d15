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
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			if(fragment.commentInput.getText().length() <= 0){
				fragment.placeholderText = null;
			} else {
				fragment.placeholderText = fragment.commentInput.getText().toString();
				ApiManager.getInstance().mediaCache.postComment(String.valueOf(fragment.masterId), 
						fragment.placeholderText, null, null, null, fragment.replyCallback);
				fragment.commentInput.setText("");
				SVProgressHUD.a(fragment.getHostActivity());
			}
			
			
			InputMethodManager imm = (InputMethodManager)
					fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			//隐藏软键盘
			imm.showSoftInput(fragment.commentInput, InputMethodManager.SHOW_FORCED);
			imm.hideSoftInputFromWindow(fragment.commentInput.getWindowToken(), 0);
		}
		return false;
	}
	
}
