/*
 * Click handler that starts ActivitySearch0 with an explicit intent built from the pretty-goods
 * fragment's context.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final FragmentPrettyGoods fragment;

    SearchClickListener(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), ActivitySearch0.class);
        fragment.getContext().startActivity(intent);
    }
}
