/*
 * Handles the pre-order response. After dismissing the HUD it parses the reply. On success it
 * rebuilds the order lines from the currently selected cart entries and opens the order detail
 * page in pre-order mode. Failures and non-200 codes are shown as toasts.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;

import java.util.ArrayList;
import java.util.List;

class PreOrderCallback implements ResultCallback {

	final FragmentCart	cart;
	PreOrderCallback(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (cart.isAlive() && event != null && event.getExtra() != null) {
			com.bigkoo.svprogresshud.SVProgressHUD.dismiss(cart.getContext());
			if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper
						.getErrorMessage((String) event.getExtra()));
			} else {
				// Each "default": key is replaced with AddressItem.DEFAULT_X before parsing,
				// because default is a Java keyword and cannot be a field name.
				String json = ((String) event.getExtra())
						.replaceAll("\"default\":", AddressItem.DEFAULT_X);
				PreOrder preOrder = CommonUtils.fromJson(json,
						PreOrder.class);
				if (preOrder != null) {
					if (preOrder.code == 200) {
						// A 200 reply without data opens nothing and shows nothing.
						if (preOrder.data != null) {
							List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
							// The lines are rebuilt from the cart when the response arrives, the
							// same way CartCheckoutListener builds them, so any selection change
							// made while waiting is included.
							for (CartEntry entry : cart.items) {
								if (entry.selected) {
									OrderGoodsItem goodsItem = new OrderGoodsItem();
									goodsItem.goods_id = entry.item.goods_id + "";
									goodsItem.product_id = entry.item.product_id
											+ "";
									goodsItem.goods_name = entry.item.name;
									goodsItem.promotion_id = entry.item.promotion_id != null ? "" + entry.item.promotion_id
											: "";
									goodsItem.goods_nums = entry.item.num;
									goodsItem.goods_price = cart
											.calcPrice(entry.item);
									if (entry.item.promotion_id != null) {
										goodsItem.promotion_price = entry.item.promotion_price
												+ "";
									}
									goodsItem.goods_img = entry.item.img;
									goodsList.add(goodsItem);

								}
							}
							OrderPreviewData preOrderData = new OrderPreviewData();
							preOrderData.isPreOrder = true;
							preOrderData.preOrder = preOrder;
							preOrderData.goodsList = goodsList;
							// isPreOrder, the parsed reply, the lines and fromFlag all travel
							// together to FragmentMyOrderDetail as the pushed argument.
							preOrderData.fromFlag="1";
							cart.getContext().pushFragmentToBackStack(
									FragmentMyOrderDetail.class,
									preOrderData);
						}
					} else {
						ToastUtil.show(preOrder.message);
					}

				}
			}

		}
	}

}
