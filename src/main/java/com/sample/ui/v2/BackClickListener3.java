/*
 * Turns a click into a back press on the fragment's host, which getContext() returns.
 */
package com.sample.ui.v2;

import android.view.View;

class BackClickListener3 implements View.OnClickListener
{
    BackClickListener3(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getContext().onBackPressed();
    }

    final FragmentMasterHomepage fragment;
}
