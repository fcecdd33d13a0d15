/*
 * Opens the article detail screen for a liked-topic focus card when the card is tapped. The row
 * position comes from the Integer tag on the item view, which LikedTopicAdapter sets while
 * binding, and indexes the fragment's topicItems list.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.TopicItem;

class FocusTopicArticleClickListener implements View.OnClickListener {

    final View view;
    final LikedTopicFocusHolder holder;
    final FragmentLikedTopic topic;

    FocusTopicArticleClickListener(LikedTopicFocusHolder holder,
            FragmentLikedTopic topic, View view) {
        this.holder = holder;
        this.topic = topic;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // The tag is read at click time, not at construction, so a recycled holder resolves to the
        // row it was last bound to.
        int pos = (Integer) view.getTag();
        TopicItem topicItem = holder.topic.topicItems.get(pos);

        ArticalDetailState state = new ArticalDetailState();
        state.articleId = topicItem.id + "";
        state.position = topicItem.category_id;
        // Followed is set to false whatever the topic item holds.
        state.followed = false;
        holder.topic.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
    }
}
