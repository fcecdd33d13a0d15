/*
 * Opens the article detail screen when a home-list cover is tapped, reading the article from the
 * clicked view's tag and pushing FragmentArticalDetail with its id.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DAtrical;

class ArticleClickListener implements View.OnClickListener {
    final ArticleGalleryViewHolder holder;
    final FragmentPrettyGoodsHomeList fragment;

    ArticleClickListener(ArticleGalleryViewHolder holder,
                         FragmentPrettyGoodsHomeList fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // PrettyGoodsHomeAdapter.onBindViewHolder sets this tag on every bind, so it matches the
        // row currently shown.
        DAtrical atrical = (DAtrical) v.getTag();
        holder.fragment.getContext().pushFragmentToBackStack(FragmentArticalDetail.class, atrical.id);
    }
}
