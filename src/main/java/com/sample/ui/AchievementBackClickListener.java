/*
 * On any click, forwards a back press to the host returned by the stored fragment's getContext,
 * closing the current screen.
 */
package com.sample.ui;

import android.view.View;

class AchievementBackClickListener implements View.OnClickListener {
    final FragmentAchivement fragment;

    AchievementBackClickListener(FragmentAchivement fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
