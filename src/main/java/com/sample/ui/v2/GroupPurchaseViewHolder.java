/*
 * Home list row for group-purchase offers. When the home data has groupons, it connects a slider
 * banner, the quick-purchase text and the buy button to a GrouponBannerController.
 * refreshCountdown writes the countdown text and re-posts countdownTask, so once started it
 * repeats about every second.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;

import in.srain.cube.views.banner.SliderBanner;

class GroupPurchaseViewHolder extends RecyclerView.ViewHolder {
    final FragmentPrettyGoodsHomeList fragment;
    /**
     * One runnable instance is kept so removeCallbacks can find and cancel a pending tick.
     */
    Runnable countdownTask = new CountdownRunnable2(this);
    TextView quickPurchaseText;
    TextView buyButtonText;

    public GroupPurchaseViewHolder(FragmentPrettyGoodsHomeList fragment2, View itemView) {
        super(itemView);
        this.fragment = fragment2;
        if (fragment2.home.data.groupon.size() > 0) {
            quickPurchaseText = (TextView) itemView.findViewById(R.id.tv_quickpurchase);
            buyButtonText = (TextView) itemView.findViewById(R.id.bt_quickpurchase);
            SliderBanner banner = (SliderBanner) itemView.findViewById(R.id.slider_banner);
            banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            new GrouponBannerController(banner, fragment2, quickPurchaseText, buyButtonText).updateGroupons(fragment2.home.data.groupon);
        }
    }

    /**
     * Needs buyButtonText, which is only assigned when the groupon list is non-empty.
     */
    void refreshCountdown() {
        buyButtonText.setText(PriceFormatter.getCountdownText());
        // Removing before posting keeps at most one pending tick, so repeated calls do not stack
        // timers.
        fragment.handler.removeCallbacks(countdownTask);
        fragment.handler.postDelayed(countdownTask, 1000);
    }
}
