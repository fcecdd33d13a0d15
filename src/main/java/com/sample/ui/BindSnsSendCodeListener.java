/*
 * Click handler for the send-code button that delegates to FragmentBindSNS.sendCode.
 */
package com.sample.ui;

import android.view.View;

class BindSnsSendCodeListener implements View.OnClickListener {

	final FragmentBindSNS	sns;
	BindSnsSendCodeListener(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void onClick(View v) {
		sns.sendCode();

	}

}
