/*
 * Handles the reply to the registration request sent from the second screen. On code 200 it shows
 * a coupon dialog, and the session and prefs are only saved once that dialog's button is pressed.
 * Other outcomes show a toast.
 */
package com.sample.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class Register2RegisterCallback implements ResultCallback {
	final FragmentRegister2 fragment;

	Register2RegisterCallback(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent source) {

		if (!fragment.isAlive()) {
			return;
		}
		// A null source or extra returns before the HUD is dismissed, so the progress stays on
		// screen in that case.
		if (source == null || source.getExtra() == null) {
			return;
		}
		SVProgressHUD.dismiss(fragment.getContext());
		if (source.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) source
					.getExtra()));
		} else {
			String data = (String) source.getExtra();
			Login item = CommonUtils.fromJson(data,
					Login.class);
			if (item != null) {
				if (item.code == 200) {
					// The parsed Login goes to the dialog listener, which needs its data field to
					// fill the session.
					DialogInterface.OnClickListener listener = new Register2CouponDialogListener(this, item);
					new AlertDialog.Builder(fragment.getActivity())
							.setTitle("118元新人优惠券已放入你的账户")
							.setPositiveButton("确定", listener).show();

				} else {
					// The fragment stays open so the user can correct the input and submit again.
					ToastUtil.show(item.message);
				}
			}
		}
	}
}
