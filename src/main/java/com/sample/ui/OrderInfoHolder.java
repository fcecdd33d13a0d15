/*
 * Binds the header row of the order detail: order status, delivery address and recipient, plus the
 * order number and creation time for existing orders. bind works in two passes keyed on the
 * fragment's orderInfo.isPreOrder, first the status area and then the address area. For a
 * pre-order the address comes from the fragment's selectedAddress, and its region codes are turned
 * into names through the shared AddrSelector. Otherwise every text comes from the fragment's
 * orderDetail.
 */
package com.sample.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import addrsel.AddrSelector;
import addrsel.Region;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;

class OrderInfoHolder extends OrderDetailHolder
{
    TextView statusText;
    View confirmGapView;
    TextView receiveAddrText;
    TextView receiveManText;
    TextView orderNoText;
    TextView timeText;
    View addrRow;
    View personRow;
    Button addAddrButton;
    View arrowView;

    /**
     * Views are looked up once here and reused on every bind.
     */
    public OrderInfoHolder(FragmentMyOrderDetail frag, View itemView)
    {
        super(frag, itemView);
        statusText = (TextView)itemView.findViewById(R.id.tv_status);
        confirmGapView = itemView.findViewById(R.id.ll_confirmgap);
        receiveAddrText = (TextView)itemView.findViewById(R.id.tv_receiveaddr);
        receiveManText = (TextView)itemView.findViewById(R.id.tv_receiveman);
        orderNoText = (TextView)itemView.findViewById(R.id.tv_orderno);
        timeText = (TextView)itemView.findViewById(R.id.tv_time);

        addrRow = itemView.findViewById(R.id.rl_addr);
        personRow = itemView.findViewById(R.id.ll_person);
        addAddrButton = (Button)itemView.findViewById(R.id.btn_addaddr);
        arrowView = itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    void bind(Object item)
    {
        // For a pre-order the status text and order description area are hidden and the confirm
        // gap is shown. Both the address row and the add-address button then open FragmentMyAddr.
        if(fragment.orderInfo.isPreOrder)
        {
            statusText.setVisibility(View.GONE);
            confirmGapView.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.ll_orderdesclayout).setVisibility(View.GONE);
            addrRow.setVisibility(View.VISIBLE);

            addrRow.setOnClickListener(new OpenAddrListener(this));
            addAddrButton.setOnClickListener(new OpenAddrButtonListener(this));
        }
        else
        {
            statusText.setVisibility(View.VISIBLE);
            confirmGapView.setVisibility(View.GONE);

            statusText.setText(PriceFormatter.getStatusText(fragment.getContext(), fragment.orderDetail));

            String status = "";
            // The group-buy suffix comes only from the first goods item, and only when that item
            // carries groupon user info.
            if(fragment.orderDetail != null && fragment.orderDetail.goods_list != null &&
                    fragment.orderDetail.goods_list.size() > 0)
            {
                OrderGoodsItem goodsItem = fragment.orderDetail.goods_list.get(0);
                if (goodsItem.groupon != null && goodsItem.groupon.userinfo != null)
                {
                    if (goodsItem.groupon.userinfo.status == 0)
                    {
                        // Example: groupon_count 5 with 2 entries in join gives 5 - 1 - 2 = 2,
                        // which is formatted into the processing text. A null join list gives just
                        // groupon_count - 1.
                        int requestCnt = goodsItem.groupon.groupon_count - 1;
                        if (goodsItem.groupon.userinfo.join != null)
                            requestCnt = requestCnt - goodsItem.groupon.userinfo.join.size();
                        String fmt = fragment.getString(R.string.groupon_status_processing);
                        status = String.format(fmt, requestCnt);
                    }
                    else if (goodsItem.groupon.userinfo.status == 1)
                        status = fragment.getString(R.string.groupon_status_join_ok);
                    else if (goodsItem.groupon.userinfo.status == 2)
                        status = fragment.getString(R.string.groupon_status_join_fail);
                }
            }
            // Status values other than 0, 1 and 2 leave status empty, so the plain status text set
            // above stays. Otherwise the suffix is added after a full-width colon.
            if(status.length() > 0)
                statusText.setText(PriceFormatter.getStatusText(fragment.getContext(), fragment.orderDetail) + "："+ status);
        }
        if(fragment.orderInfo.isPreOrder)
        {
            // An address counts as chosen only when it exists and has an id above zero. Otherwise
            // the texts are cleared and the add-address button is shown in place of the recipient
            // row and arrow.
            if (fragment.selectedAddress != null && fragment.selectedAddress.id > 0)
            {
                arrowView.setVisibility(View.VISIBLE);
                personRow.setVisibility(View.VISIBLE);
                addAddrButton.setVisibility(View.GONE);

                fragment.addressSelector = AddrSelector.getInstance(ThisApplication.instance);
                String prov = "";
                String city = "";
                String area = "";
                // Each name stays empty when the selector has not loaded or no entry matches the
                // code. Cities are looked up under the province code and areas under the city
                // code, so an unknown province code leaves the city name empty.
                if (AddrSelector.getInstance(ThisApplication.instance).isLoaded())
                {
                    for (Region r : fragment.addressSelector.provinces)
                    {
                        if (r.code.equals(fragment.selectedAddress.province))
                        {
                            prov = r.name;
                            break;
                        }
                    }

                    if (fragment.addressSelector.cities.containsKey(fragment.selectedAddress.province))
                    for (Region r : fragment.addressSelector.cities.get(fragment.selectedAddress.province))
                    {
                        if (r.code.equals(fragment.selectedAddress.city))
                        {
                            city = r.name;
                            break;
                        }
                    }

                    if (fragment.addressSelector.areas.containsKey(fragment.selectedAddress.city))
                    for (Region r : fragment.addressSelector.areas.get(fragment.selectedAddress.city))
                    {
                        if (r.code.equals(fragment.selectedAddress.area))
                        {
                            area = r.name;
                            break;
                        }
                    }
                }

                // The parts are joined with single spaces, and the city name passes through
                // PriceFormatter.formatCity first.
                receiveAddrText.setText(prov + " " + PriceFormatter.formatCity(city) +
                        " " + area + " " + fragment.selectedAddress.address);
                receiveManText.setText(fragment.selectedAddress.accept_name + " " + fragment.selectedAddress.mobile);
            }
            else
            {
                receiveAddrText.setText("");
                receiveManText.setText("");

                arrowView.setVisibility(View.GONE);
                personRow.setVisibility(View.GONE);
                addAddrButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // For an existing order, OrderDetailAdapter creates rows only once orderDetail is set,
            // so it is non-null here. These fields are shown as stored, with no code lookup.
            receiveAddrText.setText(fragment.orderDetail.province + " " +
                    fragment.orderDetail.city + " " + fragment.orderDetail.area + " " + fragment.orderDetail.address);
            receiveManText.setText(fragment.orderDetail.accept_name + " " + fragment.orderDetail.mobile);
            orderNoText.setText(fragment.orderDetail.order_no);
            timeText.setText(fragment.orderDetail.create_time);
        }
    }
}
