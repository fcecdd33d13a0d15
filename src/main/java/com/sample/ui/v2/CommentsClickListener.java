package com.sample.ui.v2;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final FragmentGoodsDetail2 fragment;

    CommentsClickListener(CommentViewHolder owner, FragmentGoodsDetail2 _c) {
        holder = owner;
        fragment = _c;
    }


    @Override
    public void onClick(View view) {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsCommentlist.class , new Integer(holder.fragment.goodsId));
    }

}
