/*
 * Order row with buy-again and check-transport buttons. Both buttons carry this holder as their
 * tag, so the fragment's shared listeners can tell which row was clicked.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class BuyAgainViewHolder extends OrderViewHolder {
    final FragmentOrder2List fragment;
    View buyAgainButton;
    View checkTransButton;

    public BuyAgainViewHolder(FragmentOrder2List fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;
        buyAgainButton = itemView.findViewById(R.id.btn_buyagain);
        checkTransButton = itemView.findViewById(R.id.btn_checktrans);
        buyAgainButton.setTag(this);
        checkTransButton.setTag(this);
        // These listeners are single instances held by FragmentOrder2List and shared by every row.
        buyAgainButton.setOnClickListener(fragment.buyAgainListener);
        checkTransButton.setOnClickListener(fragment.checkTransListener);
    }
}
