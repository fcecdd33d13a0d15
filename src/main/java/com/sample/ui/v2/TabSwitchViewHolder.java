/*
 * Switches the detail list between the text introduction tab and the picture tab. A tab click
 * flips the fragment's showIntro flag, disables the active tab, shows its underline and hides the
 * other one. It then makes the adapter rebind every item under the new flag.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

class TabSwitchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final FragmentGoodsDetail2 fragment;

    View introTab, picTab;
    View textLine, imgLine;

    /**
     * The tab enabled states and underlines are not set here, so they follow the layout until the
     * first click.
     */
    public TabSwitchViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;
        introTab = view.findViewById(R.id.tv_goodsintro);
        picTab = view.findViewById(R.id.tv_goodspic);
        textLine = view.findViewById(R.id.text_line);
        imgLine = view.findViewById(R.id.img_line);

        introTab.setOnClickListener(this);
        picTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goodsintro: {
                // The guard makes a click on the already active tab do nothing, so the list is not
                // refreshed needlessly.
                if (!fragment.showIntro) {
                    fragment.showIntro = true;
                    introTab.setEnabled(false);
                    picTab.setEnabled(true);
                    textLine.setVisibility(View.VISIBLE);
                    imgLine.setVisibility(View.INVISIBLE);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            break;
            case R.id.tv_goodspic: {
                if (fragment.showIntro) {
                    fragment.showIntro = false;
                    introTab.setEnabled(true);
                    picTab.setEnabled(false);
                    textLine.setVisibility(View.INVISIBLE);
                    imgLine.setVisibility(View.VISIBLE);
                    // notifyDataSetChanged rebinds all items in the list, not only this row.
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            break;

            default:
                break;
        }
    }

};
