/*
 * Write-comment button handler that opens the fragment's input through showInput.
 */
package com.sample.ui.v2;

import android.view.View;

class MasterCommentWriteListener implements View.OnClickListener {
	final FragmentMasterComment fragment;
	
	MasterCommentWriteListener(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showInput();
	}
}
