/*
 * Shows the goods picture section with a fold toggle. When unfolded, the first bind asks the API
 * to pull image URLs out of the goods HTML content, and ContentPicsCallback fills picUrls and
 * picViews. Later binds reload those views directly.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

class PicsViewHolder extends RecyclerView.ViewHolder{
    final FragmentGoodsDetail detail;

    TextView foldText;
    ImageView foldIcon;
    View unfoldedLayout;

    /**
     * These are filled by ContentPicsCallback, and index i of picUrls feeds picViews[i].
     */
    List<String> picUrls = new ArrayList<>();
    CubeImageView picViews[];

    public PicsViewHolder(FragmentGoodsDetail detail, View v) {
        super(v);

        this.detail = detail;

        foldText = (TextView)v.findViewById(R.id.tv_picsfold);
        foldIcon = (ImageView)v.findViewById(R.id.iv_pics_fold);
        unfoldedLayout = v.findViewById(R.id.ll_unfolded);

        v.findViewById(R.id.ll_picsfold).setOnClickListener(new PicsFoldClickListener(this, detail, v));
    }

    void bind() {
        if(!detail.picsFolded) {
            unfoldedLayout.setVisibility(View.VISIBLE);
            foldText.setText(R.string.goodsdetail_fold);
            foldIcon.setImageResource(R.drawable.gd_fold);

            // A fetch happens when no image views exist yet or when there are fewer URLs than
            // views. Otherwise each view is reloaded with its own URL from the list.
            if (picViews == null || picUrls.size() < picViews.length) {
                ApiManager.getInstance().apiClient.getImageFromH5(detail.goodsInfo.data.content, null, new ContentPicsCallback(this));
            } else {
                for(int i = 0; i < picViews.length; ++i) {
                    picViews[i].loadImage(detail.imageLoader, picUrls.get(i));
                }
            }
        } else {
            unfoldedLayout.setVisibility(View.GONE);
            foldText.setText(R.string.goodsdetail_unfold);
            foldIcon.setImageResource(R.drawable.gd_unfold);
        }
    }
}
