/*
 * Sends a click on the billboard screen's back control to the fragment context's back-press
 * handling.
 */
package com.sample.ui;

import android.view.View;

class BillboardBackClickListener implements View.OnClickListener {
    final FragmentBillboard fragment;

    BillboardBackClickListener(FragmentBillboard billboard) {
        fragment = billboard;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
