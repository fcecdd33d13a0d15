/*
 * Flips the selected state of the bind screen's protocol checkbox, which BindSnsSubmitListener
 * checks before submitting.
 */
package com.sample.ui;

import android.view.View;

class AgreementToggleListener implements View.OnClickListener {

	final FragmentBindSNS	sns;
	AgreementToggleListener(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void onClick(View v) {
		sns.protocolCheck.setSelected(!sns.protocolCheck.isSelected());	
	}

}
