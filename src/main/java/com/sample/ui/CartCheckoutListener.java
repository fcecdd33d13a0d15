/*
 * Turns the selected cart entries into order lines and requests a pre-order with them, showing a
 * progress HUD until the cart's preOrderCallback answers. If any selected entry exceeds its
 * purchase limit, it stops with a toast before sending anything.
 */
package com.sample.ui;

import android.view.View;

import app.common.ToastUtil;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class CartCheckoutListener implements View.OnClickListener {

	final FragmentCart	cart;

	CartCheckoutListener(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_submmit");
    	// An empty cart does nothing. If entries exist but none is selected, the request is still
    	// sent with an empty list.
    	if (cart.items.size() > 0) {
    		List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
			for (CartEntry entry : cart.items) {
				if (entry.selected) {
					// A max_buy of zero or less means no limit. For example, max_buy 3 with num 4
					// shows the toast and aborts the whole checkout, even if other lines are
					// valid.
					if (entry.item.max_buy>0&&entry.item.num>entry.item.max_buy)
		    		{
		    			ToastUtil.showRes(R.string.max_buy_num);
		    			return;
		    		}
				
					OrderGoodsItem goodsItem = new OrderGoodsItem();
					goodsItem.goods_id = entry.item.goods_id + "";
					goodsItem.product_id = entry.item.product_id + "";
					goodsItem.goods_name = entry.item.name;
					// Ids are sent as strings, and the promotion id is an empty string when the
					// entry has none.
					goodsItem.promotion_id = entry.item.promotion_id != null ? "" + entry.item.promotion_id : "";
					goodsItem.goods_nums = entry.item.num;
					// The line price is whatever FragmentCart.calcPrice returns for the item.
					goodsItem.goods_price = cart.calcPrice(entry.item);
					if (entry.item.promotion_id != null) {
						goodsItem.promotion_price = entry.item.promotion_price + "";
					}
					goodsItem.goods_img = entry.item.img;
					goodsList.add(goodsItem);

				}
			}
			//开始拿着goodsList拉取预订单。。
			ApiManager.getInstance().userOrderApi
					.preOrder(goodsList, null, cart.preOrderCallback);
			// The HUD is shown right after the request is issued.
			com.bigkoo.svprogresshud.SVProgressHUD.show(cart.getContext());
		}
	}

}
