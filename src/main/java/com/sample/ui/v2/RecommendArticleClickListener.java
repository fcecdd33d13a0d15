/*
 * Opens the goods detail page for a goods entry in a talent article's list. It reads the item by
 * the clicked view's position tag and passes its goods_id through Integer.valueOf.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.article.Aartical_id;

class RecommendArticleClickListener implements View.OnClickListener {

    final RecommendTalentArtical adapter;

    RecommendArticleClickListener(RecommendTalentArtical adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        Aartical_id.GoodInfo item = adapter.items.get(position);
        adapter.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, Integer.valueOf(item.goods_id));
    }
}
