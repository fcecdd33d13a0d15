/*
 * Holds the billboard row of the home list and wires its two entries to one shared click listener.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

class BillboardViewHolder extends RecyclerView.ViewHolder{
    final FragmentHome home;
    /**
     * This initializer runs before the constructor body, so home is still null here. The listener
     * only reads holder.home when clicked, and by then it has been assigned.
     */
    View.OnClickListener clickListener = new BillboardClickListener(this);

    public BillboardViewHolder(FragmentHome home, View v) {
        super(v);

        this.home = home;

        v.findViewById(R.id.rl_newgoods).setOnClickListener(clickListener);
        v.findViewById(R.id.rl_hotgoods).setOnClickListener(clickListener);
    }
}
