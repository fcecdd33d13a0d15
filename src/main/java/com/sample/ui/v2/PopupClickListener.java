/*
 * Shows the share popup for a category page. The popup is built once on first tap and stored on
 * the fragment, using the category name, an address built from the configured base URL and the
 * category id, and the category image or an empty string. Later taps reuse it and only show it
 * when it is not already visible.
 */
package com.sample.ui.v2;

import android.view.View;

import app.net.ApiConfig;

import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

class PopupClickListener implements View.OnClickListener {
    final FragmentCategorySpecial fragment;

    PopupClickListener(FragmentCategorySpecial fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Building the popup lazily on the fragment means each later tap reuses the same instance
        // and its info.
        if (fragment.popup == null){
            BrandPopupInfo popupInfo = new BrandPopupInfo(fragment.category.category_name,
                    fragment.category.category_name,
                    ApiConfig.getInstance().getDefaultUrl() + "/app/mall/category.php?id=" + fragment.category.category_id,
                    fragment.category.category_img != null ? fragment.category.category_img : "");
            fragment.popup = new SharePopup(fragment.getActivity(),
                    fragment.rootView, popupInfo, new PopupCloseCallback(this));
        }

        // The showing check avoids a second show call; 0.3f is passed to showWithBlur.
        if (! fragment.popup.isShowing()){
            fragment.popup.showWithBlur(0.3f);
        }
    }
}
