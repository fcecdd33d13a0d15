/*
 * View holder for a home-feed spacer row; it looks up no child views and only keeps the home
 * fragment.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeSpacerHolder extends RecyclerView.ViewHolder {
    final FragmentHome home;

    public HomeSpacerHolder(FragmentHome home, View itemView) {
        super(itemView);
        this.home = home;
    }

}
