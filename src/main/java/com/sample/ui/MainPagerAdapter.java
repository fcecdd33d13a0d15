/*
 * Supplies the four main pages to the pager and stores each newly created page in the matching
 * field of the main fragment.
 */
package com.sample.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sample.ui.v2.FragmentCart2;
import com.sample.ui.v2.FragmentPrettyGoods;

class MainPagerAdapter extends FragmentPagerAdapter {
	final FragmentMainpage mainpage;

	public MainPagerAdapter(FragmentMainpage fragmentMainpage,
			FragmentManager fm) {
		super(fm);
		this.mainpage = fragmentMainpage;
	}

	@Override
	public int getCount() {
		// Fixed at four pages: positions 0 to 3 map to home, pretty goods, cart and mine.
		return 4;  
	}
	
	@Override  
    public Fragment getItem(int pos) {  
        // Each call builds a new fragment and overwrites the stored reference; a position outside
        // 0-3 returns null.
        switch(pos){
        case 0:
        	mainpage.homeFragment = new com.sample.ui.v2.FragmentHome();
        	return mainpage.homeFragment;
        case 1:
        	
        	mainpage.prettyGoodsFragment = new FragmentPrettyGoods();
        	return mainpage.prettyGoodsFragment;
        case 2:
        	
        	mainpage.cartFragment = new FragmentCart2();
        	return mainpage.cartFragment;
        case 3:
        	mainpage.mineFragment = new FragmentMine();
        	return mainpage.mineFragment;
        default:
        	break;
        }
        
        return null;
    }  
}
