package com.sample.ui;

import android.view.View;

class AddrDetailEditListener implements View.OnClickListener {


    final FragmentAddrDetail fragment;


    AddrDetailEditListener(FragmentAddrDetail FragmentAddrDetail) {
        fragment = FragmentAddrDetail;
    }


    @Override
    public void onClick(View v) {
        fragment.getContext().pushFragmentToBackStack(FragmentAddrEditing.class, fragment.addressItem);
    }


}
