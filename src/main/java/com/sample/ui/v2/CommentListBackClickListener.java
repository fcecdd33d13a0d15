/*
 * Back button handler for the comment list that asks the fragment's context to perform back
 * navigation.
 */
package com.sample.ui.v2;

import android.view.View;

class CommentListBackClickListener implements View.OnClickListener {
    final FragmentGoodsCommentlist fragment;

    CommentListBackClickListener(FragmentGoodsCommentlist fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
