/*
 * Handles the pre-order reply to an immediate purchase. On code 200 with data, it rebuilds the
 * ordered goods item from the fragment's goodsDetail and the still-open spec popup. It then wraps
 * the item with the parsed PreOrder in an OrderPreviewData and opens FragmentMyOrderDetail with
 * it. Past the early return, whatever the outcome, it dismisses the loading HUD and the spec popup
 * and clears the popup reference.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.user.PreOrder;
import com.sample.ui.FragmentMyOrderDetail;
import com.sample.ui.OrderPreviewData;

import java.util.ArrayList;
import java.util.List;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class PreOrderCallback2 implements ResultCallback{

    final FragmentGoodsDetail2 fragment;

    PreOrderCallback2(FragmentGoodsDetail2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(ResultEvent result) {
        if (!fragment.isAlive() || result == null || result.getExtra()==null) return;

            if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                ToastUtil.show( ErrorHelper.getErrorMessage((String) result.getExtra()) );
            } else {
                String json = (String) result.getExtra();
                // replaceAll takes its first argument as a regex and its second as replacement
                // text; the key has no special characters and so matches literally, but a $ or
                // backslash in DEFAULT_X would be interpreted.
                json = json.replaceAll("\"default\":", AddressItem.DEFAULT_X);	//default是java语言的关键字，不能用做成员变量
                PreOrder preOrder = CommonUtils.fromJson(json, PreOrder.class);

                if(preOrder!=null){
                    // A 200 code with null data shows nothing beyond the cleanup at the end.
                    if(preOrder.code == 200){
                        if(preOrder.data!= null){
                            OrderGoodsItem goods = new OrderGoodsItem();
                            goods.goods_id = fragment.goodsDetail.data.goods_id+"";
                            // The spec index and quantity come from the popup, which is why the
                            // popup is dismissed only at the end.
                            goods.product_id = fragment.goodsDetail.data.goods_products.get(fragment.specPopup.getSpecIndex()).product_id+"";
                            goods.goods_name = fragment.goodsDetail.data.goods_name;
                            goods.promotion_id = (fragment.goodsDetail.data.promotion_id != null ? ""+fragment.goodsDetail.data.promotion_id : "");
                            goods.goods_nums = fragment.specPopup.getQuantity();
                            goods.goods_price = fragment.goodsDetail.data.sell_price.floatValue();
                            if (fragment.goodsDetail.data.promotion_id != null){
                                if(fragment.goodsDetail.data.promotion_id != null && fragment.goodsDetail.data.promotion_id != null){
                                    goods.promotion_price = fragment.goodsDetail.data.promotion_price + "";
                                }
                            }

                            boolean isGroupon=false;
                            // The groupon price applies only when the page was not opened as a
                            // copy; otherwise the sell price stays and isGroupon remains false.
                            if(fragment.goodsDetail.data.groupon!=null && !fragment.fromCopy) {
                                goods.goods_price = fragment.goodsDetail.data.groupon.groupon_price.floatValue();
                                isGroupon = true;
                            }
                            // An empty image list gives an empty string.
                            goods.goods_img = fragment.goodsDetail.data.goods_images.size() > 0 ? fragment.goodsDetail.data.goods_images.get(0) : "";


                            List<OrderGoodsItem> goodslist = new ArrayList<OrderGoodsItem>();
                            goodslist.add(goods);
                            //===================跳转
                            OrderPreviewData preview = new OrderPreviewData();
                            preview.isPreOrder = true;
                            preview.preOrder = preOrder;
                            preview.goodsList = goodslist;
                            preview.fromFlag = "2";
                            preview.isGroupon = isGroupon;
                            fragment.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, preview);
                            //===================跳转结束
                        }

                    }else{
                        ToastUtil.show(  preOrder.message);
                    }
                }
            }
            // This cleanup also runs for failed statuses and non-200 codes, so specPopup must
            // still be set here; a null popup would throw on dismiss.
            SVProgressHUD.dismiss(fragment.getContext());
            fragment.specPopup.dismiss();
            fragment.specPopup = null;

    }
};
