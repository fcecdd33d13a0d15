/*
 * Clickable span in the new-password page that opens the in-app web page for the user protocol,
 * drawn without the usual link underline.
 */
package com.sample.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class UserProtocolSpan extends ClickableSpan {


    final FragmentSettingpass2 page;

    Context context;


    public UserProtocolSpan(FragmentSettingpass2 page, Context context) {
        this.page = page;
        this.context = context;
    }


    @Override
    public void updateDrawState(TextPaint drawState) {
        drawState.setUnderlineText(false);
    }


    @Override
    public void onClick(View widget) {
        ((TextView) widget).setHighlightColor(page.getResources().getColor(android.R.color.transparent));
        Intent intent = new Intent(page.getContext(), Activity_WebViewload.class);
        // The web page is chosen by the ordinal of the UserUseProtocol agreement type, passed as
        // the pageid extra.
        intent.putExtra("pageid", AgreementType.UserUseProtocol.ordinal());
        page.startActivity(intent);
    }


}
