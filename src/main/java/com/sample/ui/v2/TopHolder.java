/*
 * Holder for the cart list's top row; it only keeps the cart fragment and binds no views.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TopHolder extends RecyclerView.ViewHolder {

    final FragmentCart2 fragment;

    public TopHolder(FragmentCart2 fragment, View view){
        super(view);
        this.fragment = fragment;
    }
}
