/*
 * Base row holder for order list items. It looks up the shared order views, fills them from an
 * OrderListItem in bindOrder, and makes the whole row open order detail on tap; subclasses add
 * status-specific buttons to the same views. bindOrder stores the item as the row's tag, which the
 * click listeners read back, so a row must be bound before its clicks mean anything.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

import in.srain.cube.image.CubeImageView;

// 订单的基类
class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView orderNoText;
    TextView timeText;
    TextView statusText;
    CubeImageView goodsImage;
    TextView goodsNameText;
    TextView goodsNumText;
    TextView priceText;
    TextView totalGoodsText;
    TextView freightText;
    TextView payMoneyText;
    /**
     * The owning fragment supplies strings, the context for status text and the shared image
     * loader.
     */
    final FragmentMyOrderlist orderlist;

    public OrderViewHolder(FragmentMyOrderlist fragmentMyOrderlist, View view) {
        super(view);
        orderlist = fragmentMyOrderlist;
        orderNoText = (TextView) view.findViewById(R.id.tv_orderno);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        goodsImage = (CubeImageView) view.findViewById(R.id.banner_item_image);
        goodsNameText = (TextView) view.findViewById(R.id.tv_info1);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        goodsNumText = (TextView) view.findViewById(R.id.tv_no);
        totalGoodsText = (TextView) view.findViewById(R.id.tv_totalgoods);
        freightText = (TextView) view.findViewById(R.id.tv_transfee);
        payMoneyText = (TextView) view.findViewById(R.id.tv_paymoney);
        // The listener reads the order from the row tag on each tap, so one listener per holder
        // serves every order the holder is rebound to.
        view.setOnClickListener(new OrderItemClickListener(this, fragmentMyOrderlist, view));
    }

    public void bindOrder(OrderListItem item) {
        orderNoText.setText(orderlist.getString(R.string.order_no) + item.order_no);
        timeText.setText(orderlist.getString(R.string.order_time) + item.create_time);
        // The status label is derived from the order, pay and distribution statuses together, the
        // same three fields the adapter uses to pick the layout.
        statusText.setText(PriceFormatter.formatStatus(orderlist.getContext(), item.order_status, item.pay_status, item.distribution_status));
        goodsImage.loadImage(orderlist.imageLoader, item.goods_img);
        goodsNameText.setText(item.goods_name);
        priceText.setText(PriceFormatter.format(item.goods_price));
        // Joining with an empty string passes text to setText, because an int passed directly
        // would be looked up as a string resource id.
        goodsNumText.setText("" + item.total_nums);
        totalGoodsText.setText(String.format(orderlist.getString(R.string.order_totalgoods), item.total_nums));
        // Freight and amount go through PriceFormatter before being placed into their localized
        // format strings.
        freightText.setText(String.format(orderlist.getString(R.string.order_freightfee), PriceFormatter.format(item.freight)));
        payMoneyText.setText(String.format(orderlist.getString(R.string.order_realpaying), PriceFormatter.format(item.amount)));
        // Rebinding replaces the tag, which keeps the click handlers in step with the order
        // currently shown.
        itemView.setTag(item);
    }
}
