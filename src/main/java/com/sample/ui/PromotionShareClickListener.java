/*
 * Opens the share popup for the promotion banner, building it on the first tap with the banner's
 * title and a link carrying the banner's id, then reusing it.
 */
package com.sample.ui;

import android.view.View;

import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

 // 分享监听
class PromotionShareClickListener implements View.OnClickListener {
	
	final FragmentPromotionDetail detail;
	
	PromotionShareClickListener(final FragmentPromotionDetail fragmentPromotionDetail)
	{
		detail = fragmentPromotionDetail;
	}
	
	@Override
	        public void onClick(View view) {
	            if (detail.popup == null) {

	                // 品牌分享
	                String shareUrl = "http://share.shop.example/banner?id=" + detail.banner.id;
	                // No icon is supplied for the share.
	                String shareIcon = "";
	                
	                BrandPopupInfo brand = new BrandPopupInfo(detail.banner.title, detail.banner.title, shareUrl, shareIcon);

	                // The dismiss callback closes this same popup through the listener's fragment.
	                detail.popup = new SharePopup(detail.getActivity(), detail.rootView, brand, new PromotionShareDismissCallback(this));
	            }

	            // A popup that is already open is left alone, so repeated taps do not show it
	            // twice.
	            if (!detail.popup.isShowing()) {
	                detail.popup.showWithBlur(0.3f);
	            }
	        }
	   }
