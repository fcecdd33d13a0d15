/*
 * Back button on the promotion detail page; hands the press to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

// 返回
class PromotionBackClickListener implements View.OnClickListener
{
	final FragmentPromotionDetail detail;
	
	PromotionBackClickListener(final FragmentPromotionDetail fragmentPromotionDetail)
	{
		detail = fragmentPromotionDetail;
	}
	
	 @Override
     public void onClick(View view) {
         detail.getContext().onBackPressed();
     }
}
