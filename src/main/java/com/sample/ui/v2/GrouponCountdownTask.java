/*
 * Updates the groupon countdown once a second. It turns the groupon end time into day, hour,
 * minute and second values on the holder's text views, then reschedules itself on the fragment's
 * countdownHandler.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.PriceFormatter;

class GrouponCountdownTask implements Runnable {

    final GrouponViewHolder holder;
    final FragmentGoodsDetail2 fragment;

    GrouponCountdownTask(GrouponViewHolder owner, FragmentGoodsDetail2 fragment) {
        holder = owner;
        this.fragment = fragment;
    }


    @Override
    public void run() {
        int[] countdown = PriceFormatter.getCountdown(holder.fragment.goodsDetail.data.groupon.end_time);
        // A null result from getCountdown shows "x" in all four fields.
        if(countdown==null){//no countdown
            holder.dayText.setText("x");
            holder.hourText.setText("x");
            holder.minuteText.setText("x");
            holder.secondText.setText("x");
        } else {
            holder.dayText.setText("" + countdown[0]);
            holder.hourText.setText("" + countdown[1]);
            holder.minuteText.setText("" + countdown[2]);
            holder.secondText.setText("" + countdown[3]);
        }

                // Removing pending posts first keeps a single tick queued, so the task is not
                // scheduled twice per second.
                holder.fragment.countdownHandler.removeCallbacks(holder.fragment.grouponCountdown);
                holder.fragment.countdownHandler.postDelayed(holder.fragment.grouponCountdown, 1000);

    }

};
