/*
 * Handles the server's answer to a pre-order request started from FragmentCart2. After checking
 * that the fragment is alive and the payload exists, it hides the progress overlay. It shows a
 * toast for a failed request or a reply code other than 200, and stops if the reply or its data is
 * missing. Otherwise it builds an order line for every checked cart row and opens
 * FragmentMyOrderDetail with the parsed order and those lines.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;
import com.sample.ui.FragmentMyOrderDetail;
import com.sample.ui.OrderPreviewData;

import java.util.ArrayList;
import java.util.List;

class PreOrderCallback implements ResultCallback {

    final FragmentCart2 cart;

    PreOrderCallback(FragmentCart2 cart) {
        this.cart = cart;
    }

    @Override
    public void onResult(ResultEvent result) {
        if (!cart.isAlive()) {
            return;
        }
        if (result == null || result.getExtra() == null) {
            return;
        }
        // Dismissed before any error exit, but not when the fragment is gone or there is no
        // payload.
        SVProgressHUD.dismiss(cart.getContext());
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
            return;
        }

        // "default" is a Java keyword, so the JSON key is mapped onto the field xdefault
        PreOrder order = CommonUtils.fromJson(((String) result.getExtra())
                .replaceAll("\"default\":", AddressItem.DEFAULT_X), PreOrder.class);
        if (order == null) {
            return;
        }

        if (order.code != 200) {
            ToastUtil.show(order.message);
            return;
        }

        if (order.data == null) {
            return;
        }

        // Order lines come from the cart's current rows, not from the server reply, so they
        // reflect whatever is checked when the answer arrives.
        final List<OrderGoodsItem> list = new ArrayList<OrderGoodsItem>();
        for (CartItemTag ct : cart.cartRows) {
            if (ct.checked) {
                OrderGoodsItem item = new OrderGoodsItem();
                // Ids and the promotion id are sent as strings, built by concatenation with an
                // empty string.
                item.goods_id = "" + ct.item.goods_id;
                item.product_id = "" + ct.item.product_id;
                item.goods_name = ct.item.name;
                // Without a promotion the id is an empty string rather than null, and
                // promotion_price is left unset.
                item.promotion_id = ct.item.promotion_id != null ? "" + ct.item.promotion_id : "";
                item.goods_nums = ct.item.num;
                // The price comes from the cart's own rule for the price that applies to this
                // item.
                item.goods_price = cart.getEffectivePrice(ct.item);

                if (ct.item.promotion_id != null) {
                    item.promotion_price = String.valueOf(ct.item.promotion_price);
                }
                item.goods_img = ct.item.img;
                list.add(item);
            }
        }

        // A preview marked as a pre-order that carries both the parsed reply and the goods list
        // built above.
        OrderPreviewData preview = new OrderPreviewData();
        preview.isPreOrder = true;
        preview.preOrder = order;
        preview.goodsList = list;
        preview.fromFlag = "1";

        cart.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, preview);
    }

}
