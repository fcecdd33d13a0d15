/*
 * Base for article detail view sections; each keeps its fragment and host view and refreshes its
 * widgets from the loaded article in bind.
 */
package com.sample.ui;

import android.view.View;

abstract class ArticalHolder {
    final FragmentArticaldetail fragment;
    View view;

    public ArticalHolder(FragmentArticaldetail detail, View view) {
        fragment = detail;
        this.view = view;
    }

    abstract void bind();

}
