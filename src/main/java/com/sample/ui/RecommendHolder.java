/*
 * Adds a horizontally scrolling recommendation list below the article content. The constructor
 * inflates the panel into the host layout and attaches a RecommendTalentArtical adapter built with
 * the fragment and its image loader. The holder does no further binding itself.
 */
package com.sample.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;
import com.sample.ui.v2.RecommendTalentArtical;

class RecommendHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    final FragmentArticaldetail fragment;
    RecommendTalentArtical adapter;
    RecyclerView recyclerView;

    public RecommendHolder(FragmentArticaldetail detail, View view) {
        super(view);
        fragment = detail;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The panel is inflated without a parent so the MATCH_PARENT width and WRAP_CONTENT height
        // given above take effect when it is added; the host must be a LinearLayout.
        View rowView = LayoutInflater.from(detail.getContext()).inflate(R.layout.fragment_talentartical_recommend, null);
        ((LinearLayout) view).addView(rowView, params);
        recyclerView = (RecyclerView) rowView.findViewById(R.id.rcv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                fragment.getContext());
        // Horizontal orientation lays the recommended items side by side in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the fragment itself and its general imageLoader, not the avatar loader
        // that the title section uses.
        adapter = new RecommendTalentArtical(detail, detail.imageLoader);
        recyclerView.setAdapter(adapter);
    }
}
