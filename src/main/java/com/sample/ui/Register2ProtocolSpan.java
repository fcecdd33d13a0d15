/*
 * Clickable span for the agreement text on the second registration screen. It is drawn without an
 * underline. On click it logs an analytics event and opens the web view activity on the user
 * protocol page.
 */
package com.sample.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

public class Register2ProtocolSpan extends ClickableSpan {
	final FragmentRegister2 fragment;
	
	Context context;

	public Register2ProtocolSpan(FragmentRegister2 fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Turns off the default link underline and leaves the paint's color unchanged.
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		MobclickAgent.onEvent(ThisApplication.appContext, "login_click_regulation");
		TextView v = (TextView) widget;
		// A transparent highlight stops the TextView from painting a colored block behind the
		// tapped span.
		v.setHighlightColor(fragment.getResources().getColor(
				android.R.color.transparent));
		Intent intent = new Intent(fragment.getContext(),
				Activity_WebViewload.class);
		// The page goes out as an enum ordinal, so reordering AgreementType would change which
		// page opens.
		intent.putExtra("pageid", AgreementType.UserUseProtocol.ordinal());
		fragment.startActivity(intent);
	}

}
