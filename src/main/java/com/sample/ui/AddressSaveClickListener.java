/*
 * Save button on the address editing screen: it builds an updated address from the form fields and
 * the picker selection, sends it to the server and shows a progress HUD until a reply arrives.
 */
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
    AddressItem address = new AddressItem(fragment.addressItem);
    address.accept_name = fragment.nameEdit.getText().toString();
    // The check icon's selected state becomes 1 for a default address and 0 otherwise.
    address.xdefault = fragment.defaultCheckIcon.isSelected() ? 1
        : 0;
    // Region codes come from the picker's current selection, while the names passed below come
    // from the fields that the picker's confirm step sets.
    address.province = fragment.regionPopup.getProvince().code;
    address.city = fragment.regionPopup.getCity().code;
    address.area = fragment.regionPopup.getArea().code;
    address.mobile = fragment.phoneEdit.getText().toString();
    address.address = fragment.addrEdit.getText().toString();

    ApiManager
        .getInstance().userOrderApi.updateAddress(address, fragment.provinceName,
            fragment.cityName, fragment.areaName,
            fragment.defaultCheckIcon.isSelected(), null,
            fragment.saveCallback);
    SVProgressHUD.show(fragment.getContext());
  }
}
