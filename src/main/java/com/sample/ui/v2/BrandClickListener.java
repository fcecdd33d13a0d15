/*
 * Opens the brand detail page for a tapped brand cell. It reads the brand that BrandAdapter stored
 * as the item view's tag and pushes FragmentBrandDetail with that brand's brand_id.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DBrand;

class BrandClickListener implements View.OnClickListener {

    final BrandViewHolder holder;
    final FragmentSearch0_2 fragment;
    final View itemView;

    BrandClickListener(final BrandViewHolder holder, final FragmentSearch0_2 fragment, View itemView) {
        this.holder = holder;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        DBrand brand = (DBrand) itemView.getTag();
        holder.fragment.getContext().pushFragmentToBackStack(FragmentBrandDetail.class, brand.brand_id);
    }

}
