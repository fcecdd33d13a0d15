/*
 * Password-reset screen shared by the login and account-safety flows. onEnter records which flow
 * opened it in fromPage. onViewCreated picks the title from that value and wires the phone, code
 * and password fields and buttons to helper listeners built with this fragment. requestSmsCode
 * validates the number, disables the send button, resets and starts the one-second countdown and
 * requests a code of type "2". The countdown task, text watcher and three result callbacks are
 * separate classes created with this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.ResultCallback;

import in.srain.cube.app.CubeFragment;

public class FragmentSettingpass1 extends CubeFragment {

	View rootView;
	TextView sendCodeButton;
	TextView completeButton;
	EditText codeInput;
	EditText phoneInput;
	EditText passwordInput;
	/**
	 * 1 when opened from FragmentLogin, 2 from FragmentAccountSafe, otherwise 0, which keeps the
	 * layout's own title.
	 */
	int fromPage;

	/**
	 * These are public fields. requestSmsCode declares a local of the same name, so it never
	 * writes this one.
	 */
	public String phoneNumber;
	public String password;

	public FragmentSettingpass1() {

	}

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);

		if (data instanceof FragmentLogin) {
			//登录（from 1）
			fromPage = 1;

		} else if (data instanceof FragmentAccountSafe) {
			//账号和安全（from 2）
			fromPage = 2;
		}
	}

	// The layout is inflated in onCreateView instead
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_setting_pass, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView titleTextView = (TextView)view.findViewById(R.id.tv_title);
		// onEnter must run before the view is built for the title to match the caller.
		if (fromPage == 1) {
			titleTextView.setText(R.string.forgot_pass);
		}
		else if (fromPage == 2) {
			titleTextView.setText(R.string.setting_accountsafe);
		}

		view.findViewById(R.id.ll_back).setOnClickListener(new SettingPass1BackClickListener(this));

		sendCodeButton = (TextView) view.findViewById(R.id.btn_sendcode);
		sendCodeButton.setOnClickListener(new SettingPass1ResetClickListener(this));

		view.findViewById(R.id.img_password_state).setOnClickListener(new SettingPass1PasswordStateClickListener(this));


		completeButton = (TextView) view.findViewById(R.id.btn_completed);
		completeButton.setText(R.string.reset_pass);
		// Reset starts disabled, and nothing in this class enables it.
		completeButton.setEnabled(false);


		codeInput = (EditText) view.findViewById(R.id.et_code);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);
		passwordInput = (EditText) view.findViewById(R.id.et_pass);


		phoneInput.addTextChangedListener(textWatcher);
		passwordInput.addTextChangedListener(textWatcher);
		codeInput.addTextChangedListener(textWatcher);

		completeButton.setOnClickListener(new SettingPass1SubmitClickListener(this));


	}

	TextWatcher textWatcher = new SettingPass1TextWatcher(this);

	int countdown = 0;
	final int countdownSeconds = 60;

	Handler handler = new Handler();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes a pending tick so the countdown cannot run after the view is gone.
		handler.removeCallbacks(countdownTask);
	}

	Runnable countdownTask = new SettingPass1CountdownTask(this);


	void requestSmsCode() {
		//发送短信
		final String phoneNumber = phoneInput.getText().toString();

		//检测电话号码正确性
		if (!CommonUtils.isValidPhone(phoneNumber)) {
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
		} else {
			sendCodeButton.setEnabled(false);
			// Setting countdown to 0 before the first tick means each accepted request starts the
			// count over.
			countdown = 0;
			handler.postDelayed(countdownTask, 1000L);
			// "2" is the code type sent for this flow.
			ApiManager.getInstance().apiClient.getVerifyCode(phoneNumber, "2", null, sendCodeCallback);
		}
	}

	ResultCallback sendCodeCallback = new SettingPass1SendCodeCallback(this);


	ResultCallback verifyCallback = new SettingPass1VerifyCallback(this);

	ResultCallback resetCallback = new SettingPass1ResetCallback(this);

	@Override
	public void onBackWithData(Object data) {
		// Only defers to the base class; no data is handled here.
		super.onBackWithData(data);

	}

}
