package com.sample.ui.v2;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final FragmentArticalDetail fragment;

    DetailBackClickListener(FragmentArticalDetail f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
