/*
 * Opens the goods detail screen for a wish row, passing the row view's tag unchanged as the
 * screen's argument.
 */
package com.sample.ui;

import android.view.View;

class WishItemClickListener implements View.OnClickListener {
    final BillboardWishHolder holder;
    final FragmentBillboard fragment;
    final View view;

    WishItemClickListener(BillboardWishHolder holder, FragmentBillboard fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, view.getTag());
    }
}
