/*
 * Order row with a pay button. Unlike the cancel and buy-again rows, the button gets its own
 * PayClickListener, which reads the order from the row view's tag.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class PayOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List fragment;
    View payButton;

    public PayOrderViewHolder(FragmentOrder2List fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;
        payButton = itemView.findViewById(R.id.btn_pay);
        payButton.setTag(this);
        payButton.setOnClickListener(new PayClickListener(this, fragment, itemView));
    }
}
