/*
 * Home list row for the slider banner. When the home data has banners, it stretches the banner to
 * fill the row and hands the banner list to a HomeBannerController.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;

import in.srain.cube.views.banner.SliderBanner;

class BannerViewHolder extends RecyclerView.ViewHolder {
    final FragmentPrettyGoodsHomeList fragment;

    public BannerViewHolder(FragmentPrettyGoodsHomeList fragment2, View itemView) {
        super(itemView);
        this.fragment = fragment2;
        // With an empty banner list the row is left as inflated, with no controller attached.
        if (fragment2.home.data.banner.size() > 0) {
            SliderBanner banner = (SliderBanner) itemView.findViewById(R.id.slider_banner);
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            new HomeBannerController(banner, fragment2).setBanners(fragment2.home.data.banner);
        }
    }
}
