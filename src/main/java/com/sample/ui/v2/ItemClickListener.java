/*
 * Holds a goods-row holder and its fragment so it can serve as that row's item-view click
 * listener.
 */
package com.sample.ui.v2;

import android.view.View;

class ItemClickListener implements android.view.View.OnClickListener
{
    ItemClickListener(MasterGoodsItemHolder holder, FragmentMasterDynamic fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    }

    final FragmentMasterDynamic fragment;
    final MasterGoodsItemHolder holder;
}
