/*
 * Toggles the default-address check icon; its selected state is later sent as the default flag
 * when the address is saved.
 */
package com.sample.ui;

import android.view.View;

 // 默认地址
class DefaultAddrClickListener implements View.OnClickListener {
	
	final FragmentNewAddr addr;
	
	DefaultAddrClickListener(final FragmentNewAddr fragmentNewAddr)
	{
		addr = fragmentNewAddr;
	}

	@Override
	public void onClick(View v) {
		addr.defaultCheckIcon.setSelected(!addr.defaultCheckIcon.isSelected());
	}

}
