package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

//地址选择确认
class AddrPickerCallback implements ConfirmCallback {

	final AddrPickerClickListener holder;
	
	AddrPickerCallback(final AddrPickerClickListener addrPickerClickListener)
	{
		holder = addrPickerClickListener;
	}
	
	@Override
	public void onConfirm() {
		// 数据选择完成，影藏选择界面
		holder.addr.regionText.setText(holder.addr.regionPopup.getProvinceName() + " " + holder.addr.regionPopup.getCityName() + " "
				+ holder.addr.regionPopup.getAreaName());
		holder.addr.regionPopup.dismiss();
	}
}
