/*
 * Second step of a password reset: it takes the phone number and verification code from the first
 * step and lets the user enter the new password twice. onEnter captures those values.
 * onViewCreated wires the two password fields, their clear buttons, the agreement checkbox and the
 * submit button, and the listener classes work through this fragment's fields. passwordCallback is
 * the result callback kept for the submit request.
 */
package com.sample.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import app.obreno.ResultCallback;

import in.srain.cube.app.CubeFragment;

public class FragmentSettingpass2 extends CubeFragment implements View.OnClickListener {

	View rootView;
	TextView submitButton;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	TextView protocolText;
	ImageView protocolCheck;

	View clearPasswordView;
	View clearConfirmView;

	String phone;
	String verifyCode;

	/**
	 * Plain holder for an account and password, with one instance per fragment.
	 */
	static class LoginInfo {
		String account;
		String password;
	}

	LoginInfo loginInfo = new LoginInfo();

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);

		// The values are read from the previous step's inputs at entry time. Entering from
		// anything else leaves phone and verifyCode null.
		if (data instanceof FragmentSettingpass1) {
			FragmentSettingpass1 settingFragment = ((FragmentSettingpass1) data);
			phone = settingFragment.phoneInput.getText().toString();
			verifyCode = settingFragment.codeInput.getText().toString();
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_register_2, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.reset_pass);

		// A click listener on the root view takes taps that fall outside the inputs.
		view.setOnClickListener(new SettingPass2EmptyClickListener(this));
		view.findViewById(R.id.ll_back).setOnClickListener(new SettingPass2BackClickListener(this));
		// The layout, named for registration, also carries a third-party login entry, which is
		// hidden here.
		view.findViewById(R.id.tv_login_third).setVisibility(View.GONE);

		clearPasswordView = view.findViewById(R.id.rl_clean_1);
		clearConfirmView = view.findViewById(R.id.rl_clean_2);
		// The clear buttons start hidden. Both are routed to onClick, which tells them apart by
		// view id.
		clearPasswordView.setVisibility(View.GONE);
		clearConfirmView.setVisibility(View.GONE);
		clearPasswordView.setOnClickListener(this);
		clearConfirmView.setOnClickListener(this);

		submitButton = (TextView) view.findViewById(R.id.btn_completed);
		submitButton.setText(R.string.completed);
		// Submit starts disabled. Both password fields share one PassTextWatcher, which receives
		// every edit to either field.
		submitButton.setEnabled(false);

		passwordEdit = (EditText) view.findViewById(R.id.et_pass1);
		confirmPasswordEdit = (EditText) view.findViewById(R.id.et_pass2);

		protocolText = (TextView) view.findViewById(R.id.tv_protocol);

		// Builds one line from two spans: the agreement text in the normal color, then the
		// protocol title in the highlight color with UserProtocolSpan attached across its full
		// length.
		SpannableStringBuilder agreeProtocolText = new SpannableStringBuilder();
		String agreeText = getString(R.string.user_protocol_agree);
		String protocolStr = getString(R.string.user_protocol);
		SpannableString protocolSpan = new SpannableString(protocolStr);
		SpannableString agreeString = new SpannableString(agreeText);
		// INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the color, but not text
		// inserted at its end.
		protocolSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_colorful)), 0,
				protocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		protocolSpan.setSpan(new UserProtocolSpan(this, getContext()), 0, protocolStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_normal)), 0,
				agreeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		agreeProtocolText.append(agreeString);
		agreeProtocolText.append(protocolSpan);
		protocolText.setText(agreeProtocolText);
		// LinkMovementMethod lets the TextView pass taps on its text to the click spans inside it.
		protocolText.setMovementMethod(new LinkMovementMethod());

		protocolCheck = (ImageView) view.findViewById(R.id.iv_checkprotocol);
		// The agreement box starts checked.
		protocolCheck.setSelected(true);
		protocolCheck.setOnClickListener(new SettingPass2AgreeClickListener(this));

		PassTextWatcher textWatcher = new PassTextWatcher(this);
		passwordEdit.addTextChangedListener(textWatcher);
		confirmPasswordEdit.addTextChangedListener(textWatcher);

		submitButton.setOnClickListener(new PassSubmitClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_clean_1:
				// Setting empty text also fires the shared text watcher, which then sees the field
				// emptied.
				passwordEdit.setText("");
				break;
			case R.id.rl_clean_2:
				confirmPasswordEdit.setText("");
				break;
		}
	}

	ResultCallback passwordCallback = new PassLoginCallback(this);

}
