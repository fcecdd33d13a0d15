package com.sample.ui;

import android.view.View;

class BindSnsBackListener implements View.OnClickListener {

	final FragmentBindSNS	sns;
	BindSnsBackListener(FragmentBindSNS s) {
		sns = s;
	}

	@Override
	public void onClick(View v) {
		sns.getContext().onBackPressed();
	}

}
