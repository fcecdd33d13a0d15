/*
 * Click handler on the address detail screen that asks the server to make the shown address the
 * default. It reuses the fragment's current region names and shows a progress HUD while waiting
 * for the reply.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;

class AddressDefaultClickListener implements View.OnClickListener {
  final FragmentAddrDetail fragment;

  AddressDefaultClickListener(FragmentAddrDetail fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    //点击默认地址标志
    ApiManager.getInstance().userOrderApi.updateAddress(fragment.addressItem, fragment.provinceName,
        fragment.cityName, fragment.areaName, true, null, fragment.setDefaultCallback);

    SVProgressHUD.show(fragment.getContext());
  }
}
