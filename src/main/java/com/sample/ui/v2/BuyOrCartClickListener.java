/*
 * Runs when the user confirms the spec popup, and chooses between immediate purchase and
 * add-to-cart from the fragment's pendingAction. Both paths read the chosen spec index and
 * quantity from specPopup and the product data from goodsDetail. Each logs an analytics event and
 * fires an API call whose reply goes to the fragment's preOrderCallback or addCartCallback. It
 * then shows a loading HUD while that reply is pending.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.sample.ui.popup.ConfirmCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class BuyOrCartClickListener implements ConfirmCallback {

    final FragmentGoodsDetail2 fragment;

    BuyOrCartClickListener(FragmentGoodsDetail2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onConfirm() {
        // Any value other than BUYRIGHTNOW, Add2Cart included, takes the cart branch below.
        if(fragment.pendingAction == PurchaseType.BUYRIGHTNOW) {
            MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_add_order");

            OrderGoodsItem goods = new OrderGoodsItem();
            goods.goods_id = fragment.goodsDetail.data.goods_id + "";
            // The spec index picks the product variant; an index outside goods_products throws
            // IndexOutOfBoundsException.
            goods.product_id = fragment.goodsDetail.data.goods_products.get(fragment.specPopup.getSpecIndex()).product_id + "";
            goods.goods_name = fragment.goodsDetail.data.goods_name;
            goods.promotion_id = fragment.goodsDetail.data.promotion_id != null ? "" + fragment.goodsDetail.data.promotion_id : "";
            goods.goods_nums = fragment.specPopup.getQuantity();
            // The sell price is the default; when a groupon exists, its price replaces it below.
            goods.goods_price = fragment.goodsDetail.data.sell_price.floatValue();
            if (fragment.goodsDetail.data.promotion_id != null) {
                if (fragment.goodsDetail.data.promotion_id != null && fragment.goodsDetail.data.promotion_id != null) {
                    goods.promotion_price = fragment.goodsDetail.data.promotion_price + "";
                }
            }
            if(fragment.goodsDetail.data.groupon!=null) {
                goods.goods_price = fragment.goodsDetail.data.groupon.groupon_price.floatValue();
            }
            // An empty image list gives an empty string instead of an exception.
            goods.goods_img = fragment.goodsDetail.data.goods_images.size() > 0 ? fragment.goodsDetail.data.goods_images.get(0) : "";

            List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
            goodsList.add(goods);
            // A single-item list is sent, so one product with its chosen quantity forms the whole
            // pre-order.
            ApiManager.getInstance().userOrderApi.preOrder(goodsList, null, fragment.preOrderCallback);
            SVProgressHUD.showWithStatus(fragment.getContext(), fragment.getString(R.string.loading));

        } else {//add to shopping cart
            MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_add_shoppingcart");
            // Arguments are the promotion id (empty when absent), the product id of the chosen
            // spec, the goods id and the quantity; the ids become strings by concatenation with
            // "".
            ApiManager.getInstance().userOrderApi.addToCart(fragment.goodsDetail.data.promotion_id != null ? "" + fragment.goodsDetail.data.promotion_id : "", "" + fragment.goodsDetail.data.goods_products.get(fragment.specPopup.getSpecIndex()).product_id, "" + fragment.goodsDetail.data.goods_id, fragment.specPopup.getQuantity(), null, fragment.addCartCallback);
            SVProgressHUD.showWithStatus(fragment.getContext(), fragment.getString(R.string.loading));
        }

    }
};
