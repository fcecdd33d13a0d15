/*
 * First registration step: the user enters a phone number and an SMS code, with the protocol box
 * ticked by default. requestSmsCode validates the number, disables the send button, posts a
 * countdown task to the handler one second later and asks the API for a code. The countdown task,
 * the text watcher and the callbacks are separate classes built with this fragment. When
 * FragmentRegister2 comes back with itself as data, this fragment pops itself too.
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

public class FragmentRegister1 extends CubeFragment {

	View rootView;

	TextView sendCodeButton;
	TextView nextButton;
	EditText codeInput;
	EditText phoneInput;
	TextView protocolText;
	ImageView protocolCheck;

	public FragmentRegister1() {

	}


	// The layout is inflated in onCreateView instead
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_register_1, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.register);
		// The title bar turns white and the back icon is hidden, but the back area still takes
		// clicks.
		view.findViewById(R.id.ll_tititlebar).setBackgroundColor(getContext().getResources().getColor(R.color.tex_white));
		view.findViewById(R.id.iv_backicon).setVisibility(View.GONE);
		view.findViewById(R.id.ll_back).setOnClickListener(new Register1BackClickListener(this));


		sendCodeButton = (TextView) view.findViewById(R.id.btn_sendcode);
		sendCodeButton.setOnClickListener(new Register1SendCodeClickListener(this));

		nextButton = (TextView) view.findViewById(R.id.btn_completed);
		nextButton.setText(R.string.next_step);
		// Next-step starts disabled, and nothing in this class enables it.
		nextButton.setEnabled(false);


		codeInput = (EditText) view.findViewById(R.id.et_code);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);

		protocolText = (TextView) view.findViewById(R.id.tv_protocol);

		SpannableStringBuilder agreeProtocolText = new SpannableStringBuilder();
		String agreeText = getString(R.string.user_protocol_agree);
		String protocolStr = getString(R.string.user_protocol);
		SpannableString protocolSpan = new SpannableString(protocolStr);
		SpannableString agreeString = new SpannableString(agreeText);
		// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes its colour,
		// but text added at the end does not.
		protocolSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_colorful)), 0,
				protocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// A second span, built with this fragment and its context, covers the whole protocol
		// string.
		protocolSpan.setSpan(new Register1ProtocolSpan(this, getContext()), 0, protocolStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_normal)), 0,
				agreeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		agreeProtocolText.append(agreeString);
		// The agree text is appended first and the protocol text after it, so only the trailing
		// part carries the highlight colour and the extra span.
		agreeProtocolText.append(protocolSpan);
		protocolText.setText(agreeProtocolText);
		// LinkMovementMethod routes taps inside the text to clickable spans; without it, a
		// ClickableSpan would not react.
		protocolText.setMovementMethod(new LinkMovementMethod());

		protocolCheck = (ImageView) view.findViewById(R.id.iv_checkprotocol);
		protocolCheck.setSelected(true);
		protocolCheck.setOnClickListener(new Register1AgreeClickListener(this));

		phoneInput.addTextChangedListener(textWatcher);
		codeInput.addTextChangedListener(textWatcher);

		nextButton.setOnClickListener(new Register1SubmitClickListener(this));

		view.findViewById(R.id.tv_login_third).setOnClickListener(new Register1NextClickListener(this));
	}

	TextWatcher textWatcher = new Register1TextWatcher(this);

	int countdown = 0;
	/**
	 * countdown starts at 0, and this class never changes either value.
	 */
	final int countdownSeconds = 60;

	/**
	 * The handler is created on the thread that builds the fragment, so posted tasks run on that
	 * thread's looper.
	 */
	Handler handler = new Handler();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops a pending countdown tick so it cannot fire after the view is gone.
		handler.removeCallbacks(countdownTask);
	}

	Runnable countdownTask = new Register1CountdownTask(this);


	void requestSmsCode() {
		final String phoneNumber = phoneInput.getText().toString();


		// For an invalid number only a toast is shown: no request is sent and no countdown starts.
		if (!CommonUtils.isValidPhone(phoneNumber)) {
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
		} else {
			sendCodeButton.setEnabled(false);
			// The first tick comes one second later, and the send button stays disabled until
			// something outside this class re-enables it.
			handler.postDelayed(countdownTask, 1000L);
			// "1" is the code-type argument for this flow; the password-reset screen sends "2".
			ApiManager.getInstance().apiClient.getVerifyCode(phoneNumber, "1", null, sendCodeCallback);
		}
	}

	ResultCallback sendCodeCallback = new Register1SendCodeCallback(this);

	ResultCallback verifyCallback = new Register1VerifyCallback(this);


	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		// When the data is a FragmentRegister2, this screen removes itself as well.
		if (data instanceof FragmentRegister2) {
			getContext().popTopFragment(this);
		}
	}

}
