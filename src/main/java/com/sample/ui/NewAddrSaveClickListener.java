/*
 * Submits the new-address form to the order API, and the reply goes to the fragment's addCallback.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.api.ApiManager;

import addrsel.Region;

//添加地址
class NewAddrSaveClickListener implements View.OnClickListener {

	final FragmentNewAddr addr;
	
	NewAddrSaveClickListener(final FragmentNewAddr fragmentNewAddr){
		addr = fragmentNewAddr;
	}
	
	@Override
	public void onClick(View v) {
		
		// 地理信息
		Region city = null;
		Region province = null;
		Region district = null;
		
		// If the region picker was never opened, city, province and district stay null and are
		// sent that way.
		if(addr.regionPopup != null)
		{
			city = addr.regionPopup.getCity();
			province = addr.regionPopup.getProvince();
			district = addr.regionPopup.getArea();
		}
		
		// Phone, street address, name and default flag are read from the form at click time, so
		// the request carries whatever the fields hold now.
		ApiManager.getInstance().userOrderApi.addAddress(addr.phoneInput.getText().toString(),city,province,district, 
				addr.addressInput.getText().toString(), addr.nameInput.getText().toString(), addr.defaultCheckIcon.isSelected(),
				null,addr.addCallback);
	}

}
