/*
 * Opens the category screen on the back stack, with no argument, when the billboard's category
 * control is tapped.
 */
package com.sample.ui;

import android.view.View;

class BillboardCategoryClickListener implements View.OnClickListener {
    final FragmentBillboard fragment;

    BillboardCategoryClickListener(FragmentBillboard billboard) {
        fragment = billboard;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().pushFragmentToBackStack(FragmentCategoryL1.class, null);
    }
}
