/*
 * Click handler that removes the pay-success fragment from the top of the host's fragment stack.
 */
package com.sample.ui;

import android.view.View;

class PaySuccessShareListener implements View.OnClickListener {
	final FragmentPaySuccess success;
	
	PaySuccessShareListener(final FragmentPaySuccess fragmentPaySuccess)
	{
		success = fragmentPaySuccess;
	}
	
	@Override
    public void onClick(View view) {
        success.getContext().popTopFragment(success);
    }
}
