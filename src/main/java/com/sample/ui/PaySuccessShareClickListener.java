/*
 * Opens the share popup on the pay-success page, building it on the first tap and reusing it on
 * later taps.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;

import app.net.ApiConfig;
import app.common.AppSession;

//支付成功页面处理
class PaySuccessShareClickListener implements View.OnClickListener {
 final FragmentPaySuccess success;
	
	PaySuccessShareClickListener(final FragmentPaySuccess fragmentPaySuccess)
	{
		success = fragmentPaySuccess;
	}
 
 
	 @Override
     public void onClick(View view) {

         if (success.popup == null) {

             // The shared link is the default API base URL plus a page path carrying the order id
             // and the current user's head icon, so the session must hold user info when this
             // runs.
             BrandPopupInfo brand = new BrandPopupInfo(success.getString(R.string.pay_success_share_title), 
            		 success.getString(R.string.pay_success_share_title),
                     ApiConfig.getInstance().getDefaultUrl() + "/app/hongbao/index.html?order_no=" 
            		 + success.orderId + "&head_ico=" 
            		 + AppSession.getInstance().getUserInfo().head_ico, "");

             // The dismiss callback closes this same popup through the listener's fragment.
             success.popup = new SharePopup(success.getActivity(), success.rootView, brand, new PaySuccessShareDismissCallback(this));
         }

         if (!success.popup.isShowing()) {
             // After the popup is shown over a blurred background, only some of the share buttons
             // are left visible.
             success.popup.showWithBlur(0.3f);
             success.popup.setShareButtonsVisible(false, false, true, true);
         }
     }
 }
