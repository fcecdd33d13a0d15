/*
 * Binds the phone-and-password login form row of the login list. It prefills both fields from
 * saved preferences and lets a text watcher control the login button. On click it validates the
 * phone number, copies the entered values onto the fragment for the result listener, and starts
 * the login request with an MD5 of the password. Other taps toggle password visibility or open the
 * password reset screen.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import app.common.CommonUtils;
import app.common.Md5Digest;
import app.common.PrefsStore;
import app.common.ToastUtil;

class LoginFormHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    EditText phoneInput;
    EditText passwordInput;
    View loginButton;

    final FragmentLogin fragment;

    public LoginFormHolder(FragmentLogin login, View container) {
        super(container);
        this.fragment = login;

        this.phoneInput = (EditText) container.findViewById(R.id.et_phone);
        this.passwordInput = (EditText) container.findViewById(R.id.et_pass);
        loginButton = container.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        container.findViewById(R.id.img_password_state).setOnClickListener(this);
        container.findViewById(R.id.tv_forgotpass).setOnClickListener(this);

        LoginTextWatcher watcher = new LoginTextWatcher(this, login);

        phoneInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);

        String phoneNumber = PrefsStore.getInstance().getWhoAmI();
        String password = PrefsStore.getInstance().getPassword();
        // The prefill and the enabled button only happen when both stored values are non-empty;
        // otherwise the fields stay as inflated.
        if (phoneNumber != null && phoneNumber.length() > 0
                && password != null && password.length() > 0) {
            this.phoneInput.setText(phoneNumber);
            this.passwordInput.setText(password);
            this.loginButton.setEnabled(true);
        }
    }

    void refresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 登录按钮
            case R.id.btn_login: {
                MobclickAgent.onEvent(ThisApplication.appContext, "login_click_login");

                String phoneNumber = phoneInput.getText().toString();
                // An invalid number stops here with a toast, before any state on the fragment
                // changes or a request is sent.
                if (!CommonUtils.isValidPhone(phoneNumber)) {
                    ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
                    return;
                }

                // These are stored in plain form so the result listener can save them to
                // preferences after a successful login.
                fragment.phoneNumber = phoneInput.getText().toString();
                fragment.password = passwordInput.getText().toString();
                // The server receives only the MD5 digest. The last argument is the callback that
                // later handles the response and hides the overlay shown below.
                ApiManager.getInstance().apiClient.login(phoneNumber, Md5Digest.md5(passwordInput.getText().toString()),
                        null, fragment.loginCallback);
                com.bigkoo.svprogresshud.SVProgressHUD.show(fragment.getContext());
                break;
            }

            // 显示密码
            case R.id.img_password_state: {
                // 切换显示密码与隐藏密码
                view.setSelected(!view.isSelected());
                // The selected state of the eye icon decides the mode: selected shows the text,
                // unselected masks it.
                if (view.isSelected()) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            }

            // 忘记密码
            case R.id.tv_forgotpass: {
                MobclickAgent.onEvent(ThisApplication.appContext,
                        "login_click_forgetpassword");

                fragment.getContext().pushFragmentToBackStack(FragmentSettingpass1.class, fragment);
                break;
            }
        }
    }
}
