/*
 * Empty-page row for the liked-topics list: it shows the focused-topic empty icon and text, hides
 * the action button, and stretches to the list's height.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class LikedTopicEmptyHolder extends LoadEmptyViewHolder {

    final FragmentLikedTopic topic;

    public LikedTopicEmptyHolder(FragmentLikedTopic topic, View view) {
        super(view);
        this.topic = topic;
        // Takes the list's current height so the empty page fills the visible list; before the
        // list has been laid out that height is 0.
        view.getLayoutParams().height = topic.itemList.getHeight();

        ImageView emptyImage = (ImageView) view.findViewById(R.id.img_empty);
        emptyImage.setImageResource(R.drawable.emptyicon_focusedtopic);

        TextView emptyContent = (TextView) view
                .findViewById(R.id.tv_empty_content);
        emptyContent.setText(topic.getString(R.string.empty_focusedtopic));

        View emptyBtn = view.findViewById(R.id.tv_empty_btn);
        emptyBtn.setVisibility(View.GONE);
    }

}
