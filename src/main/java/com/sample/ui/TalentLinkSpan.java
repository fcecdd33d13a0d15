/*
 * Clickable text span for the talent application screen. It draws without an underline, and when
 * tapped it sets the hosting TextView's highlight to transparent so no selection color flashes. It
 * does not navigate or run any other action.
 */
package com.sample.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TalentLinkSpan extends ClickableSpan {
    Context context;
    final FragmentApplay2Talent talent;

    public TalentLinkSpan(FragmentApplay2Talent talent, Context context) {
        super();
        this.talent = talent;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    /**
     * The clicked widget must be a TextView, or the cast fails.
     */
    @Override
    public void onClick(View widget) {
        ((TextView) widget).setHighlightColor(talent.getResources().getColor(
                android.R.color.transparent));
    }

}
