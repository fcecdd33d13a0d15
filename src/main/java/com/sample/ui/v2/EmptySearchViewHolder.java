/*
 * Placeholder row that GoodsAdapter shows when a search ends with no goods. It fills the list's
 * height, shows a search icon and hides the action button. updateEmptyText writes a message built
 * from the keyword with part of it colored red.
 */
package com.sample.ui.v2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadEmptyViewHolder;

class EmptySearchViewHolder extends LoadEmptyViewHolder {

    final FragmentSearchSingle fragment;

    TextView textView;

    public EmptySearchViewHolder(FragmentSearchSingle fragment, View view) {
        super(view);
        this.fragment = fragment;
        // The height is copied from the list when the row is created, so the row keeps that height
        // if the list is resized later.
        view.getLayoutParams().height = fragment.listView.getHeight();

        textView = (TextView) view.findViewById(R.id.tv_empty_content);

        ImageView subject = (ImageView) view.findViewById(R.id.img_empty);
        subject.setImageResource(R.drawable.emptyicon_search);

        view.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
    }

    void updateEmptyText() {
        if (fragment.keyword != null && fragment.keyword.length() > 0) {
            SpannableStringBuilder highlight = new SpannableStringBuilder(
                    String.format(fragment.getString(R.string.empty_search), fragment.keyword));

            // get a span object with your color
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(fragment.getResources().getColor(R.color.red));

            // Colors from index 7 up to six characters before the end. For a 20-character text,
            // that covers indices 7 to 13.
            highlight.setSpan(colorSpan, 7, highlight.length() - 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            textView.setText(highlight);
        } else {
            // A null or empty keyword clears the message.
            textView.setText(null);
        }
    }

}
