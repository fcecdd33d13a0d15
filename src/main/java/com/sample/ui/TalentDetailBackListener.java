/*
 * Back control of the talent detail page; it passes the tap to the hosting context's
 * onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class TalentDetailBackListener implements View.OnClickListener {


    final FragmentTalentdetail fragment;


    TalentDetailBackListener(FragmentTalentdetail fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }


}
