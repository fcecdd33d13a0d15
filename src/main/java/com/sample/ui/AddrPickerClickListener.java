/*
 * Opens the region picker for the new-address form, building it on the first click and reusing it
 * afterwards.
 */
package com.sample.ui;

import android.view.View;

import com.sample.ui.popup.AddressSelectPopup;

// 选择地址
class AddrPickerClickListener implements View.OnClickListener {
	
	final FragmentNewAddr addr;
	
	AddrPickerClickListener(final FragmentNewAddr fragmentNewAddr)
	{
		addr = fragmentNewAddr;
	}

	@Override
	public void onClick(View v) {
		
		if(addr.regionPopup == null)
		{
			addr.regionPopup = new AddressSelectPopup(addr.getActivity(),addr.rootView,new AddrPickerCallback(this));
		}
		
		// Skipping the call while the popup is already open keeps repeated taps from showing it
		// twice.
		if(!addr.regionPopup.isShowing())
		{
			addr.regionPopup.showDimmed(0.3f);
		}
	}
}
