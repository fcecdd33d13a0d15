package com.sample.ui.v2;

import com.qx.starenjoyplus.PriceFormatter;

class GrouponCountdownTask implements Runnable {

    final GrouponViewHolder holder;
    final FragmentGoodsDetail2 fragment;

    GrouponCountdownTask(GrouponViewHolder owner, FragmentGoodsDetail2 _c) {
        holder = owner;
        fragment = _c;
    }


    @Override
    public void run() {
        int[] t = PriceFormatter.getCountdown(holder.fragment.goodsDetail.data.groupon.end_time);
        if(t==null){//no countdown
            holder.dayText.setText("x");
            holder.hourText.setText("x");
            holder.minuteText.setText("x");
            holder.secondText.setText("x");
        } else {
            holder.dayText.setText("" + t[0]);
            holder.hourText.setText("" + t[1]);
            holder.minuteText.setText("" + t[2]);
            holder.secondText.setText("" + t[3]);
        }

                holder.fragment.countdownHandler.removeCallbacks(holder.fragment.grouponCountdown);
                holder.fragment.countdownHandler.postDelayed(holder.fragment.grouponCountdown, 1000);

    }

};
