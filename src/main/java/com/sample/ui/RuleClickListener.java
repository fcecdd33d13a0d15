/*
 * Opens the web page activity for the VIP rule page when the rule entry in the goods detail top
 * row is tapped.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

class RuleClickListener implements View.OnClickListener {
    final TopViewHolder holder;
    final FragmentGoodsDetail detail;

    RuleClickListener(TopViewHolder holder, FragmentGoodsDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.detail.getContext(), Activity_WebViewload.class);
        // The page is chosen by enum ordinal, so reordering AgreementType changes which page
        // opens.
        intent.putExtra("pageid", AgreementType.VIPRule.ordinal());
        holder.detail.startActivity(intent);
    }
}
