/*
 * Click handler for the about screen that passes a tap on to the host activity's back handling.
 */
package com.sample.ui;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
	final FragmentAbout about;

	AboutBackClickListener(FragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		about.getContext().onBackPressed();
	}
}
