/*
 * Binds one cell of the two-column collection grid on the master homepage. The adapter stores the
 * cell's position in the item view's tag, and bindData reads it to pick the padding and the
 * collection entry to show. Cover, name and both prices come from fragment.collections, and the
 * cover loads through the fragment's list image manager.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterCollection;

import in.srain.cube.image.CubeImageView;

class CollectionHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener
{
    public CollectionHolder(FragmentMasterHomepage fragment, View itemView)
    {
        super(itemView);
        this.fragment = fragment;
        rootView = itemView;
        coverImage = (CubeImageView) itemView.findViewById(R.id.iv_cover);
        infoText = (TextView) itemView.findViewById(R.id.tv_info1);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        price2Text = (TextView) itemView.findViewById(R.id.tv_price_2);
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    void bindData()
    {
        // The tag must hold an Integer before bindData runs, or the unboxing cast fails.
        int index = (Integer) itemView.getTag();

        // odd positions form the left column, even ones the right; positions 1 and 2 are the first row
        int padding1 = (int) fragment.getResources().getDimension(R.dimen.p24);
        // For example, position 1 gets left p30, top p30, right p24/2 and bottom p24. Position 3
        // gets the same sides but a top of 0, so only the first row has top spacing. Each column
        // gives half of p24 to the inner edge, so the gap between the two columns adds up to one
        // p24.
        int padding2 = (int) fragment.getResources().getDimension(R.dimen.p30);
        if (index % 2 == 1)
        {
            if (index == 1)
            {
                rootView.setPadding(padding2, padding2, padding1 / 2, padding1);
            }
            else
            {
                rootView.setPadding(padding2, 0, padding1 / 2, padding1);
            }
        }
        else
        {
            if (index == 2)
            {
                rootView.setPadding(padding1 / 2, padding2, padding2, padding1);
            }
            else
            {
                rootView.setPadding(padding1 / 2, 0, padding2, padding1);
            }
        }

        // The position itself indexes fragment.collections, with no offset taken off.
        DMasterCollection data = fragment.collections.get(index);
        this.coverImage.loadImage(fragment.listImageManager, data.good_url);
        this.infoText.setText(data.goods_name);
        this.priceText.setText(data.market_price);
        // sell_price is shown after the currency prefix string, while market_price is shown as it
        // is.
        this.price2Text.setText(fragment.getResources().getString(R.string.money_pefix) + data.sell_price);
    }

    final FragmentMasterHomepage fragment;
    View rootView;
    CubeImageView coverImage;
    TextView infoText;
    TextView priceText;
    TextView price2Text;
}
