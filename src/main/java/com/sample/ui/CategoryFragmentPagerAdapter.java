/*
 * Supplies one FragmentCategoryL2 page for each entry in container.tabItems, reading the list on
 * every call.
 */
package com.sample.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CategoryFragmentPagerAdapter extends FragmentPagerAdapter {
    
	final FragmentCategoryL2Container container;
	
	public CategoryFragmentPagerAdapter(FragmentCategoryL2Container container, FragmentManager fm) {
        super(fm);
        this.container = container;
    }

    @Override
    public Fragment getItem(int position) {
        in.srain.cube.util.CLog.d("test", "getItem:%s", position);
        
        // Because getCount equals the list size, the modulo leaves valid positions unchanged; for
        // example, position 2 of 4 tabs stays 2.
        return FragmentCategoryL2.newInstance(container.tabItems.get(position % container.tabItems.size()));
    }
    
    @Override
    public int getCount() {
        return container.tabItems.size();
    }

}
