/*
 * When the region picker is confirmed, writes the chosen province, city and area into the form's
 * region text, separated by spaces (for example "P C A"), then dismisses the picker.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

//地址选择确认
class AddrPickerCallback implements ConfirmCallback {

	final AddrPickerClickListener listener;
	
	AddrPickerCallback(final AddrPickerClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onConfirm() {
		// 数据选择完成，影藏选择界面
		listener.addr.regionText.setText(listener.addr.regionPopup.getProvinceName() + " " + listener.addr.regionPopup.getCityName() + " "
				+ listener.addr.regionPopup.getAreaName());
		listener.addr.regionPopup.dismiss();
	}
}
