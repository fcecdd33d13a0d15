/*
 * Holds the views of one article row for FragmentArticalDetail. The cover image and three text
 * lines are looked up once in the constructor, and the first two lines are hidden at once, so only
 * the cover and the third line show until other code changes them.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class ArticleViewHolder2 extends RecyclerView.ViewHolder {

    final FragmentArticalDetail fragment;
    CubeImageView coverView;
    TextView line1View;
    TextView line2View;

    TextView line3View;

    public ArticleViewHolder2(final FragmentArticalDetail fragment, View view) {
        super(view);
        this.fragment = fragment;
        coverView = (CubeImageView) view.findViewById(R.id.cv_cover);
        line1View = (TextView) view.findViewById(R.id.tv_line1);
        line2View = (TextView) view.findViewById(R.id.tv_line2);
        line3View = (TextView) view.findViewById(R.id.tv_line3);
        line1View.setVisibility(View.GONE);
        line2View.setVisibility(View.GONE);
    }
}
