/*
 * Holder for the top row of goods detail. Its constructor builds all content once from
 * detail.goodsDetail.data: image banner, brand, title, prices, VIP rule link, points discount
 * text, and either a group-buy panel or the ordinary rule and price area. The group-buy panel
 * appears when groupon is present and fromCopy is false, the same condition GoodsDetailAdapter
 * uses to add its groupon rows. A promotion price starts startCountdown, which refreshes the
 * countdown label and posts CountdownRunnable on the fragment's mainHandler again each second.
 */
package com.sample.ui.v2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.PriceFormatter;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.SliderBanner;

class GoodsTopHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	/** 顶部状态栏 */
	View topLayout;

	/** 顶部状态文字 */
	TextView topStateText;
	/** 顶部提示文字 */
	TextView topHintText;
	/** 品牌图片 */
	CubeImageView brandImage;
	/** 品牌名称 */
	TextView brandNameText;
	/** 标签 */
	TextView labelText;

	/** VIP优惠规则父布局 */
	View rulePointsLayout;
	
	/**拼购控件 */
	View grouponLayout;
	TextView  grouponHintText,grouponLine1Text,grouponLine2Text,titleText;
	TextView oldPriceText;

	TextView newPriceText, cashReturnText, discountText, quickPurchaseText;

	final FragmentGoodsDetail2 detail;

	/** Constructor */
	public GoodsTopHolder(final FragmentGoodsDetail2 detail, View view) {
		super(view);
		this.detail = detail;

		// The banner is forced to fill its RelativeLayout parent.
		SliderBanner banner = (SliderBanner) view.findViewById(R.id.slider_banner);
		banner.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// The controller is not stored; banner images are set only once, from goods_images.
		GoodsBannerController goodsBannerController = new GoodsBannerController(
				banner, detail);
		goodsBannerController
				.updateBanners(detail.goodsDetail.data.goods_images);

		titleText = (TextView) view.findViewById(R.id.tv_title);
		newPriceText = (TextView) view.findViewById(R.id.tv_newprice);
		oldPriceText = (TextView) view.findViewById(R.id.tv_oldprice);
		cashReturnText = (TextView) view.findViewById(R.id.tv_play_returncash);
		discountText = (TextView) view.findViewById(R.id.tv_play_discount);
		quickPurchaseText = (TextView) view.findViewById(R.id.bt_quickpurchase);

		topStateText = (TextView) view.findViewById(R.id.tv_top_state);
		topHintText = (TextView) view.findViewById(R.id.tv_top_hint);
		brandNameText = (TextView) view.findViewById(R.id.tv_brand);
		this.labelText = (TextView) view.findViewById(R.id.tv_label);
		this.brandImage = (CubeImageView) view.findViewById(R.id.img_brand);
		this.topLayout = view.findViewById(R.id.rl_top);
        this.rulePointsLayout = view.findViewById(R.id.ll_rulepoints);
        
        this.grouponLayout=view.findViewById(R.id.ll_groupon);
        this.grouponHintText=(TextView) view.findViewById(R.id.tv_groupon_ovalhint);
        this.grouponLine1Text=(TextView) view.findViewById(R.id.tv_groupon_line1);
        this.grouponLine2Text=(TextView) view.findViewById(R.id.tv_groupon_line2);
		
		// 填充品牌信息
		if (detail.goodsDetail.data != null && detail.goodsDetail.data.brand != null) {
			// Both brand views are hidden when there is no brand.
			brandImage.loadImage(detail.photoImageLoader, detail.goodsDetail.data.brand.brand_thumb);
			brandNameText.setText(detail.goodsDetail.data.brand.brand_name);
		} else {
			brandImage.setVisibility(View.GONE);
			brandNameText.setVisibility(View.GONE);
		}
		
		
		// This is the same condition that makes GoodsDetailAdapter add the groupon rows, so the
		// panel and those rows appear together.
		if(detail.goodsDetail.data!=null && detail.goodsDetail.data.groupon!=null && !detail.fromCopy){
			
		    // In group-buy mode the VIP rules and the regular price split area are hidden.
		    rulePointsLayout.setVisibility(View.GONE);
	        view.findViewById(R.id.rl_1).setVisibility(View.GONE);
	        view.findViewById(R.id.v_split_price).setVisibility(View.GONE);
		    
		    grouponLayout.setVisibility(View.VISIBLE);
		    grouponHintText.setVisibility(View.VISIBLE);
		    // remaining starts at the group size. Example: groupon_count 5, an owner and 2 joiners
		    // gives 5 − 1 − 2 = 2.
		    int remaining=detail.goodsDetail.data.groupon.groupon_count;
		    //给出拼团信息
			if (detail.goodsDetail.data.groupon.userinfo != null) {
                // Without an owner nothing is subtracted, even if joiners exist.
                if (detail.goodsDetail.data.groupon.userinfo.owner != null) {
                    remaining -= 1;
                    if (detail.goodsDetail.data.groupon.userinfo.join != null) {
                        remaining -= detail.goodsDetail.data.groupon.userinfo.join.size();
                    }
                }
    			// Statuses 0, 1 and 2 choose the open-ok, join-ok and join-fail texts. Any other
    			// status leaves the top texts and the hint text as they are in the layout.
    			switch (detail.goodsDetail.data.groupon.userinfo.status) {
    			case 0:
    				topStateText.setText(R.string.groupon_status_open_ok);
    				topHintText.setText(R.string.groupon_invite_friends);
    				grouponHintText.setText(String.format(detail.getString(R.string.groupon_hint_line0_1), remaining));
    				// The hint is marked selected for status 0 and for the not-joined branch, and
    				// unselected for statuses 1 and 2.
    				grouponHintText.setSelected(true);
    				break;
    			case 1:
    				topStateText.setText(R.string.groupon_status_join_ok);
    				topHintText.setText(R.string.groupon_look_other);
    				grouponHintText.setText(String.format(detail.getString(R.string.groupon_hint_line0_0), detail.goodsDetail.data.groupon.groupon_count));
    				grouponHintText.setSelected(false);
    				break;
    			case 2:
    				topStateText.setText(R.string.groupon_status_join_fail);
    				topHintText.setText(R.string.groupon_look_other);
    				grouponHintText.setText(String.format(detail.getString(R.string.groupon_hint_line0_1), remaining));
    				grouponHintText.setSelected(false);
    				break;
    			}
			}else {
			    // With no userinfo the top status bar is hidden and one place is subtracted; a
			    // group of 5 shows 4.
			    topLayout.setVisibility(View.GONE);
			    remaining -= 1;
                grouponHintText.setText(String.format(detail.getString(R.string.groupon_hint_line0_0), detail.goodsDetail.data.groupon.groupon_count));
                grouponHintText.setSelected(true);
            }
    		
			grouponLine1Text.setText(String.format(detail.getString(R.string.groupon_hint_line1), 
					remaining, 48));
			grouponLine2Text.setText(String.format(detail.getString(R.string.groupon_hint_line2),
					detail.goodsDetail.data.sell_nums));

		}else {
		    // Ordinary goods: the status bar and group-buy views are hidden, and the rule and
		    // price areas are shown.
		    topLayout.setVisibility(View.GONE);
		    rulePointsLayout.setVisibility(View.VISIBLE);
		  
	        view.findViewById(R.id.rl_1).setVisibility(View.VISIBLE);
	       
	        view.findViewById(R.id.v_split_price).setVisibility(View.VISIBLE);
		    
		    grouponLayout.setVisibility(View.GONE);
		    grouponHintText.setVisibility(View.GONE);
		}

		// 点击VIP优惠政策
		view.findViewById(R.id.rl_rule).setOnClickListener(
				new RuleClickListener(this, detail));

		titleText.setText(detail.goodsDetail.data.goods_name);
		float showPrice = detail.goodsDetail.data.sell_price;// 商城价格
		// A non-null promotion_id switches the shown price to promotion_price and shows the
		// countdown label; otherwise sell_price stays.
		if (detail.goodsDetail.data.promotion_id != null
				&& detail.goodsDetail.data.promotion_id != null) {// 正在进行秒杀活动
			showPrice = detail.goodsDetail.data.promotion_price;// 秒杀价格
			quickPurchaseText.setVisibility(View.VISIBLE);
			// refreshRunnable already exists here, because field initializers run right after
			// super() and before the rest of the constructor body.
			startCountdown(); // 启动秒杀结束时间
		} else {
			quickPurchaseText.setVisibility(View.GONE);
		}
		// The sale price uses a prefix size of p32 and a number size of p54. The last argument is
		// false here and true for the market price below.
		PriceFormatter.setPriceText(newPriceText, (int) detail.getResources()
						.getDimension(R.dimen.p32), detail.getString(R.string.money_pefix), 
						(int) detail.getResources().getDimension(R.dimen.p54), showPrice,
						false);// 售价
		PriceFormatter.setPriceText(oldPriceText, (int) detail.getResources()
						.getDimension(R.dimen.p28), detail.getString(R.string.money_pefix), 
						(int) detail.getResources().getDimension(R.dimen.p36),
						detail.goodsDetail.data.market_price.floatValue(), true);// 市场价格

		// Example: point 100 and standard 10 give "100" and "10". A standard of 0 or below gives
		// "0" and avoids the division.
		String text = String.format(
				detail.getString(R.string.goodsdetail_cash_discount), "" + detail.goodsDetail.data.point,
				(detail.goodsDetail.data.standard > 0 ? detail.goodsDetail.data.point
						/ detail.goodsDetail.data.standard : 0) + "");
		discountText.setText(text);
	}

	/** 秒杀倒计时操作变量 */
	Runnable refreshRunnable = new CountdownRunnable(this);

	/** 启动秒杀的倒计时 */
	void startCountdown() {
		// The label is refreshed from PriceFormatter on every tick.
		quickPurchaseText.setText(PriceFormatter.getCountdownText());
		// Removing the pending task before posting keeps a single refresh queued, so the
		// constructor call and each tick do not stack up.
		detail.mainHandler.removeCallbacks(refreshRunnable);
		// Each run calls back into this method, so the refresh repeats every 1000 ms for as long
		// as the handler keeps the task.
		detail.mainHandler.postDelayed(refreshRunnable, 1000);
	}
}
