/*
 * Opens the brand share popup. A click does nothing until brand data is loaded; then the
 * SharePopup is built once and cached on the fragment, and shown with blur if it is not already
 * showing.
 */
package com.sample.ui.v2;

import android.view.View;

import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

import app.net.ApiConfig;

class BrandPopupListener implements View.OnClickListener {
	final FragmentBrandDetail detail;
	BrandPopupListener(FragmentBrandDetail detail)
	{
		this.detail = detail; 
	}
	@Override
	public void onClick(View v) {
		if (detail.brand != null && detail.brand.data != null) {
			if (detail.popup == null) {
				// The share info holds the name, the intro, a link made from the API default URL
				// plus the brand page path with brand_id, and the thumbnail, or an empty string
				// when it is null.
				BrandPopupInfo info = new BrandPopupInfo(detail.brand.data.brand_name, detail.brand.data.brand_intro, 
						ApiConfig.getInstance().getDefaultUrl()+"/app/mall/brand.php?id="+detail.brand.data.brand_id
						, detail.brand.data.brand_thumb!=null?detail.brand.data.brand_thumb:"");
				detail.popup = new SharePopup(detail.getActivity(), detail.rootView, info, new BrandPopupDismissListener(this));
			}
			// The cached popup is reused, so later clicks keep the info from the first build, and
			// the showing check keeps it from being shown twice.
			if (!detail.popup.isShowing()) {
				detail.popup.showWithBlur(0.3f);
			}
		}
	}
}
