/*
 * Builds the home list's top banner row: when the home data has at least one banner, the slider is
 * stretched to fill its row and handed to a binder along with the banner list. With no banners the
 * row keeps its inflated layout unbound.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;
import com.sample.ui.banner.HomeBannerBinder;

import in.srain.cube.views.banner.SliderBanner;

class BannerViewHolder extends RecyclerView.ViewHolder{
    final FragmentHome home;

    public BannerViewHolder(FragmentHome home, View v) {
        super(v);

        this.home = home;

        // A null or empty banner list returns before the slider is looked up, so nothing is bound.
        if(home.homeData.data.banner == null || home.homeData.data.banner.size() <= 0) {
            return;
        }

        // top banner
        SliderBanner sliderBanner = (SliderBanner)v.findViewById(R.id.slider_banner);
        sliderBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The binder gets the fragment as well as the slider, and binding happens once here in the
        // constructor rather than on each adapter bind.
        HomeBannerBinder binder = new HomeBannerBinder(sliderBanner, home);
        binder.bind(home.homeData.data.banner);
    }
}
