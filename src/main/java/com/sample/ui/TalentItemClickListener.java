/*
 * Opens the master activity for a tapped talent row, passing the talent's id as the master_id
 * extra.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.TalentItem;
import com.sample.ui.v2.ActivityMaster;

class TalentItemClickListener implements View.OnClickListener {


    final TalentItemViewHolder holder;

    final FragmentTalentmore fragment;

    final View view;


    TalentItemClickListener(TalentItemViewHolder holder, FragmentTalentmore fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        // In this list the row tag indexes talents directly, because there is no header offset as
        // in the detail list.
        TalentItem item = holder.fragment.talents.get((Integer) view.getTag());
        Intent intent = new Intent(holder.fragment.getActivity(), ActivityMaster.class);
        intent.putExtra("master_id", item.talent_id);
        holder.fragment.getContext().startActivity(intent);
    }


}
