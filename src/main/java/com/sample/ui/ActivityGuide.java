/*
 * First-run guide screen. A ViewPager shows three FragmentGuide pages through GuidePagerAdapter,
 * starting on the first page. A GuidePageChangeListener built with this activity reacts to swipes.
 * The three dot ImageViews are looked up before setupPager runs and are kept in package-visible
 * fields.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

import java.util.ArrayList;

public class ActivityGuide extends AppCompatActivity {
    private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	ImageView dot1;
	ImageView dot2;
	ImageView dot3;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        
        dot1=(ImageView)findViewById(R.id.dot_1);
        dot2=(ImageView)findViewById(R.id.dot_2);
        dot3=(ImageView)findViewById(R.id.dot_3);

        setupPager();
    }


    private void setupPager() {

    	viewPager=(ViewPager)findViewById(R.id.view_pager_view_pager);

    	//add page
		ArrayList<in.srain.cube.app.CubeFragment> pages = new ArrayList<in.srain.cube.app.CubeFragment>();
		// Indices run from 1 to 3, so FragmentGuide.newInstance receives one-based page numbers
		// while the pager positions are 0 to 2.
		for(int i=1; i<=3; ++i)
			pages.add(FragmentGuide.newInstance(i));
    	pagerAdapter=new GuidePagerAdapter(this, getSupportFragmentManager(), pages);
    	viewPager.setAdapter(pagerAdapter);
    	
    	//set current screen
    	viewPager.setCurrentItem(0);
    	
    	//set a pagerchangelistener for detecting swipe
    	viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
