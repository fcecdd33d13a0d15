/*
 * Click listener that sends a back press to the order list fragment's host activity, just as the
 * system back key would.
 */
package com.sample.ui;

import android.view.View;

class BackClickListener2 implements View.OnClickListener
{
    final FragmentMyOrderlist fragment;

    BackClickListener2(FragmentMyOrderlist fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view)
    {
        fragment.getContext().onBackPressed();
    }
}
