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
    	if (cart.items.size() > 0) {
    		List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
			for (CartEntry e : cart.items) {
				if (e.selected) {
					if (e.item.max_buy>0&&e.item.num>e.item.max_buy)
		    		{
		    			ToastUtil.showRes(R.string.max_buy_num);
		    			return;
		    		}
				
					OrderGoodsItem goodsItem = new OrderGoodsItem();
					goodsItem.goods_id = e.item.goods_id + "";
					goodsItem.product_id = e.item.product_id + "";
					goodsItem.goods_name = e.item.name;
					goodsItem.promotion_id = e.item.promotion_id != null ? "" + e.item.promotion_id : "";
					goodsItem.goods_nums = e.item.num;
					goodsItem.goods_price = cart.calcPrice(e.item);
					if (e.item.promotion_id != null) {
						goodsItem.promotion_price = e.item.promotion_price + "";
					}
					goodsItem.goods_img = e.item.img;
					goodsList.add(goodsItem);

				}
			}
			//开始拿着goodsList拉取预订单。。
			ApiManager.getInstance().userOrderApi
					.preOrder(goodsList, null, cart.preOrderCallback);
			com.bigkoo.svprogresshud.SVProgressHUD.show(cart.getContext());
		}
	}

}
