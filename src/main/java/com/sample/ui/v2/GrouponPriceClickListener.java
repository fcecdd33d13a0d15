/*
 * When the groupon price area is tapped, pushes a new FragmentGoodsDetail2 onto the back stack,
 * passing the current fragment as its argument.
 */
package com.sample.ui.v2;

import android.view.View;

class GrouponPriceClickListener implements View.OnClickListener {

    final GrouponPriceViewHolder holder;
    final FragmentGoodsDetail2 fragment;

    GrouponPriceClickListener(GrouponPriceViewHolder owner, FragmentGoodsDetail2 fragment) {
        holder = owner;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, holder.fragment);
    }

}
