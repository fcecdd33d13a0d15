/*
 * Tab holder for the pretty-goods category tabs. createView inflates the tab layout and keeps its
 * title and selection indicator. updateView later sets the category name and styles the tab as
 * selected or not, so it needs createView to have run first.
 */
package com.sample.ui.v2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.views.pager.TabPageIndicator;

/**
 * Used as the holder of tab item contents.
 */
class TabItemViewHolder extends TabPageIndicator.ViewHolderBase {
    final FragmentPrettyGoods fragment;
    /**
     * selectedColor is applied to the selected tab's title and unselectedColor to every other tab.
     */
    private final int selectedColor = Color.parseColor("#2D2D2D");
    private final int unselectedColor = Color.parseColor("#A6A6A6");
    private TextView titleText;
    private View selectedIndicator;

    TabItemViewHolder(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int pos) {
        View view = layoutInflater.inflate(R.layout.activity_prettygoods_tabs_item, null);
        titleText = (TextView) view.findViewById(R.id.tv_ht_bimai_cat_item_title);
        selectedIndicator = view.findViewById(R.id.tv_ht_bimai_cat_item_selected);
        return view;
    }

    @Override
    public void updateView(int pos, boolean selected) {
        // The modulo maps the tab position onto the category list; with 5 categories, position 7
        // gives index 2.
        titleText.setText(fragment.categories.get(pos % fragment.categories.size()).cat_name);
        if (selected) {
            titleText.setTextColor(selectedColor);
            selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            titleText.setTextColor(unselectedColor);
            // INVISIBLE keeps the indicator's space, unlike GONE, so the tab's size does not
            // change on selection.
            selectedIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
