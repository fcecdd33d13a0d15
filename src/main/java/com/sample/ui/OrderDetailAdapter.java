/*
 * Lays out the order detail list for FragmentMyOrderDetail. The rows are one header, one row per
 * goods item, a price or action row, an optional pay bar and an optional load-more footer.
 * computeItemCount derives the row count from the fragment's order data and writes the positions
 * of the price row and pay bar back onto the fragment. getItemViewType calls it first, so those
 * positions are fresh when they are compared.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.OrderStatus;
import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;

class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    final FragmentMyOrderDetail fragment;
    private LayoutInflater inflater;

    OrderDetailAdapter(FragmentMyOrderDetail frag)
    {
        fragment = frag;
        // getActivity() must be non-null at this point, so build the adapter while the fragment is
        // attached to its activity.
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder ret = null;
        // view type of the load-more footer
        if(viewType == 679045)
            ret = new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        else
        if(viewType == OrderDetailItemType.TOP.ordinal())
            ret = new OrderInfoHolder(fragment, inflater.inflate(R.layout.fragment_orderdetail_item_top, parent, false));
        else
        if(viewType == OrderDetailItemType.GOOD.ordinal())
        {
            ret = new OrderGoodsHolder(fragment, inflater.inflate(R.layout.fragment_orderdetail_item_good, parent, false));
        }
        else
        if(viewType == OrderDetailItemType.BTNS.ordinal())
        {
            // The layout of this row depends on the order kind: a pre-order gets the
            // confirm-and-pay layout with OrderPriceHolder, and an existing order gets the action
            // buttons.
            if (fragment.orderInfo.isPreOrder)
                ret = new OrderPriceHolder(fragment, inflater.inflate(R.layout.fragment_orderdetail_item_midbtns_confirmpay, parent, false));
            else
                ret = new OrderActionsHolder(fragment, inflater.inflate(R.layout.fragment_orderdetail_item_midbtns, parent, false));
        }
        else
        if(viewType == OrderDetailItemType.BOTTOM.ordinal())
            ret = new OrderPayBarHolder(fragment, inflater.inflate(R.layout.fragment_orderdetail_item_bottom, parent, false));
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // This case is checked before the OrderDetailHolder case so a goods row gets its own item;
        // position - 1 skips the header row at position 0.
        if(holder instanceof OrderGoodsHolder)
        {
            if (fragment.orderInfo.isPreOrder)
                ((OrderGoodsHolder) holder).bind(fragment.orderInfo.goodsList.get(position - 1));
            else
                ((OrderGoodsHolder) holder).bind(fragment.orderDetail.goods_list.get(position - 1));
        }
        else if(holder instanceof OrderDetailHolder)
            ((OrderDetailHolder)holder).bind(fragment.orderDetail);
    }

    @Override
    public int getItemCount()
    {
        int ret = computeItemCount();
        // The footer slot is added only when there are at least 10 rows and the fragment has not
        // set noMoreData. For example, 12 rows give a count of 13, and position 12 becomes the
        // footer.
        if(ret >= 10 && !fragment.noMoreData)
            ret++;
        return ret;
    }

    @Override
    public int getItemViewType(int position)
    {
        if(position >= computeItemCount())
            return 679045;
        if(position == 0)
            return OrderDetailItemType.TOP.ordinal();
        if(position == fragment.payBarPosition)
            return OrderDetailItemType.BOTTOM.ordinal();
        if(position == fragment.priceRowPosition)
            return OrderDetailItemType.BTNS.ordinal();
        return OrderDetailItemType.GOOD.ordinal();
    }

    public int computeItemCount()
    {
        int ret = 0;
        // With no loaded detail and no pre-order the list is empty, so no holder reads a null
        // orderDetail.
        if(fragment.orderDetail == null && !fragment.orderInfo.isPreOrder)
            return ret;
        if(fragment.orderInfo.isPreOrder)
        {
            // Pre-order example: 2 goods give 5 rows, so position 0 is the header, positions 1 and
            // 2 are goods, 3 is the price row and 4 is the pay bar.
            ret = fragment.orderInfo.goodsList.size() + 3;
            fragment.payBarPosition = ret - 1;
            fragment.priceRowPosition = ret - 2;
        }
        else
        {
            if (OrderStatus.WAITING_PAY == PriceFormatter.getOrderStatus(fragment.orderDetail) ||
                    OrderStatus.CLOSED == PriceFormatter.getOrderStatus(fragment.orderDetail))
            {
                ret = fragment.orderDetail.goods_list.size() + 3;
                fragment.payBarPosition = ret - 1;
                fragment.priceRowPosition = ret - 2;
            }
            else
            {
                // For other statuses the count has no pay-bar row. For example, 3 goods give 5
                // rows with the price row at 4; only priceRowPosition is assigned here.
                ret = fragment.orderDetail.goods_list.size() + 2;
                fragment.priceRowPosition = ret - 1;
            }
        }
        return ret;
    }
}
