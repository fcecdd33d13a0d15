/*
 * Opens the first-level category screen from the home list and logs an analytics event for the
 * tap.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class CategoryClickListener implements View.OnClickListener {
    final FragmentHome home;

    CategoryClickListener(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.context, "home_click_category");

        // The null is passed as the push's data argument, so the category screen opens with no
        // extra data.
        home.getContext().pushFragmentToBackStack(FragmentCategoryL1.class, null);
    }
}
