/*
 * Confirm action of the region picker: it stores the chosen province, city and area names on the
 * editing fragment, shows them joined by single spaces in the region field (province A, city B,
 * area C shows "A B C") and closes the picker.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class AddressPickerConfirmListener implements ConfirmCallback {
  final FragmentAddrEditing fragment;

  AddressPickerConfirmListener(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    //地区选择完毕，点击确定
    fragment.provinceName = fragment.regionPopup.getProvinceName();
    fragment.cityName = fragment.regionPopup.getCity().name;
    fragment.areaName = fragment.regionPopup.getArea().name;

    fragment.regionText.setText(
        fragment.regionPopup.getProvinceName() + " " +
        fragment.regionPopup.getCityName() + " " +
        fragment.regionPopup.getAreaName());


    fragment.regionPopup.dismiss();
  }
}
