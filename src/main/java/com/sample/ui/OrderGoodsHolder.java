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
        final OrderGoodsItem goods = (OrderGoodsItem)obj;
        goodsImage.loadImage(orderDetail.imageLoader, goods.goods_img);
        nameView.setText(goods.goods_name);
        float price = goods.goods_price;
        if (goods.promotion_price != null && goods.promotion_id != null && goods.promotion_id.length() > 0
                && !goods.promotion_id.equals("0")) {
            price = Float.parseFloat(goods.promotion_price);
        }
        priceView.setText(PriceFormatter.format(price));
        quantityView.setText("" + goods.goods_nums);
        this.itemView.setOnClickListener(new OrderGoodsClickListener(this, goods));

        boolean groupon_show = false;
        // 0.拼团中,1拼团成功,2拼团失败
        String str = "";
        if (this.orderDetail.orderDetail != null && this.orderDetail.orderDetail.goods_list != null
                && this.orderDetail.orderDetail.goods_list.size() > 0) {
            // 这个是拼团的
            OrderGoodsItem groupon_goods = this.orderDetail.orderDetail.goods_list.get(0);
            if (groupon_goods.groupon != null) {
                // 这个是我的拼团情况
                if (groupon_goods.groupon.userinfo != null) {
                    if (groupon_goods.groupon.userinfo.status.intValue() == 0) {
                        int left = groupon_goods.groupon.groupon_count.intValue() - 1;// 还需要拼的人数
                        if (groupon_goods.groupon.userinfo.join != null) {
                            left -= groupon_goods.groupon.userinfo.join.size();
                        }
                        str = String.format(this.orderDetail.getString(R.string.groupon_status_processing),
                                left);
                        groupon_show = true;
                        grouponIcon.setImageResource(R.drawable.tuan_yellow);
                    } else if (groupon_goods.groupon.userinfo.status.intValue() == 1) {
                        str = this.orderDetail.getString(R.string.groupon_status_join_ok);
                        groupon_show = true;
                        grouponIcon.setImageResource(R.drawable.tuan_yellow);
                    } else if (groupon_goods.groupon.userinfo.status.intValue() == 2) {
                        str = this.orderDetail.getString(R.string.groupon_status_join_fail);
                        groupon_show = true;
                        grouponIcon.setImageResource(R.drawable.tuan_grey);
                    } else {
                        groupon_show = true;
                    }

                } else {
                    groupon_show = true;
                }
            }

        }
        if (str.length() > 0) {
            grouponIcon.setVisibility(View.VISIBLE);
        } else if (groupon_show) {
            grouponIcon.setImageResource(R.drawable.tuan_yellow);
            grouponIcon.setVisibility(View.VISIBLE);
        } else {
            grouponIcon.setVisibility(View.GONE);
        }

    }

}
