/*
 * Opens the delete confirmation popup on the address detail screen, dimming the background to 0.7.
 */
package com.sample.ui;

import android.view.View;

import com.sample.ui.popup.AddressDeletePopup;

class AddressPopupOpenListener implements View.OnClickListener {
  final FragmentAddrDetail fragment;

  AddressPopupOpenListener(FragmentAddrDetail fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The popup is built on the first tap and kept on the fragment, so later taps reuse the same
    // instance and the same confirm listener.
    if (fragment.deletePopup == null) {
      fragment.deletePopup = new AddressDeletePopup(fragment.getActivity(),
          fragment.rootView, new AddressDeleteConfirmListener(this));
    }

    fragment.deletePopup.showDimmed(0.7f);
  }
}
