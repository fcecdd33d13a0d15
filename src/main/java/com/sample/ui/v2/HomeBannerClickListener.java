/*
 * Routes a home banner tap by the DBanner's type. It reads the banner from the view tag, logs an
 * analytics event, then pushes a screen onto the back stack of the fragment's context.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.v2.DBanner;
import com.sample.ui.ArticalDetailState;
import com.sample.ui.FragmentArticaldetail;
import com.sample.ui.FragmentPromotionDetail;
import com.sample.ui.FragmentPromotionWebviewDetail;
import com.umeng.analytics.MobclickAgent;

class HomeBannerClickListener implements View.OnClickListener {
	final HomeBannerController owner;
	HomeBannerClickListener(HomeBannerController owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		DBanner item = (DBanner) v.getTag();
		MobclickAgent.onEvent(ThisApplication.appContext, "v2_prettygoods_click_banner");
		// item.type must be non-null. Type 1 pushes FragmentPromotionDetail with the banner
		// itself.
		if(item.type.intValue() == 1)
		{
			owner.fragment.getContext()
			.pushFragmentToBackStack(FragmentPromotionDetail.class, item);
		}else if(item.type.intValue() == 2){
			// Types 2 and 3 both open the article detail with goods_id as articleId, and differ
			// only in the state's position: 2 here, 1 below.
			ArticalDetailState state = new ArticalDetailState();
			state.articleId = item.goods_id;
			state.position = 2;
			owner.fragment.getContext()
			.pushFragmentToBackStack(FragmentArticaldetail.class, state);
		}else if(item.type.intValue() == 3){
			ArticalDetailState state = new ArticalDetailState();
			state.articleId = item.goods_id;
			state.position = 1;
			owner.fragment.getContext()
			.pushFragmentToBackStack(FragmentArticaldetail.class, state);
		}else if (item.type.intValue() == 4) {
			owner.fragment.getContext().pushFragmentToBackStack(
					FragmentPromotionWebviewDetail.class, item);
		}
	}
	
}
