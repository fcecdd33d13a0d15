package com.sample.ui;

import android.view.View;

class WishItemClickListener implements View.OnClickListener {
    final BillboardWishHolder holder;
    final FragmentBillboard fragment;
    final View view;

    WishItemClickListener(BillboardWishHolder wishholder, FragmentBillboard fragmentbillboard, View view1) {
        holder = wishholder;
        fragment = fragmentbillboard;
        view = view1;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, view.getTag());
    }
}
