/*
 * Click listener that sends a tap to the back-press handling of the liked-evaluation fragment's
 * host context.
 */
package com.sample.ui.v2;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final FragmentLikedEvaluation fragment;

    BackClickListener2(FragmentLikedEvaluation fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
