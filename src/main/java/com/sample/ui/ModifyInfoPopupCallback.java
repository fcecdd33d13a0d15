/*
 * Applies a date picked in the popup: it re-enables the birthday row, shows the date and saves the
 * user info right away.
 */
package com.sample.ui;

import com.sample.ui.popup.DateSelectionListener;

class ModifyInfoPopupCallback extends DateSelectionListener {
	final FragmentModifyInfo info;

	ModifyInfoPopupCallback(FragmentModifyInfo info) {
		this.info = info;
	}

	@Override
	public void onDateSelected(String yyyyMMdd) {
		super.onDateSelected(yyyyMMdd);
		info.birthdayRow.setEnabled(true);
		info.tvBirthday.setText(yyyyMMdd);

		info.saveUserInfo();
	}
}
