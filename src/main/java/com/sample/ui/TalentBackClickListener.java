/*
 * Routes a click on the talent application screen's back control to the fragment context's
 * back-press handling.
 */
package com.sample.ui;

import android.view.View;

class TalentBackClickListener implements View.OnClickListener {
    final FragmentApplay2Talent talent;

    TalentBackClickListener(FragmentApplay2Talent talent) {
        this.talent = talent;
    }

    @Override
    public void onClick(View v) {
        talent.getContext().onBackPressed();
    }
}
