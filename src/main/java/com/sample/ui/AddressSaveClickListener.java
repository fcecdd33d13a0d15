package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

class AddressSaveClickListener implements View.OnClickListener {
  final FragmentAddrEditing fragment;

  AddressSaveClickListener(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    //点击保存
    AddressItem si = new AddressItem(fragment.addressItem);
    si.accept_name = fragment.nameEdit.getText().toString();
    si.xdefault = fragment.defaultCheckIcon.isSelected() ? 1
        : 0;
    si.province = fragment.regionPopup.getProvince().code;
    si.city = fragment.regionPopup.getCity().code;
    si.area = fragment.regionPopup.getArea().code;
    si.mobile = fragment.phoneEdit.getText().toString();
    si.address = fragment.addrEdit.getText().toString();

    ApiManager
        .getInstance().userOrderApi.updateAddress(si, fragment.provinceName,
            fragment.cityName, fragment.areaName,
            fragment.defaultCheckIcon.isSelected(), null,
            fragment.dataListener);
    SVProgressHUD.show(fragment.getContext());
  }
}
