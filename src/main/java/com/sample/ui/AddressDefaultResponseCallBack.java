/*
 * Handles the server reply to the set-default request by parsing the response. On success it hides
 * the set-default button; on any failure it toasts the server message or an error-helper text.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class AddressDefaultResponseCallBack implements ResultCallback {
  final FragmentAddrDetail fragment;

  AddressDefaultResponseCallBack(FragmentAddrDetail fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ResultEvent evt) {
    // Nothing runs unless the fragment is alive and the event carries a payload, so a reply that
    // arrives after the screen closes does no UI work, not even dismissing the HUD.
    if (fragment.isAlive() && evt != null
        && evt.getExtra() != null) {
      SVProgressHUD.dismiss(fragment.getContext());

      if (evt.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
        RspBase rspObj = CommonUtils.fromJson(
            (String) evt.getExtra(),
            RspBase.class);
        if (rspObj != null) {
          if (rspObj.code == 200) {// 成功
            //隐藏默认设置按钮
            fragment.rootView.findViewById(
                R.id.ll_btn)
                .setVisibility(View.GONE);
          } else {
            ToastUtil.show(rspObj.message);
          }
        }
      } else {
        ToastUtil.show(ErrorHelper.getErrorMessage((String) evt
            .getExtra()));
      }
    }
  }
}
