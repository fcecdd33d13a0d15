/*
 * Opens the full comment list when the check-comments row is tapped. It passes the fragment's
 * goodsId to FragmentGoodsCommentlist through the host's back stack.
 */
package com.sample.ui.v2;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final FragmentGoodsDetail2 fragment;

    CommentsClickListener(CommentViewHolder owner, FragmentGoodsDetail2 fragment) {
        holder = owner;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsCommentlist.class , holder.fragment.goodsId);
    }

}
