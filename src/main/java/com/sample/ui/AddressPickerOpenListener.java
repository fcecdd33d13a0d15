/*
 * Opens the region picker with the background dimmed to 0.3 when the region field is tapped; a tap
 * while the picker is already showing does nothing.
 */
package com.sample.ui;

import android.view.View;

class AddressPickerOpenListener implements View.OnClickListener {
  final FragmentAddrEditing fragment;

  AddressPickerOpenListener(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    //点击选择区域
    if (!fragment.regionPopup.isShowing()) {
      fragment.regionPopup.showDimmed(0.3f);
    }
  }
}
