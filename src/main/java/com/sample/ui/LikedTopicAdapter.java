/*
 * Builds the liked-topics list from the fragment's topicItems and allLoaded flag. Each topic
 * becomes a focus or selected card by its category, a load-more footer follows once at least 10
 * topics are shown and more remain, and an empty page fills the list when loading is done and
 * there are no topics. getItemViewType both picks the layout and, on reaching the footer, asks the
 * fragment for the next page; onBindViewHolder stores each position in the item tag that the card
 * click listeners read.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.TopicItem;

class LikedTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentLikedTopic topic;
    private LayoutInflater inflater;

    LikedTopicAdapter(FragmentLikedTopic topic) {
        this.topic = topic;
        inflater = LayoutInflater.from(topic.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        RecyclerView.ViewHolder viewHolder = null;

        // The footer and empty-page type numbers are neither 0 nor 1, so they cannot clash with
        // the enum ordinals used for cards.
        if (type == 679045) {// load-more footer
            viewHolder = new LoadMoreViewHolder(inflater.inflate(
                    R.layout.loadmore_footer, parent, false));
        } else if (type == 679046) {// empty page
            viewHolder = new LikedTopicEmptyHolder(this.topic,
                    inflater.inflate(R.layout.empty_page, parent, false));
        } else if (type == HomeItemType2.SELECTED.ordinal()) {
            viewHolder = new LikedTopicSelectedHolder(
                    this.topic,
                    LayoutInflater.from(topic.getActivity()).inflate(
                            R.layout.fragment_home_item_selected, parent, false));
        } else if (type == HomeItemType2.SELECTED_FOCUS.ordinal()) {
            viewHolder = new LikedTopicFocusHolder(
                    this.topic,
                    LayoutInflater.from(topic.getActivity()).inflate(
                            R.layout.fragment_home_item_focus, parent, false));
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Only card holders read topicItems; footer and empty holders get the position tag but no
        // data.
        if (holder instanceof LikedTopicFocusHolder) {
            TopicItem topicItem = topic.topicItems.get(pos);

            ((LikedTopicFocusHolder) holder).nameText.setText(topicItem.talent_name);
            ((LikedTopicFocusHolder) holder).infoText.setText(topicItem.talent_slogan);

            ((LikedTopicFocusHolder) holder).avatar.loadImage(topic.avatarLoader,
                    topicItem.talent_img);

            ((LikedTopicFocusHolder) holder).coverImage.loadImage(topic.imageLoader,
                    topicItem.article_img);

            ((LikedTopicFocusHolder) holder).coverText.setText(topicItem.title);

        } else if (holder instanceof LikedTopicSelectedHolder) {
            TopicItem topicItem = topic.topicItems.get(pos);
            ((LikedTopicSelectedHolder) holder).coverImage.loadImage(topic.imageLoader,
                    topicItem.article_img);
            ((LikedTopicSelectedHolder) holder).coverText.setText(topicItem.title);
        }
        // Click listeners resolve topicItems through this tag, so it always holds the position
        // last bound.
        holder.itemView.setTag(pos);
    }

    public int countTopics() {
        return topic.topicItems.size();
    }

    @Override
    public int getItemCount() {

        int count = countTopics();

        //不是全部,并且已经大于最大显示长度，需要显示加载更多
        if (count >= 10 && !topic.allLoaded) {
            // The footer row is added only from 10 topics on; with fewer than 10 and allLoaded
            // false there is no footer row. Example: 12 topics with more pending gives 13 rows,
            // the last being the footer.
            count++;
        }

        //全部,并且没有点赞,需要显示空内容
        if (count <= 0 && topic.allLoaded) {
            // Example: allLoaded with 0 topics gives 1 row, the empty page; 0 topics while
            // allLoaded is false gives 0 rows.
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {

        int type;

        // Any position at or past the topic count while more remain is the footer; asking for its
        // type also calls loadMoreTopics, so laying out the footer requests the next page.
        if (!topic.allLoaded && position >= countTopics()) {// 加载更多
            topic.loadMoreTopics();
            type = 679045;
        } else if (countTopics() <= 0 && topic.allLoaded) {// 没收藏，显示空
            // Reached only when everything is loaded and there are no topics, matching the single
            // extra row counted by getItemCount.
            type = 679046;
        } else {
            TopicItem topicItem = topic.topicItems.get(position);
            // Category 1 is a focus card and category 2 a selected card.
            if (1 == topicItem.category_id) {
                type = HomeItemType2.SELECTED_FOCUS.ordinal();
            } else if (2 == topicItem.category_id) {
                type = HomeItemType2.SELECTED.ordinal();
            } else {
                // Other categories get RecyclerView's default type 0, which equals SELECTED's
                // ordinal, so they are shown as selected cards.
                type = super.getItemViewType(position);
            }
        }
        return type;
    }

}
