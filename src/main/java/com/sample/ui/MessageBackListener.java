/*
 * Makes a click on FragmentMyMessage's view call the host context's onBackPressed, like the back
 * key.
 */
package com.sample.ui;

import android.view.View;

class MessageBackListener implements View.OnClickListener {
	final FragmentMyMessage fragment;
	MessageBackListener(FragmentMyMessage myMessage) { fragment = myMessage; }
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}

}
