/*
 * Click handler that pushes FragmentOrder2Comment onto the back stack, passing the pre-comment
 * fragment's current orderItem.
 */
package com.sample.ui.v2;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final FragmentOrder2PreComment fragment;

    CommentClickListener(FragmentOrder2PreComment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().pushFragmentToBackStack(FragmentOrder2Comment.class, fragment.orderItem);
    }
}
