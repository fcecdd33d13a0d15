/*
 * Feeds the talent detail list. Position 0 is the talent header, positions 1 to n are its
 * articles, and a load-more footer may follow. The item count and view types are derived from the
 * fragment's talent, articles and allLoaded fields, so changes to those fields need a notify call
 * on this adapter. When the footer's type is asked for, the adapter calls the fragment's loadMore,
 * and that is what starts paging.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.ArticalItem;

class TalentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    final FragmentTalentdetail fragment;

    private LayoutInflater inflater;


    TalentDetailAdapter(FragmentTalentdetail fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 679045 is the footer type from getItemViewType; it has to differ from the enum ordinals
        // 0 and 1 used for the other rows.
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if (viewType == TalentDetailViewType.T1.ordinal()) {
            return new TalentHeaderViewHolder(fragment, inflater.inflate(R.layout.fragment_talentdetail_item_1, parent, false));
        } else {
            // Any other type, which in practice is the T2 ordinal, gets an article row.
            return new ArticleViewHolder(fragment, inflater.inflate(R.layout.fragment_talentdetail_item_2, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TalentHeaderViewHolder) {
            TalentHeaderViewHolder viewHolder = (TalentHeaderViewHolder) holder;

            // The header reads fragment.talent directly; getDataCount reports no rows while talent
            // is null, so a bound header always has a talent.
            viewHolder.avatar.loadImage(fragment.headImageLoader, fragment.talent.head_img);

            viewHolder.nameView.setText(fragment.talent.talent_name);

            viewHolder.infoView.setText(fragment.talent.country);

            viewHolder.followCountView.setText(String.valueOf(fragment.talent.follows));

            if (fragment.talent.follow_me <= 0) {  // unfollowed
                viewHolder.followButton.setText(R.string.follow);
            } else {
                viewHolder.followButton.setText(R.string.unfollow);
            }

            // The follow listener sends this position tag with its request, and the follow
            // callback uses it to redraw this row.
            viewHolder.itemView.setTag(position);


        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;

            // Article rows are offset by the header, so position 1 binds articles.get(0).
            ArticalItem item = fragment.articles.get(position - 1);

            viewHolder.cover.loadImage(fragment.coverImageLoader, item.img);

            viewHolder.nameView.setText(item.title);

            viewHolder.timeView.setText(item.create_time);

            viewHolder.followCountView.setText(String.valueOf(item.like_nums));

            viewHolder.infoView.setText(item.content);

            // The like icon is shown selected when like_me is positive.
            if (item.like_me > 0) {
                viewHolder.followedIcon.setSelected(true);
            } else {
                viewHolder.followedIcon.setSelected(false);
            }

            // ArticleClickListener reads this tag to recover the position on click.
            viewHolder.itemView.setTag(position);
        }
    }


    public int getDataCount() {
        // Without a talent there are no rows, not even the header; otherwise there is one header
        // plus the articles, so 9 articles give 10.
        return fragment.talent == null ? 0 : (1 + fragment.articles.size());
    }


    @Override
    public int getItemCount() {
        int count = getDataCount();

        // The footer is added only with at least 10 data rows while more remain. For example, 9
        // articles give 10 rows plus a footer, making 11 items, but a header with 3 articles gives
        // 4 items and no footer.
        if (count >= 10 && !fragment.allLoaded) {
            return 1 + count;
        } else {
            return count;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A position at or past the data count can only be the footer.
        if (position >= getDataCount()) {
            // loadMore runs each time the footer's type is asked for, which can happen more than
            // once for the same footer.
            fragment.loadMore();
            // view type of the load-more footer
            return 679045;
        } else {
            if (position == 0) {
                return TalentDetailViewType.T1.ordinal();
            } else {
                return TalentDetailViewType.T2.ordinal();
            }
        }
    }


}
