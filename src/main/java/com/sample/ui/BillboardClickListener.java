/*
 * Handles taps on the two billboard entries of the home list. It logs an analytics event and opens
 * the billboard screen with the list type that matches the tapped view.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class BillboardClickListener implements View.OnClickListener {
    final BillboardViewHolder holder;

    BillboardClickListener(BillboardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // One listener instance serves both entries, so the tapped view's id picks the branch. Any
        // other id falls through with no event and no navigation.
        if(v.getId() == R.id.rl_newgoods) {
            MobclickAgent.onEvent(ThisApplication.context, "home_click_new");
            // The fragment is pushed onto the back stack, so going back returns to the home list.
            holder.home.getContext().pushFragmentToBackStack(FragmentBillboard.class, BillboardType.NEWGOODS);
        } else if(v.getId() == R.id.rl_hotgoods) {
            MobclickAgent.onEvent(ThisApplication.context, "home_click_hot");
            holder.home.getContext().pushFragmentToBackStack(FragmentBillboard.class, BillboardType.HOTGOODS);
        }
    }
}
