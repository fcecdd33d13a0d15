/*
 * Order row with a cancel button whose tag points back to this holder, so the fragment-wide
 * cancelListener can find the tapped row.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class CancelOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List fragment;
    View cancelButton;

    public CancelOrderViewHolder(FragmentOrder2List fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;
        cancelButton = itemView.findViewById(R.id.btn_cancel);
        cancelButton.setTag(this);
        cancelButton.setOnClickListener(fragment.cancelListener);
    }
}
