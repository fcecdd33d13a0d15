/*
 * Handles a tap by sending a back press to the activity returned by the liked-topic fragment's
 * getContext().
 */
package com.sample.ui;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final FragmentLikedTopic topic;

    BackPressClickListener(FragmentLikedTopic topic) {
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        topic.getContext().onBackPressed();
    }
}
