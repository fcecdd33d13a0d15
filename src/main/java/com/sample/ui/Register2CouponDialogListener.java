/*
 * Runs when the coupon dialog's button is pressed after a successful registration. It puts the
 * returned user data in the session, saves the phone and password to prefs, and then pops the
 * registration fragment.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.qx.starenjoyplus.datajson.user.Login;

import app.common.AppSession;
import app.common.PrefsStore;

class Register2CouponDialogListener implements DialogInterface.OnClickListener {
	final Register2RegisterCallback parent;
	final Login loginResult;

	Register2CouponDialogListener(Register2RegisterCallback parent, Login loginResult) {
		this.parent = parent;
		this.loginResult = loginResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		{
			AppSession.getInstance().setUserInfo(loginResult.data);
			PrefsStore.getInstance().setWhoAmI(parent.fragment.phone);
			// This saves the plain text of the first password field, not the MD5 value sent to the
			// server.
			PrefsStore.getInstance().setPassword(
					parent.fragment.password1Input.getText().toString());
			parent.fragment.getContext().popTopFragment(parent.fragment);
		}
	}
}
