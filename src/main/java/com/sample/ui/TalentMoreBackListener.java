/*
 * Back control of the talent list page; it passes the tap to the hosting context's onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class TalentMoreBackListener implements View.OnClickListener {


    final FragmentTalentmore fragment;


    TalentMoreBackListener(FragmentTalentmore fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }


}
