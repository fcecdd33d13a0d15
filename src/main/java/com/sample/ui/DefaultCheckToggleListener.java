/*
 * Flips the selected state of the default-address check icon on each tap; the save code reads that
 * state as the default flag.
 */
package com.sample.ui;

import android.view.View;

class DefaultCheckToggleListener implements View.OnClickListener {
  final FragmentAddrEditing fragment;

  DefaultCheckToggleListener(FragmentAddrEditing fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    //切换默认
    fragment.defaultCheckIcon.setSelected(!fragment.defaultCheckIcon.isSelected());
  }
}
