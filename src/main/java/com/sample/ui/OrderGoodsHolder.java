/*
 * View holder for one goods row of an order. bind loads the image, shows the name, unit price and
 * quantity, makes the row open the goods detail, and sets a group-buy icon. The icon depends on
 * the first goods item of the whole order rather than on the row's own item. Its image is chosen
 * from the user's group-buy status.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;

import in.srain.cube.image.CubeImageView;

/**
 * 货品
 */
class OrderGoodsHolder extends OrderDetailHolder {

    CubeImageView goodsImage;

    TextView nameView;

    TextView priceView;

    TextView quantityView;

    ImageView grouponIcon;

    final FragmentMyOrderDetail orderDetail;

    public OrderGoodsHolder(FragmentMyOrderDetail fragment, View v){
        super(fragment, v);
        this.orderDetail = fragment;
        this.goodsImage = (CubeImageView)v.findViewById(R.id.banner_item_image);
        this.nameView = (TextView)v.findViewById(R.id.tv_info1);
        this.priceView = (TextView)v.findViewById(R.id.tv_price);
        this.quantityView = (TextView)v.findViewById(R.id.tv_no);
        this.grouponIcon = (ImageView)v.findViewById(R.id.iv_groupon);
    }

    @Override
    void bind(Object obj) {
        // obj must be an OrderGoodsItem; any other type throws ClassCastException.
        final OrderGoodsItem goods = (OrderGoodsItem)obj;
        goodsImage.loadImage(orderDetail.imageLoader, goods.goods_img);
        nameView.setText(goods.goods_name);
        float price = goods.goods_price;
        // Example: goods_price 30 with promotion_id "12" and promotion_price "25.5" shows 25.5. A
        // promotion_id of "0" or empty keeps 30.
        if (goods.promotion_price != null && goods.promotion_id != null && goods.promotion_id.length() > 0
                && !goods.promotion_id.equals("0")) {
            price = Float.parseFloat(goods.promotion_price);
        }
        priceView.setText(PriceFormatter.format(price));
        quantityView.setText("" + goods.goods_nums);
        // A new listener is attached on each bind, so a recycled row opens the goods it currently
        // shows.
        this.itemView.setOnClickListener(new OrderGoodsClickListener(this, goods));

        boolean showGroupon = false;
        // 0.拼团中,1拼团成功,2拼团失败
        String statusText = "";
        // Group-buy data is read from goods_list index 0 of the order, so every row of the same
        // order gets the same icon state.
        if (this.orderDetail.orderDetail != null && this.orderDetail.orderDetail.goods_list != null
                && this.orderDetail.orderDetail.goods_list.size() > 0) {
            // 这个是拼团的
            OrderGoodsItem grouponGoods = this.orderDetail.orderDetail.goods_list.get(0);
            if (grouponGoods.groupon != null) {
                // 这个是我的拼团情况
                if (grouponGoods.groupon.userinfo != null) {
                    if (grouponGoods.groupon.userinfo.status.intValue() == 0) {
                        // Example: groupon_count 5 and a join list of 2 give 5 - 1 - 2 = 2.
                        int left = grouponGoods.groupon.groupon_count.intValue() - 1;// 还需要拼的人数
                        if (grouponGoods.groupon.userinfo.join != null) {
                            left -= grouponGoods.groupon.userinfo.join.size();
                        }
                        statusText = String.format(this.orderDetail.getString(R.string.groupon_status_processing),
                                left);
                        showGroupon = true;
                        grouponIcon.setImageResource(R.drawable.tuan_yellow);
                    } else if (grouponGoods.groupon.userinfo.status.intValue() == 1) {
                        statusText = this.orderDetail.getString(R.string.groupon_status_join_ok);
                        showGroupon = true;
                        grouponIcon.setImageResource(R.drawable.tuan_yellow);
                    } else if (grouponGoods.groupon.userinfo.status.intValue() == 2) {
                        statusText = this.orderDetail.getString(R.string.groupon_status_join_fail);
                        showGroupon = true;
                        grouponIcon.setImageResource(R.drawable.tuan_grey);
                    } else {
                        // An unknown status code still marks the row as group-buy, and the
                        // fallback below gives it the yellow image.
                        showGroupon = true;
                    }

                } else {
                    // A group-buy without userinfo is also shown with the fallback yellow icon.
                    showGroupon = true;
                }
            }

        }
        // With a status, the image chosen above is kept. A group-buy without status falls back to
        // yellow. Orders with no group-buy data hide the icon.
        if (statusText.length() > 0) {
            grouponIcon.setVisibility(View.VISIBLE);
        } else if (showGroupon) {
            grouponIcon.setImageResource(R.drawable.tuan_yellow);
            grouponIcon.setVisibility(View.VISIBLE);
        } else {
            grouponIcon.setVisibility(View.GONE);
        }

    }

}
