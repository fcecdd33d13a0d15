/*
 * Back control of the talk-to-service page; it passes the tap to the hosting context's
 * onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class TalkBackListener implements View.OnClickListener {


    final FragmentTalk2Service fragment;


    TalkBackListener(FragmentTalk2Service fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }


}
