/*
 * Builds the empty-state row for the talent list adapter: an icon and a message, with the action
 * button hidden.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class EmptyViewHolder2 extends RecyclerView.ViewHolder {


    final FragmentTalentmore fragment;


    public EmptyViewHolder2(FragmentTalentmore fragment, View view) {
        super(view);
        this.fragment = fragment;
        // Setting the row's height to the list's current height makes the single empty row fill
        // the visible list; the height is read once, when the holder is created.
        itemView.getLayoutParams().height = fragment.listView.getHeight();
        ((ImageView) itemView.findViewById(R.id.img_empty)).setImageResource(R.drawable.emptyicon_focusedtalent);
        ((TextView) itemView.findViewById(R.id.tv_empty_content)).setText(fragment.getString(R.string.empty_focusedtalent));
        itemView.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
    }


}
