/*
 * Opens the goods detail screen for a tapped groupon. It reads the DGroupon from the clicked
 * view's tag, logs an analytics event, and pushes FragmentGoodsDetail2 with the whole groupon
 * object as its argument.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.v2.DGroupon;
import com.umeng.analytics.MobclickAgent;

class GrouponClickListener implements View.OnClickListener {
	final GrouponBannerController owner;
	GrouponClickListener(GrouponBannerController owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		DGroupon item = (DGroupon) v.getTag();
		
		MobclickAgent.onEvent(ThisApplication.appContext, "v2_prettygoods_click_goupon"); 
		
		owner.fragment.getContext()
		.pushFragmentToBackStack(FragmentGoodsDetail2.class,item);
	}
	
}
