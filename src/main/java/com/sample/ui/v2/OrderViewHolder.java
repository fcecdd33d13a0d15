/*
 * Base holder for one order row: the constructor looks up the shared views and makes the whole row
 * open the order detail, and bind fills them from an OrderListItem. bind formats the order number,
 * time, status, goods, price and totals, then works out a group-purchase status line and icon from
 * the first goods item. Last, it stores the item on the row's tag for the click handlers.
 * Subclasses add action buttons, and bind also toggles the comment button of
 * CompletedOrderViewHolder.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

import in.srain.cube.image.CubeImageView;

class OrderViewHolder extends RecyclerView.ViewHolder {
    final FragmentOrder2List orderList;
    ImageView grouponIcon;
    TextView orderNoText;
    TextView timeText;
    TextView statusText;
    CubeImageView goodsImage;
    TextView goodsNameText;
    TextView priceText;
    TextView quantityText;
    TextView totalText;
    TextView freightText;
    TextView payText;
    TextView additionalStatusText;

    public OrderViewHolder(final FragmentOrder2List orderList, View itemView) {
        super(itemView);
        this.orderList = orderList;
        grouponIcon = (ImageView) itemView.findViewById(R.id.iv_groupon);
        orderNoText = (TextView) itemView.findViewById(R.id.tv_orderno);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        statusText = (TextView) itemView.findViewById(R.id.tv_status);
        goodsImage = (CubeImageView) itemView.findViewById(R.id.banner_item_image);
        goodsNameText = (TextView) itemView.findViewById(R.id.tv_info1);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        quantityText = (TextView) itemView.findViewById(R.id.tv_no);
        totalText = (TextView) itemView.findViewById(R.id.tv_totalgoods);
        freightText = (TextView) itemView.findViewById(R.id.tv_transfee);
        payText = (TextView) itemView.findViewById(R.id.tv_paymoney);
        additionalStatusText = (TextView) itemView.findViewById(R.id.status_adition);
        // OrderItemClickListener reads the tag that bind sets at its end.
        itemView.setOnClickListener(new OrderItemClickListener(this, orderList, itemView));
    }

    public void bind(OrderListItem orderItem) {
        orderNoText.setText(orderList.getString(R.string.order_no) + orderItem.order_no);
        timeText.setText(orderList.getString(R.string.order_time) + orderItem.create_time);
        statusText.setText(PriceFormatter.getOrderStatusText(orderList.getContext(),
                orderItem.order_status, orderItem.pay_status, orderItem.distribution_status));
        goodsImage.loadImage(orderList.imageLoader, orderItem.goods_img);
        goodsNameText.setText(orderItem.goods_name);
        priceText.setText(PriceFormatter.format(orderItem.goods_price));
        // Concatenation hands setText a string; a bare int would pick the resource-id overload
        // instead.
        quantityText.setText("" + orderItem.total_nums);
        totalText.setText(String.format(orderList.getString(R.string.order_totalgoods), orderItem.total_nums));
        freightText.setText(String.format(orderList.getString(R.string.order_freightfee), PriceFormatter.format(orderItem.freight)));
        payText.setText(String.format(orderList.getString(R.string.order_realpaying), PriceFormatter.format(orderItem.amount)));

        // Records that the first goods item has groupon data even when no status line is built, so
        // the icon can still show.
        boolean haveGroupIcon = false;

        // Stays empty unless a known group status is found; its length decides the icon's
        // visibility below.
        String status = "";

        // A group status is only derived for order types 1 and 3, and only from the first entry of
        // goods_list.
        if (orderItem.type == 1 || orderItem.type == 3) {
            if (orderItem.goods_list != null && orderItem.goods_list.size() > 0) {
                OrderGoodsItem goods = orderItem.goods_list.get(0);
                if (goods.groupon != null) {
                    haveGroupIcon = true;
                    if (goods.groupon.userinfo != null) {
                        if (goods.groupon.userinfo.status == 0) {
                            // The count shown is groupon_count minus one, minus the size of the
                            // join list when it is present. For example, groupon_count 5 with 2
                            // entries in join gives 5 - 1 - 2 = 2, and a null join gives 4.
                            int count = goods.groupon.groupon_count - 1;
                            if (goods.groupon.userinfo.join != null) {
                                count -= goods.groupon.userinfo.join.size();
                            }
                            status = String.format(orderList.getString(R.string.groupon_status_processing), count);
                            grouponIcon.setImageResource(R.drawable.tuan_yellow);
                        } else if (goods.groupon.userinfo.status == 1) {
                            status = orderList.getString(R.string.groupon_status_join_ok);
                            grouponIcon.setImageResource(R.drawable.tuan_yellow);
                        } else if (goods.groupon.userinfo.status == 2) {
                            status = orderList.getString(R.string.groupon_status_join_fail);
                            grouponIcon.setImageResource(R.drawable.tuan_grey);
                        }
                    }
                }
            }
        }

        // Text is set on every bind, even when empty, so a recycled row loses the previous order's
        // status.
        additionalStatusText.setText(status);
        if (status.length() > 0) {
            grouponIcon.setVisibility(View.VISIBLE);
        } else if (haveGroupIcon) {
            grouponIcon.setImageResource(R.drawable.tuan_yellow);
            grouponIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding the icon here also clears it from a recycled row that showed one.
            grouponIcon.setVisibility(View.GONE);
        }

        // Must be set on every bind because holders are recycled; OrderItemClickListener and
        // PayClickListener read it.
        itemView.setTag(orderItem);
        if (this instanceof CompletedOrderViewHolder) {
            // A null need_comment counts as false, which hides the comment button.
            boolean needComment = orderItem.need_comment == null ? false : orderItem.need_comment.booleanValue();
            ((CompletedOrderViewHolder) this).commentButton.setVisibility(needComment ? View.VISIBLE : View.GONE);
        }
    }
}
