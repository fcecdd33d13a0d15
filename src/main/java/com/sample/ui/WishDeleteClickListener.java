/*
 * Starts deletion of the wish entry shown in a billboard row. The entry comes from the row view's
 * tag and its id is sent as a string. The reply goes to the fragment's wish callback, which hides
 * the indicator shown here and reloads page one.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.WishOrderItem;

class WishDeleteClickListener implements View.OnClickListener {
    final BillboardWishHolder holder;
    final FragmentBillboard fragment;
    final View view;

    WishDeleteClickListener(BillboardWishHolder holder, FragmentBillboard fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The row's tag must hold a WishOrderItem, or the cast fails.
        WishOrderItem item = (WishOrderItem) view.getTag();
        ApiManager.getInstance().userOrderApi.deleteWish(""
                        + item.id, null,
                holder.fragment.wishCallback);
        SVProgressHUD.show(holder.fragment.getContext());
    }
}
