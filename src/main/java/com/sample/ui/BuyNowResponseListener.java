/*
 * Handles the server reply to a buy-now pre-order request. A failed status or a non-200 code ends
 * in a toast. On success with data, it rebuilds the single ordered item from the fragment's
 * goodsInfo and the buy popup's chosen spec and quantity. It then wraps that item with the
 * pre-order reply in an OrderPreviewData and pushes FragmentMyOrderDetail. Whenever a payload
 * arrives, the progress HUD is hidden and the buy popup is dismissed and cleared at the end.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;

import java.util.ArrayList;
import java.util.List;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class BuyNowResponseListener implements ResultCallback {

	final FragmentGoodsDetail fragment;
	BuyNowResponseListener(FragmentGoodsDetail fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		}
		else
		{
			final String content = (String) event.getExtra();
			// "default" is renamed before parsing so it can map to a Java field
			final String json = content.replaceAll("\"default\":", AddressItem.DEFAULT_X);
			final PreOrder rsp = CommonUtils.fromJson(json, PreOrder.class);
			if (rsp != null)
			{
				if (rsp.code == 200)
				{
					if (rsp.data != null)
					{
						OrderGoodsItem orderItem = new OrderGoodsItem();
						orderItem.goods_id = "" + fragment.goodsInfo.data.goods_id;
						// getSpecIndex indexes goods_products, so the chosen spec decides which
						// product_id is ordered.
						orderItem.product_id = "" + fragment.goodsInfo.data.goods_products.get(fragment.buyPopup.getSpecIndex()).product_id;
								orderItem.goods_name = fragment.goodsInfo.data.goods_name;
						// A missing promotion is sent as an empty string, and promotion_price is
						// set only when both the promotion id and the price exist.
						orderItem.promotion_id = fragment.goodsInfo.data.promotion_id != null ? "" + fragment.goodsInfo.data.promotion_id : "";
						orderItem.goods_nums = fragment.buyPopup.getQuantity();
						orderItem.goods_price = fragment.goodsInfo.data.sell_price.floatValue();
						if (fragment.goodsInfo.data.promotion_id != null && fragment.goodsInfo.data.promotion_price != null)
							orderItem.promotion_price = String.valueOf(fragment.goodsInfo.data.promotion_price);
						// The first image is used as the cover; a null or empty list gives an
						// empty string.
						orderItem.goods_img = fragment.goodsInfo.data.goods_images != null && fragment.goodsInfo.data.goods_images.size() > 0 ? fragment.goodsInfo.data.goods_images.get(0) : "";
						
						List<OrderGoodsItem> goodsList = new ArrayList<OrderGoodsItem>();
						goodsList.add(orderItem);
						
						OrderPreviewData data = new OrderPreviewData();
			    		data.isPreOrder = true;
			    		data.preOrder = rsp;
			    		data.goodsList = goodsList;
			    		data.fromFlag = "2";
			    		fragment.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, data);
					}
				}
				else
				{
					ToastUtil.show(rsp.message);
				}
			}
		}
		
		// These steps run after failures as well as success, so the HUD and the popup close either
		// way.
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
		
		fragment.buyPopup.dismiss();
		fragment.buyPopup = null;
	}

}
