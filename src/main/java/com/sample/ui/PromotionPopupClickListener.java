/*
 * Builds the fragment's share popup on the first click and shows it with a 0.3 blur whenever it is
 * not already showing.
 */
package com.sample.ui;

import android.view.View;

import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

class PromotionPopupClickListener implements View.OnClickListener {
	final FragmentPromotionWebviewDetail fragment;

	PromotionPopupClickListener(FragmentPromotionWebviewDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The popup is made once and kept on the fragment, so later clicks reuse it. The banner
		// title fills both of its first two fields.
		if (fragment.popup == null) {
			BrandPopupInfo brandInfo = new BrandPopupInfo(
					fragment.banner.title, fragment.banner.title,
					fragment.banner.name, "");
			fragment.popup = new SharePopup(fragment.getActivity(),
					fragment.rootView, brandInfo,
					new PromotionPopupCallback(this));

		}
		// Stops a repeated tap from showing a popup that is already visible.
		if (!fragment.popup.isShowing()) {
			fragment.popup.showWithBlur(0.3f);
		}
	}
}
