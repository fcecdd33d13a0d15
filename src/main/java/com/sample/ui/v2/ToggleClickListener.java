/*
 * Flips the sort type between 0 and 1 on each click, marks the filter icon selected for type 1 and
 * reruns the search.
 */
package com.sample.ui.v2;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final FragmentSearchSingle fragment;

    ToggleClickListener(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sortType = (fragment.sortType + 1) % 2;
        fragment.filterIcon.setSelected(fragment.sortType != 0);
        fragment.search();
    }

}
