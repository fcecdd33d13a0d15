/*
 * Enables the complete button only when reasonEdit, weiboEdit, weixinEdit and phoneEdit all hold
 * text.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class TalentTextWatcher implements TextWatcher {
	final FragmentApplay2Talent talent;

	TalentTextWatcher(FragmentApplay2Talent talent) {
		this.talent = talent;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked after every edit; a single character in each field is enough.
		talent.completeButton.setEnabled(talent.reasonEdit.length() > 0 && talent.weiboEdit.length() > 0
				&& talent.weixinEdit.length() > 0 && talent.phoneEdit.length() > 0);
	}
}
