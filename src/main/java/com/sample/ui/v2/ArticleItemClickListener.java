/*
 * Opens FragmentArticalDetail with the id of the article stored on the tag of the tapped cover in
 * a category list row.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DAtrical;

class ArticleItemClickListener implements View.OnClickListener {
    final ArticleViewHolder holder;
    final FragmentPrettyGoodsList fragment;

    ArticleItemClickListener(ArticleViewHolder holder,
                             FragmentPrettyGoodsList fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // PrettyGoodsListAdapter.onBindViewHolder sets this tag on each bind of the row.
        DAtrical atrical = (DAtrical) v.getTag();
        holder.fragment.getContext().pushFragmentToBackStack(FragmentArticalDetail.class, atrical.id);
    }
}
