/*
 * Draws one tab of FragmentSearch0's tab indicator. createView inflates the tab, sets its width to
 * an equal share of the given total and keeps its title and marker views in fields. updateView
 * writes the tab title, then shows dark text with a visible marker when selected and gray text
 * with a hidden marker otherwise.
 */
package com.sample.ui.v2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.views.pager.TabPageIndicator;

class SearchTabView extends TabPageIndicator.ViewHolderBase {

    final FragmentSearch0 searchFragment;
    private TextView titleView;
    private View selectedView;
    private final int selectedColor = Color.parseColor("#2D2D2D");
    private final int unselectedColor = Color.parseColor("#A6A6A6");
    private int tabWidth;

    public SearchTabView(FragmentSearch0 searchFragment, int width) {
        this.searchFragment = searchFragment;
        tabWidth = width;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int position) {


        View headerView = layoutInflater.inflate(R.layout.activity_prettygoods_tabs_item, null);

        ViewGroup parent = (ViewGroup) headerView.findViewById(R.id.parent);
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        // For example, a total width of 1080 with two tabs gives each tab 540.
        params.width = tabWidth / searchFragment.tabs.size();
        parent.setLayoutParams(params);

        // These fields hold the views from the latest createView call, and updateView changes
        // those views.
        titleView = (TextView) headerView.findViewById(R.id.tv_ht_bimai_cat_item_title);
        selectedView = headerView.findViewById(R.id.tv_ht_bimai_cat_item_selected);

        return headerView;
    }

    @Override
    public void updateView(int index, boolean selected) {
        // The index wraps by the tab count, so index 3 with two tabs reads tab 1.
        String title = searchFragment.tabs.get(index % searchFragment.tabs.size()).title;
        titleView.setText(title);

        if (selected) {
            titleView.setTextColor(selectedColor);
            selectedView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(unselectedColor);
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

}
