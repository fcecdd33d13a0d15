/*
 * Click handler for the VIP rule area in GoodsTopHolder. It opens Activity_WebViewload and passes
 * the VIPRule ordinal of AgreementType as the "pageid" extra, which selects the page to show.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.view.View;

import com.sample.ui.Activity_WebViewload;
import com.sample.ui.AgreementType;

class RuleClickListener implements View.OnClickListener {
	final GoodsTopHolder holder;
	final FragmentGoodsDetail2 detail;
	RuleClickListener(GoodsTopHolder holder, FragmentGoodsDetail2 detail) {
		this.holder = holder;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.detail.getContext(), Activity_WebViewload.class);
		// The value sent is an enum ordinal, so reordering AgreementType changes which page id the
		// activity receives.
		intent.putExtra("pageid", AgreementType.VIPRule.ordinal());
		// holder.detail is the same fragment as this.detail, because GoodsTopHolder passes itself
		// together with its own detail.
		holder.detail.startActivity(intent);
	}
}
