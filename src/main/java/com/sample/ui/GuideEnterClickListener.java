/*
 * Leaves the guide screen. It records that the app has been launched, opens the main page activity
 * and closes the guide activity.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

import app.common.PrefsStore;

class GuideEnterClickListener implements View.OnClickListener {
    final FragmentGuide guide;

    GuideEnterClickListener(FragmentGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        PrefsStore.getInstance().setLaunchedTimes(1);

        // The main page is started before finish, and finishing removes the guide from the
        // activity stack, so going back does not return to it.
        Intent intent = new Intent(guide.getActivity(), ActivityMainPage.class);
        guide.getActivity().startActivity(intent);
        guide.getActivity().finish();
    }
}
