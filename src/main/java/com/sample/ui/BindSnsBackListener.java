/*
 * Back button handler for the SNS bind screen that passes the click to the host activity's back
 * handling.
 */
package com.sample.ui;

import android.view.View;

class BindSnsBackListener implements View.OnClickListener {

	final FragmentBindSNS	sns;
	BindSnsBackListener(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void onClick(View v) {
		sns.getContext().onBackPressed();
	}

}
