/*
 * Opens a share popup for the article shown in FragmentArticalDetail. The popup is built on the
 * first click from the article's title, content, a page link on the configured base URL, and its
 * image (empty string when there is none). Later clicks reuse that popup.
 */
package com.sample.ui.v2;

import android.view.View;

import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

import app.net.ApiConfig;

class ArticleShareClickListener implements View.OnClickListener {
	final FragmentArticalDetail detail;

    ArticleShareClickListener(FragmentArticalDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// There is nothing to share until the detail data has loaded.
		if (detail.detail == null || detail.detail.data == null) {
			return;
		}
		
		// The popup is cached on the fragment and built only once, from the article data present
		// at the first click.
		if (detail.popup == null) {
            BrandPopupInfo popInfo = new BrandPopupInfo(detail.detail.data.title, detail.detail.data.content,
                    ApiConfig.getInstance().getDefaultUrl()
                            + "/app/mall/article.php?id=" + detail.detail.data.id,
                    detail.detail.data.article_img != null ? detail.detail.data.article_img : "");
			
			detail.popup = new SharePopup(detail.getActivity(), 
					detail.rootView, popInfo, 
					new PopupDismissListener(this));
		}
		
		// This keeps a popup that is already on screen from being shown again.
		if (!detail.popup.isShowing()) {
			detail.popup.showWithBlur(0.3f);
		}
	}
	
}
