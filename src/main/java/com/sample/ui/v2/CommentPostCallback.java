/*
 * Handles the reply to posting a comment or a reply. It clears the spinner, hides the keyboard and
 * ends loading. On success it calls the fragment's initCall and shows the server message in a
 * toast. On failure it shows an error built from the extra string.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class CommentPostCallback implements ResultCallback {
	final FragmentMasterComment fragment;
	CommentPostCallback(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() ) {
			return;
		}
		
		// The spinner and keyboard are handled before the null check, so they are cleared even
		// when the result carries nothing.
		SVProgressHUD.dismiss(fragment.getContext());
		
		InputMethodManager imm = (InputMethodManager)
				fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
		imm.showSoftInput(fragment.editor, InputMethodManager.SHOW_FORCED);
		imm.hideSoftInputFromWindow(fragment.editor.getWindowToken(), 0);	
		if ( result == null || result.getExtra() == null) {
			return;
		}
				
		// finishLoading is reached only for a non-null result with a non-null extra.
		fragment.finishLoading();
		
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}
		String resultString = (String)result.getExtra();
		RspBase base = CommonUtils.fromJson(resultString, RspBase.class);
		if(null == base){
			return;
		} else {
			// This branch runs for any response that parses; the code field is not looked at here.
			fragment.initCall();
			ToastUtil.show(base.message);
		}
	}
}
