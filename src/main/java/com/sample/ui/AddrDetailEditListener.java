/*
 * Click handler that opens the address-editing page on the back stack, passing the detail
 * fragment's current address item to it.
 */
package com.sample.ui;

import android.view.View;

class AddrDetailEditListener implements View.OnClickListener {


    final FragmentAddrDetail fragment;


    AddrDetailEditListener(FragmentAddrDetail fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.getContext().pushFragmentToBackStack(FragmentAddrEditing.class, fragment.addressItem);
    }


}
