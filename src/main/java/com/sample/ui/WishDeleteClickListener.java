package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.WishOrderItem;

class WishDeleteClickListener implements View.OnClickListener {
    final BillboardWishHolder holder;
    final FragmentBillboard fragment;
    final View view;

    WishDeleteClickListener(BillboardWishHolder wishholder, FragmentBillboard fragmentbillboard, View view1) {
        holder = wishholder;
        fragment = fragmentbillboard;
        view = view1;
    }

    @Override
    public void onClick(View v) {
        WishOrderItem item = (WishOrderItem) view.getTag();
        ApiManager.getInstance().userOrderApi.deleteWish(""
                        + item.id, null,
                holder.fragment.wishCallback);
        SVProgressHUD.show(holder.fragment.getContext());
    }
}
