/*
 * Clickable span for the user-protocol link on the bind screen. It draws without an underline, and
 * when tapped it clears the tap highlight and opens Activity_WebViewload on the UserUseProtocol
 * page.
 */
package com.sample.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ProtocolClickSpan extends ClickableSpan {
	Context			context;
	final FragmentBindSNS	sns;
	public ProtocolClickSpan(FragmentBindSNS sns,Context context) {
		super();
		this.sns= sns;
		this.context = context;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// 去除掉下划线
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		((TextView) widget).setHighlightColor(sns.getResources().getColor(
				android.R.color.transparent));
		Intent intent = new Intent(sns.getContext(),
				Activity_WebViewload.class);
		// The page id is sent as the enum's ordinal, so reordering AgreementType changes which
		// page opens.
		intent.putExtra("pageid", AgreementType.UserUseProtocol.ordinal());
		sns.startActivity(intent);
	}
}
