/*
 * Builds the goods detail top row once, in its constructor. It binds the image slider, fills in
 * the title, and shows the promotion price when a promotion exists, otherwise the selling price.
 * It then shows the market price and a points discount line. For a promotion the purchase button
 * is shown and a countdown repeats every second, with TopCountdownRunnable calling startCountdown
 * again each time.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.sample.ui.banner.GoodsBannerBinder;

import in.srain.cube.views.banner.SliderBanner;

class TopViewHolder extends RecyclerView.ViewHolder{
    final FragmentGoodsDetail detail;

    /**
     * This initializer runs before the constructor, so the task is ready when startCountdown is
     * first called below.
     */
    Runnable countdownTask = new TopCountdownRunnable(this);

    TextView titleText;
    TextView newPriceText;
    TextView oldPriceText;
    TextView returnCashText;
    TextView discountText;
    TextView purchaseButton;

    /**
     * All data is read here and no bind method exists, so the row shows the goodsInfo that was
     * present when the holder was created.
     */
    public TopViewHolder(FragmentGoodsDetail detail, View v) {
        super(v);

        this.detail = detail;

        SliderBanner sliderBanner = (SliderBanner)v.findViewById(R.id.slider_banner);
        sliderBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        GoodsBannerBinder binder = new GoodsBannerBinder(sliderBanner, detail);
        binder.bind(detail.goodsInfo.data.goods_images);

        titleText = (TextView)v.findViewById(R.id.tv_title);
        newPriceText = (TextView)v.findViewById(R.id.tv_newprice);
        oldPriceText = (TextView)v.findViewById(R.id.tv_oldprice);
        returnCashText = (TextView)v.findViewById(R.id.tv_play_returncash);
        discountText = (TextView)v.findViewById(R.id.tv_play_discount);
        purchaseButton = (TextView)v.findViewById(R.id.bt_quickpurchase);

        v.findViewById(R.id.rl_rule).setOnClickListener(new RuleClickListener(this, detail));

        titleText.setText(detail.goodsInfo.data.goods_name);
        float price = detail.goodsInfo.data.sell_price;
        // Any non-null promotion_id switches the displayed price to promotion_price and starts the
        // countdown.
        if(detail.goodsInfo.data.promotion_id != null) {
            price = detail.goodsInfo.data.promotion_price;
            purchaseButton.setVisibility(View.VISIBLE);
            startCountdown();
        } else {
            purchaseButton.setVisibility(View.GONE);
        }

        // Each price is set with two sizes from dimension resources, truncated to int pixels, plus
        // the money prefix. The final flag is false for the new price and true for the market
        // price.
        PriceFormatter.setPriceText(newPriceText, (int) detail.getResources().getDimension(R.dimen.p32), detail.getString(R.string.money_pefix), (int) detail.getResources().getDimension(R.dimen.p54), price, false);
        PriceFormatter.setPriceText(oldPriceText, (int) detail.getResources().getDimension(R.dimen.p28), detail.getString(R.string.money_pefix), (int) detail.getResources().getDimension(R.dimen.p36), detail.goodsInfo.data.market_price.floatValue(), true);

        // Both format arguments are passed as strings. The second is point divided by standard, or
        // "0" when standard is 0 or less, which avoids dividing by zero.
        String discount = String.format(detail.getString(R.string.goodsdetail_cash_discount), detail.goodsInfo.data.point + "", (detail.goodsInfo.data.standard > 0 ? detail.goodsInfo.data.point / detail.goodsInfo.data.standard : 0) + "");
        discountText.setText(discount);
    }

    void startCountdown() {
        purchaseButton.setText(PriceFormatter.getCountdownText());
        // Clearing any pending post first means repeated calls keep a single one-second loop
        // instead of stacking several.
        detail.handler.removeCallbacks(countdownTask);
        detail.handler.postDelayed(countdownTask, 1000);
    }
}
