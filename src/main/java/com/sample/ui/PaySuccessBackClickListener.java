/*
 * Back button on the pay-success page; hands the press to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

// 返回监听
class PaySuccessBackClickListener implements View.OnClickListener {
	
	final FragmentPaySuccess success;
	
	PaySuccessBackClickListener(final FragmentPaySuccess fragmentPaySuccess)
	{
		success = fragmentPaySuccess;
	}
	
	 @Override
     public void onClick(View view) {
         success.getContext().onBackPressed();
     }
 }
