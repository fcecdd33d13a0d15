/*
 * Binds a phone number to a social-network login. onEnter takes the openid and refresh token from
 * a Bundle, and onViewCreated reuses the registration layout with a new title and wires listener
 * objects that each receive this fragment. sendCode checks the phone format, disables the send
 * button, posts a one-second countdown tick and requests a verification code. One TextWatcher
 * watches both inputs while the complete button starts disabled. onDestroyView removes any pending
 * countdown tick.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.ResultCallback;

import in.srain.cube.app.CubeFragment;

public class FragmentBindSNS extends CubeFragment {
	View rootView;
	EditText phoneInput;
	EditText codeInput;
	TextView sendCodeButton;
	TextView completeButton;
	ImageView protocolCheck;
	TextView protocolText;
	String openId;
	String refreshToken;
	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// data must be a Bundle; a missing key leaves the field null.
		openId=((Bundle)data).getString("openid");
		refreshToken=((Bundle)data).getString("refresh_token");
	}
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_register_1, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText(R.string.bindphonenum);
		// The back icon is hidden, but the surrounding ll_back area still receives clicks.
		view.findViewById(R.id.ll_tititlebar).setBackgroundColor(
				getContext().getResources().getColor(R.color.tex_white));
		view.findViewById(R.id.iv_backicon).setVisibility(View.GONE);
		view.findViewById(R.id.ll_back).setOnClickListener(new BindSnsBackListener(this));
		sendCodeButton = (TextView) view.findViewById(R.id.btn_sendcode);
		sendCodeButton.setOnClickListener(new BindSnsSendCodeListener(this));
		completeButton = (TextView) view.findViewById(R.id.btn_completed);
		completeButton.setText(R.string.completed);
		completeButton.setEnabled(false);
		codeInput = (EditText) view.findViewById(R.id.et_code);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);
		protocolText = (TextView) view.findViewById(R.id.tv_protocol);
		// Built as the agreement text in the normal colour followed by the protocol text in the
		// highlight colour with a click span over all of it.
		SpannableStringBuilder protocolBuilder = new SpannableStringBuilder();
		String agreeText = getString(R.string.user_protocol_agree);
		String protocolStr = getString(R.string.user_protocol);
		SpannableString protocolSpan = new SpannableString(protocolStr);
		SpannableString agreeString = new SpannableString(agreeText);
		protocolSpan.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_colorful)), 0,
				protocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		protocolSpan.setSpan(new ProtocolClickSpan(this, getContext()), 0, protocolStr
				.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		agreeString.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_normal)), 0,
				agreeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		protocolBuilder.append(agreeString);
		protocolBuilder.append(protocolSpan);
		protocolText.setText(protocolBuilder);
		// Without a LinkMovementMethod the click span would not receive taps.
		protocolText.setMovementMethod(new LinkMovementMethod());
		protocolCheck = (ImageView) view.findViewById(R.id.iv_checkprotocol);
		// The agreement box starts checked.
		protocolCheck.setSelected(true);
		protocolCheck.setOnClickListener(new AgreementToggleListener(this));
		// One shared watcher sees edits to both the phone and the code field.
		phoneInput.addTextChangedListener(textWatcher);
		codeInput.addTextChangedListener(textWatcher);
		completeButton.setOnClickListener(new BindSnsSubmitListener(this));
		view.findViewById(R.id.tv_login_third).setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		handler.removeCallbacks(countdownTask);
	}
	TextWatcher textWatcher = new BindSnsTextWatcher(this);
	
	ResultCallback sendCodeCallback = new SendCodeCallback(this);
	ResultCallback verifyCallback = new BindLoginCallback(this);
	void sendCode() {
		String phoneString=phoneInput.getText().toString();
		// An invalid number only shows a toast: the button stays enabled, no countdown starts and
		// no request is made.
		if(!CommonUtils.isValidPhone(phoneString)){
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
			return;
		}
		// The button is disabled before the request, and the first countdown tick runs after 1000
		// ms.
		sendCodeButton.setEnabled(false);
		handler.postDelayed(countdownTask, 1000);
		ApiManager.getInstance().apiClient.getVerifyCode(phoneString, "1", null,
				sendCodeCallback);
	}
	
	 
	/**
	 * countdown starts at 0, and countdownSeconds gives the 60-second length used by the countdown
	 * task.
	 */
	int countdown = 0;
	final int countdownSeconds=60;
	/**
	 * Created without a Looper argument, so it posts to the looper of the thread that constructs
	 * the fragment.
	 */
	Handler handler = new Handler();
	Runnable countdownTask = new CountdownRunnable(this);
}
