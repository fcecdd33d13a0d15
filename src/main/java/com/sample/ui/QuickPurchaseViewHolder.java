/*
 * Builds the home list's quick-purchase row. It shows a countdown on the purchase button that is
 * reposted every second through the fragment's handler, and binds the promotion slider to the
 * title and button. When there are no promotions the row is left unbound and no countdown starts.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.sample.ui.banner.QuickPurchaseBannerBinder;

import in.srain.cube.views.banner.SliderBanner;

class QuickPurchaseViewHolder extends RecyclerView.ViewHolder{
    final FragmentHome home;
    /**
     * Field initializers run before the constructor body, so this task exists before
     * startCountdown first posts it.
     */
    Runnable countdownTask = new DelayedRefresh(this);
    TextView titleText;
    TextView purchaseButton;

    public QuickPurchaseViewHolder(FragmentHome home, View v) {
        super(v);

        this.home = home;

        if(home.homeData.data.promotion == null || home.homeData.data.promotion.size() <= 0) {
            // The early return leaves titleText and purchaseButton null, so startCountdown must
            // not be called on such a holder.
            return;
        }

        titleText = (TextView)v.findViewById(R.id.tv_quickpurchase);
        purchaseButton = (TextView)v.findViewById(R.id.bt_quickpurchase);

        startCountdown();

        // promotion banner
        SliderBanner sliderBanner = (SliderBanner)v.findViewById(R.id.slider_banner);
        sliderBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The binder gets the title and button views, so the slider can update them.
        QuickPurchaseBannerBinder binder = new QuickPurchaseBannerBinder(sliderBanner, home, titleText, purchaseButton);
        binder.bind(home.homeData.data.promotion);
    }

    void startCountdown() {
        purchaseButton.setText(PriceFormatter.getCountdownText());
        // Removing before posting keeps at most one pending post of this task on the handler,
        // however often this is called.
        home.handler.removeCallbacks(countdownTask);
        home.handler.postDelayed(countdownTask, 1000);
    }
}
