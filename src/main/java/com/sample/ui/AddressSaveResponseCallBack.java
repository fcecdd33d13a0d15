/*
 * Handles the server reply to saving an edited address. On a parsed reply with code 200 it copies
 * the form values and picker codes into the fragment's addressItem and pops the editing fragment.
 * Otherwise it toasts the server message or a transport error text.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class AddressSaveResponseCallBack implements ResultCallback {
  final FragmentAddrEditing fragment;

  AddressSaveResponseCallBack(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(ResultEvent evt) {
    // The whole handler is skipped when the fragment is gone or the event has no payload, so no
    // fields change and the HUD stays as it is.
    if (fragment.isAlive() && evt != null
        && evt.getExtra() != null) {
      SVProgressHUD.dismiss(fragment.getContext());

      if (evt.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
        RspBase rspObj = CommonUtils.fromJson(
            (String) evt.getExtra(),
            RspBase.class);
        if (rspObj != null) {
          if (rspObj.code == 200) {// 成功
            // 收货人
            fragment.addressItem.accept_name = fragment.nameEdit
                .getText().toString();

            // 地址 默认地址
            fragment.addressItem.xdefault = fragment.defaultCheckIcon
                .isSelected() ? 1 : 0;
            fragment.addressItem.province = fragment.regionPopup.getProvince().code;
            fragment.addressItem.city = fragment.regionPopup.getCity().code;
            fragment.addressItem.area = fragment.regionPopup.getArea().code;

            fragment.addressItem.mobile = fragment.phoneEdit
                .getText().toString();
            fragment.addressItem.address = fragment.addrEdit
                .getText().toString();

            fragment.getContext().popTopFragment(fragment);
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
