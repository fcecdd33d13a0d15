/*
 * Binds the registration form row of the login list. It publishes its send-code button to the
 * fragment as countdownText so the countdown and result listeners can update it. A text watcher
 * gates the register button, and the protocol box starts ticked. Sending a code starts the 60-tick
 * countdown and requests an SMS. Registering first checks the code, and the verify callback then
 * sends the actual register request.
 */
package com.sample.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import app.common.CommonUtils;
import app.common.ToastUtil;

class RegisterFormHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView registerButton;
    EditText codeInput;
    EditText phoneInput;
    EditText passwordInput;

    TextView protocolLink;
    ImageView protocolCheck;

    final FragmentLogin fragment;

    public RegisterFormHolder(FragmentLogin login, View container) {
        super(container);
        this.fragment = login;

        // This overwrites the fragment's countdownText each time a register row is created, so the
        // countdown targets the newest button.
        this.fragment.countdownText = (TextView) container.findViewById(R.id.btn_sendcode);
        this.registerButton = (TextView) container.findViewById(R.id.btn_login);
        this.codeInput = (EditText) container.findViewById(R.id.et_code);
        this.phoneInput = (EditText) container.findViewById(R.id.et_phone);
        this.passwordInput = (EditText) container.findViewById(R.id.et_pass);

        this.protocolLink = (TextView) container.findViewById(R.id.tv_protocol);
        this.protocolCheck = (ImageView) container.findViewById(R.id.iv_checkprotocol);

        RegisterTextWatcher textWatcher = new RegisterTextWatcher(this, login);
        this.codeInput.addTextChangedListener(textWatcher);
        this.phoneInput.addTextChangedListener(textWatcher);
        this.passwordInput.addTextChangedListener(textWatcher);

        this.fragment.countdownText.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
        this.protocolLink.setOnClickListener(this);
        this.protocolCheck.setOnClickListener(this);
        // The protocol box starts selected, so registering works without a tap on it.
        protocolCheck.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 注册按钮
            case R.id.btn_login:
                MobclickAgent.onEvent(ThisApplication.appContext, "login_click_register");

                // The protocol check comes before phone validation, so an unchecked box is
                // reported even when the number is also bad.
                if (!protocolCheck.isSelected()) {
                    ToastUtil.showRes(R.string.errhint_agreeuserprotocolfirst);
                    return;
                }

                String phoneNumber = this.phoneInput.getText().toString();
                if (!CommonUtils.isValidPhone(phoneNumber)) {
                    ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
                    return;
                }

                // The values are copied to the fragment because the verify listener builds the
                // register request from them after the check succeeds.
                fragment.phoneNumber = phoneNumber;
                fragment.password = passwordInput.getText().toString();
                fragment.smsCode = codeInput.getText().toString();

                // The "1" type argument is the same one that the send-code request uses below.
                ApiManager.getInstance().apiClient.checkCaptcha(this.phoneInput.getText().toString(),
                        codeInput.getText().toString(), "1", null, fragment.verifyCallback);
                com.bigkoo.svprogresshud.SVProgressHUD.show(fragment.getContext());
                break;

            case R.id.btn_sendcode:
                String phoneNum = this.phoneInput.getText().toString();
                if (!CommonUtils.isValidPhone(phoneNum)) {
                    ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
                    return;
                }

                // The button is disabled and the ticks are reset before the first post. The
                // countdown then runs for 60 one-second ticks.
                fragment.countdownText.setEnabled(false);
                fragment.countdownTicks = 0;
                fragment.handler.postDelayed(fragment.countdownRunnable, 1000);

                // The countdown starts before the request is made; SendCodeListener stops it again
                // if the server rejects the send.
                ApiManager.getInstance().apiClient.getVerifyCode(phoneNum, "1", null, fragment.sendCodeCallback);
                break;

            case R.id.iv_checkprotocol:
                view.setSelected(!view.isSelected());
                break;

            case R.id.tv_protocol:
                MobclickAgent.onEvent(ThisApplication.appContext,
                        "login_click_regulation");

                Intent intent = new Intent(fragment.getContext(), Activity_WebViewload.class);
                // The web page to load is chosen by the ordinal of the agreement type.
                intent.putExtra("pageid", AgreementType.UserUseProtocol.ordinal());
                fragment.startActivity(intent);
                break;
        }
    }
}
