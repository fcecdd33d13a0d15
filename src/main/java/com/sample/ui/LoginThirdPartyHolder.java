/*
 * Bottom row of the login list, with three social login icons. Each tap logs an analytics event.
 * Weibo and QQ start authorization through the fragment's share manager, and the fragment's SNS
 * callback receives the outcome. WeChat goes through the WeChat SDK directly.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.common.ToastUtil;

class LoginThirdPartyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final FragmentLogin fragment;

    public LoginThirdPartyHolder(FragmentLogin login, View container) {
        super(container);
        this.fragment = login;

        container.findViewById(R.id.iv_weibo).setOnClickListener(this);
        container.findViewById(R.id.iv_weixin).setOnClickListener(this);
        container.findViewById(R.id.iv_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 新浪微博
            case R.id.iv_weibo:
                MobclickAgent.onEvent(ThisApplication.appContext, "login_click_weibo");
                fragment.shareManager.authorize(fragment.getActivity(), "sina", fragment.snsAuthCallback);
                break;

            // 微信
            case R.id.iv_weixin:
                MobclickAgent.onEvent(ThisApplication.appContext, "login_click_wechat");

                // A new API object is created on each tap and stored in a static field of
                // FragmentLogin.
                FragmentLogin.wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(), "YOUR_WX_APP_ID", true);
                // Without the WeChat app installed, no request is sent and only a toast is shown.
                if (!FragmentLogin.wxApi.isWXAppInstalled()) {
                    ToastUtil.show(fragment.getString(R.string.wx_uninstalled));
                } else {
                    FragmentLogin.wxApi.registerApp("YOUR_WX_APP_ID");
                    // The auth request asks for the user-info scope with a fixed state string. No
                    // callback is given here, so the reply does not come back to this holder.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "carjob_wx_login";
                    FragmentLogin.wxApi.sendReq(req);
                }
                break;

            // 腾讯qq
            case R.id.iv_qq:
                MobclickAgent.onEvent(ThisApplication.appContext, "login_click_tecent");
                fragment.shareManager.authorize(fragment.getActivity(), "qzone", fragment.snsAuthCallback);
                break;
        }
    }
}
