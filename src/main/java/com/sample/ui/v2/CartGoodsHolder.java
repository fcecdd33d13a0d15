/*
 * Holds the views of one cart goods row and wires its select, decrease, increase, delete and
 * open-detail buttons to listeners. All five listeners share this holder, the cart fragment and
 * the row view. They read the row's CartItemTag from the view tag that CartAdapter sets during
 * binding, so a recycled holder always acts on its current item.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class CartGoodsHolder extends RecyclerView.ViewHolder {

    final FragmentCart2 cart;

    ImageView checkAllView;
    CubeImageView goodsImage;
    TextView info1;
    TextView info2;
    TextView price;
    TextView oldPrice;
    TextView numText;
    ImageView sellOutMark;
    TextView maxBuyText;

    /**
     * Adapter position of the current binding, set in onBindViewHolder and used when the select
     * toggle redraws the row.
     */
    int position;

    public CartGoodsHolder(FragmentCart2 cart, View view){
        super(view);

        this.cart = cart;

        this.checkAllView =  (ImageView) view.findViewById(R.id.iv_checkall);
        this.goodsImage = (CubeImageView)view.findViewById(R.id.iv_gooddisplay);

        this.info1 = (TextView) view.findViewById(R.id.tv_info1);
        this.info2 = (TextView) view.findViewById(R.id.tv_info2);
        this.price = (TextView) view.findViewById(R.id.tv_price);
        this.oldPrice = (TextView) view.findViewById(R.id.tv_oldprice);
        this.numText = (TextView) view.findViewById(R.id.tv_num);
        this.sellOutMark = (ImageView) view.findViewById(R.id.iv_mark);
        this.maxBuyText = (TextView)view.findViewById(R.id.tv_max_buy);
        // The market price view is hidden here once, even though binding still sets its text.
        this.oldPrice.setVisibility(View.GONE);
        view.findViewById(R.id.iv_checkall).setOnClickListener(new CheckAllClickListener(this, cart, view));
        view.findViewById(R.id.bt_reduce).setOnClickListener(new ReduceClickListener(this, cart, view));
        view.findViewById(R.id.bt_increase).setOnClickListener(new IncreaseClickListener(this, cart, view));
        view.findViewById(R.id.delete_btn).setOnClickListener(new DeleteClickListener(this, cart, view));
        view.findViewById(R.id.item).setOnClickListener(new GoodsDetailClickListener(this, cart, view));
    }
}
