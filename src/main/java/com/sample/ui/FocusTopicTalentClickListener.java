/*
 * On a tap of the avatar area, resolves the row from the item view's Integer tag and pushes the
 * talent detail fragment with that row's talent_id as a string, the same navigation as the
 * name-block listener.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.TopicItem;

class FocusTopicTalentClickListener implements View.OnClickListener {

    final View view;
    final LikedTopicFocusHolder holder;
    final FragmentLikedTopic topic;

    FocusTopicTalentClickListener(LikedTopicFocusHolder holder,
            FragmentLikedTopic topic, View view) {
        this.holder = holder;
        this.topic = topic;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) view.getTag();
        TopicItem topicItem = holder.topic.topicItems.get(pos);
        holder.topic.getContext().pushFragmentToBackStack(FragmentTalentdetail.class,
                topicItem.talent_id + "");
    }
}
