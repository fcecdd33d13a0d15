package com.sample.ui;

import com.qx.starenjoyplus.core.ErrorMessages;
import com.qx.starenjoyplus.datajson.user.Login;

import vv.cc.tt.net.RequestListener;
import vv.cc.tt.net.RequestResult;
import vv.cc.tt.net.ResultStatus;
import vv.cc.tt.util.AccountStore;
import vv.cc.tt.util.JsonUtil;
import app.common.ToastUtil;
import vv.cc.tt.util.UserManager;

class PassLoginCallback implements RequestListener {


    final FragmentSettingpass2 page;


    PassLoginCallback(FragmentSettingpass2 FragmentSettingpass2) {
        page = FragmentSettingpass2;
    }


    @Override
    public void onResult(RequestResult event) {
        if (page.isAttached()) {
            if (event != null && event.getData() != null) {
                if (event.getStatus() != ResultStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorMessages.fromResponse((String) event.getData()));
                } else {
                    Login lFriends = JsonUtil.fromJson((String) event.getData(), Login.class);
                    if (lFriends != null) {
                        if (lFriends.code == 200) {
                            UserManager.getInstance().setLoginData(lFriends.data);
                            AccountStore.getInstance().saveAccount(page.phone);
                            AccountStore.getInstance().savePassword(page.passwordEdit.getText().toString());
                            page.loginInfo.account = page.phone;
                            page.loginInfo.password = page.passwordEdit.getText().toString();
                            page.getHostActivity().finishFragment(page);
                        } else {
                            ToastUtil.show(lFriends.message);
                        }
                    }
                }
            }
        }
    }


}
