/*
 * Builds and restyles one tab of the category page indicator. createView inflates the tab and
 * keeps its title and marker views in fields, so updateView must follow createView on the same
 * instance. updateView sets the tab's category name and switches the text colour and marker
 * visibility according to selection.
 */
package com.sample.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class CategoryTabFactory extends in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase {
    /**
     * Selected and unselected text colours, parsed once for each tab instance.
     */
    private final int selectedColor = Color.parseColor("#FFA500");
    private final int unselectedColor = Color.parseColor("#A6A6A6");
    
    private TextView titleView;
    private View selectedView;
    final FragmentCategoryL2Container container;
    
    CategoryTabFactory(final FragmentCategoryL2Container container) {
    	this.container = container;
    }
    
    @Override
    public View createView(LayoutInflater inflater, int position) {
        View view = inflater.inflate(R.layout.activity_goodscategory_tabs_item, null);
        titleView = (TextView)view.findViewById(R.id.tv_ht_bimai_cat_item_title);
        selectedView = view.findViewById(R.id.tv_ht_bimai_cat_item_selected);
        return view;
    }

    @Override
    public void updateView(int position, boolean selected) {
        titleView.setText(container.tabItems.get(position % container.tabItems.size()).category_name);
        
        if (selected) {
        	titleView.setTextColor(selectedColor);
        	selectedView.setVisibility(View.VISIBLE);
        }
        else {
        	titleView.setTextColor(unselectedColor);
        	// INVISIBLE rather than GONE keeps the tab's layout size the same when the selection
        	// changes.
        	selectedView.setVisibility(View.INVISIBLE);
        }
        
        
    }

}
