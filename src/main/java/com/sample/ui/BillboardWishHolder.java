/*
 * View holder for a wish entry on the billboard. It wires the delete button to remove the wish and
 * the item body to open its goods detail, and both listeners read the entry from the row view's
 * tag.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

class BillboardWishHolder extends GoodsViewHolder {
    final FragmentBillboard fragment;

    public BillboardWishHolder(FragmentBillboard billboard, View view) {
        super(billboard, view);
        fragment = billboard;
        view.findViewById(R.id.delete_btn).setOnClickListener(new WishDeleteClickListener(this, billboard, view));
        view.findViewById(R.id.item).setOnClickListener(new WishItemClickListener(this, billboard, view));
    }
}
