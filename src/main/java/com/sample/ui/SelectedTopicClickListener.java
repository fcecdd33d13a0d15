/*
 * Opens the article detail screen for a selected-style liked topic. The row position is read from
 * the item view's tag at click time, and the topic's id, as a string, and its category id go into
 * the detail state; no follow flag is set.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.TopicItem;

class SelectedTopicClickListener implements View.OnClickListener {

    final View view;
    final LikedTopicSelectedHolder holder;
    final FragmentLikedTopic topic;

    SelectedTopicClickListener(LikedTopicSelectedHolder holder,
            FragmentLikedTopic topic, View view) {
        this.holder = holder;
        this.topic = topic;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        int pos = (Integer) view.getTag();
        TopicItem topicItem = holder.topic.topicItems.get(pos);
        ArticalDetailState state = new ArticalDetailState();
        state.articleId = topicItem.id + "";
        state.position = topicItem.category_id;
        holder.topic.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
    }
}
