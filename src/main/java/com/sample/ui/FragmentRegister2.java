/*
 * Second registration step. onEnter copies the phone number and SMS code out of the
 * FragmentRegister1 passed in. onViewCreated wires the two password fields, their clear buttons,
 * the protocol line and the completion button. The fragment is its own click listener for the two
 * clear buttons only. Other actions go to helper listeners, a text watcher and a register
 * callback, all built with this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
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
import app.obreno.ResultCallback;

import in.srain.cube.app.CubeFragment;

public class FragmentRegister2 extends CubeFragment implements View.OnClickListener {

	View rootView;
	TextView nextButton;
	EditText password1Input;
	EditText password2Input;
	TextView protocolText;
	ImageView protocolCheck;

	View clearPassword1Button;
	View clearPassword2Button;


	String phone;
	String code;

	public FragmentRegister2() {
	}

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);

		// This reads Register1's EditTexts directly, so that view must still exist. Any other data
		// leaves phone and code null.
		if (data instanceof FragmentRegister1) {
			FragmentRegister1 registerFragment = ((FragmentRegister1) data);
			phone = registerFragment.phoneInput.getText().toString();
			code = registerFragment.codeInput.getText().toString();
		}
	}

	// The layout is inflated in onCreateView instead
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

		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.register);

		view.findViewById(R.id.ll_tititlebar).setBackgroundColor(getContext().getResources().getColor(R.color.tex_white));
		view.findViewById(R.id.iv_backicon).setVisibility(View.GONE);
		view.findViewById(R.id.ll_back).setOnClickListener(new Register2BackClickListener(this));
		// btn_completed is the same view as nextButton below. A view keeps only one click
		// listener, so the later Register2SubmitClickListener replaces this one.
		view.findViewById(R.id.btn_completed).setOnClickListener(new Register2EmptyClickListener(this));


		clearPassword2Button = view.findViewById(R.id.rl_clean_2);
		clearPassword1Button = view.findViewById(R.id.rl_clean_1);
		// The clear buttons start hidden; onClick handles them once they are shown.
		clearPassword1Button.setVisibility(View.GONE);
		clearPassword2Button.setVisibility(View.GONE);
		clearPassword2Button.setOnClickListener(this);
		clearPassword1Button.setOnClickListener(this);

		nextButton = (TextView) view.findViewById(R.id.btn_completed);
		// Completion starts disabled, and nothing in this class enables it.
		nextButton.setEnabled(false);


		password1Input = (EditText) view.findViewById(R.id.et_pass1);
		password2Input = (EditText) view.findViewById(R.id.et_pass2);

		protocolText = (TextView) view.findViewById(R.id.tv_protocol);

		SpannableStringBuilder agreeProtocolText = new SpannableStringBuilder();
		String agreeText = getString(R.string.user_protocol_agree);
		String protocolStr = getString(R.string.user_protocol);
		SpannableString protocolSpan = new SpannableString(protocolStr);
		SpannableString agreeString = new SpannableString(agreeText);
		protocolSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_colorful)), 0,
				protocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// The whole protocol string also carries a span built with this fragment and its context.
		protocolSpan.setSpan(new Register2ProtocolSpan(this, getContext()), 0, protocolStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.protocoltext_normal)), 0,
				agreeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		agreeProtocolText.append(agreeString);
		agreeProtocolText.append(protocolSpan);
		protocolText.setText(agreeProtocolText);
		// Without LinkMovementMethod, taps on the protocol span would not be delivered.
		protocolText.setMovementMethod(new LinkMovementMethod());

		protocolCheck = (ImageView) view.findViewById(R.id.iv_checkprotocol);
		// The agreement box starts ticked.
		protocolCheck.setSelected(true);
		protocolCheck.setOnClickListener(new Register2AgreeClickListener(this));

		password1Input.addTextChangedListener(textWatcher);
		password2Input.addTextChangedListener(textWatcher);

		nextButton.setOnClickListener(new Register2SubmitClickListener(this));

		view.findViewById(R.id.tv_login_third).setOnClickListener(new Register2NextClickListener(this));
	}

	TextWatcher textWatcher = new Register2TextWatcher(this);

	@Override
	public void onClick(View v) {
		// Only the two clear buttons are registered here; any other id falls through and does
		// nothing.
		switch (v.getId()) {
			case R.id.rl_clean_1:
				// Emptying a field also fires the shared text watcher, because setText counts as a
				// text change.
				password1Input.setText("");
				break;
			case R.id.rl_clean_2:
				password2Input.setText("");
				break;
		}
	}

	ResultCallback registerCallback = new Register2RegisterCallback(this);

}
