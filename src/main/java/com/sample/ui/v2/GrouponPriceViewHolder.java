/*
 * Binds the groupon price row once, in its constructor. It shows the normal and groupon prices
 * with the currency prefix, and a description built from the group size and the saving. Tapping
 * the first area opens a new detail page; the second area is handled by the fragment itself as its
 * click listener.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;

class GrouponPriceViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    TextView normalPriceText, grouponPriceText, groupDescText;

    public GrouponPriceViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;

        normalPriceText = (TextView)view.findViewById(R.id.tv_normalprice);
        grouponPriceText = (TextView)view.findViewById(R.id.tv_groupon_price);
        groupDescText = (TextView)view.findViewById(R.id.tv_groupendesc);

        normalPriceText.setText(fragment.getString(R.string.money_pefix) + PriceFormatter.format(fragment.goodsDetail.data.sell_price.floatValue()));
        grouponPriceText.setText(fragment.getString(R.string.money_pefix) + PriceFormatter.format(fragment.goodsDetail.data.groupon.groupon_price.floatValue()));
        // The saving is sell_price minus groupon_price, e.g. 99.0 - 79.0 gives 20.0; groupon must
        // be non-null for this row.
        groupDescText.setText(String.format(fragment.getString(R.string.buy_group), fragment.goodsDetail.data.groupon.groupon_count, (fragment.goodsDetail.data.sell_price - fragment.goodsDetail.data.groupon.groupon_price)));
        view.findViewById(R.id.ll_1).setOnClickListener(new GrouponPriceClickListener(this, fragment));
        view.findViewById(R.id.ll_2).setOnClickListener(fragment);
    }

}
