/*
 * Back button on the address editing screen; it acts exactly like the system back key by calling
 * the activity's onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class AddressEditBackListener implements View.OnClickListener {
  final FragmentAddrEditing fragment;

  AddressEditBackListener(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getContext().onBackPressed();
  }
}
