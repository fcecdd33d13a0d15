/*
 * Runs when the buy popup on the goods detail screen is confirmed, and sends one of two requests
 * depending on fragment.buyAction. BUYRIGHTNOW builds a single OrderGoodsItem and calls preOrder
 * with buyNowCallback. Any other value calls addToCart with cartCallback. Both branches log an
 * analytics event first and show the loading HUD after the request is issued.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.sample.ui.popup.ConfirmCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class GoodsDetailConfirmListener implements ConfirmCallback {

	final FragmentGoodsDetail fragment;
	GoodsDetailConfirmListener(FragmentGoodsDetail fr) {
		this.fragment = fr;
	}
	
	@Override
	public void onConfirm() {
		// Any action other than BUYRIGHTNOW, including null, takes the add-to-cart branch.
		if (fragment.buyAction == GoodsDetailAction.BUYRIGHTNOW)
		{
			MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_add_order");
			OrderGoodsItem orderItem = new OrderGoodsItem();
			orderItem.goods_id =  "" + fragment.goodsInfo.data.goods_id; 
			// The popup's spec index selects the product variant in goods_products.
			orderItem.product_id = "" + fragment.goodsInfo.data.goods_products.get(fragment.buyPopup.getSpecIndex()).product_id;
			orderItem.goods_name = fragment.goodsInfo.data.goods_name;
			// A null promotion id is sent as an empty string, the same rule the addToCart call
			// applies below.
			orderItem.promotion_id = fragment.goodsInfo.data.promotion_id != null ? "" + fragment.goodsInfo.data.promotion_id : "";
			orderItem.goods_nums = fragment.buyPopup.getQuantity();
			orderItem.goods_price = fragment.goodsInfo.data.sell_price.floatValue();
			if (fragment.goodsInfo.data.promotion_id != null && fragment.goodsInfo.data.promotion_price != null)
				orderItem.promotion_price = String.valueOf(fragment.goodsInfo.data.promotion_price);
			orderItem.goods_img = fragment.goodsInfo.data.goods_images != null && fragment.goodsInfo.data.goods_images.size() > 0 ? fragment.goodsInfo.data.goods_images.get(0) : "";
			
			List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
			goodsList.add(orderItem);
			
			ApiManager.getInstance().userOrderApi.preOrder(goodsList,
					null,
					fragment.buyNowCallback);
			// The HUD is shown after the call is queued, and both branches use the same loading
			// text.
			com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(fragment.getContext(), fragment.getString(R.string.loading));
		}
		else
		{
			MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_add_shoppingcart");
			ApiManager.getInstance().userOrderApi.addToCart(
					fragment.goodsInfo.data.promotion_id != null ? "" + fragment.goodsInfo.data.promotion_id : "",
					"" + fragment.goodsInfo.data.goods_products.get(fragment.buyPopup.getSpecIndex()).product_id,
					"" + fragment.goodsInfo.data.goods_id,
					fragment.buyPopup.getQuantity(), null, fragment.cartCallback);
			com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(fragment.getContext(), fragment.getString(R.string.loading));
		}
	}

}
