/*
 * Holder for the empty page shown when a comment list has no entries. It stretches itself to the
 * list's height and hides the page's action button.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class EmptyCommentHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsCommentlist fragment;
    ImageView emptyImage;
    TextView emptyText;

    public EmptyCommentHolder(FragmentGoodsCommentlist fragment, View view){
        super(view);
        this.fragment = fragment;

        // Uses the RecyclerView's current height, which is 0 if the list has not been laid out
        // yet.
        view.getLayoutParams().height = fragment.recyclerView.getHeight();
        emptyImage = (ImageView)view.findViewById(R.id.img_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_content);

        // The empty page layout is shared, and its button is removed here with GONE.
        view.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
    }
}
