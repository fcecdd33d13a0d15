/*
 * Feeds the talent list, which works in the two TalentMoreType modes. Rows map one to one onto
 * fragment.talents. A load-more footer is appended while more may remain, and in MINE_FOLLOWED
 * mode an empty, fully loaded list shows a single empty-state row instead. Asking for the footer's
 * type calls the fragment's loadMore.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

class TalentMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    final FragmentTalentmore fragment;


    private LayoutInflater inflater;


    TalentMoreAdapter(FragmentTalentmore fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 679045: load-more footer, 679046: empty page
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if (viewType == 679046) {
            return new EmptyViewHolder2(fragment, inflater.inflate(R.layout.empty_page, parent, false));
        } else {
            // The default type from super is 0, which lands in this branch as a normal talent row.
            return new TalentItemViewHolder(fragment, inflater.inflate(R.layout.fragment_talentmore_item, parent, false));
        }


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TalentItemViewHolder) {
            TalentItemViewHolder viewHolder = (TalentItemViewHolder) holder;

            // Positions index talents directly, since this list has no header.
            TalentItem item = fragment.talents.get(position);

            viewHolder.avatar.loadImage(fragment.imageLoader, item.head_img);

            viewHolder.nameView.setText(item.talent_name);

            viewHolder.infoView.setText(item.slogan);

            if (!fragment.isFollowed(item)) {
                viewHolder.followButton.setText(R.string.follow);
            } else {
                viewHolder.followButton.setText(R.string.unfollow);
            }

            // The row's click and follow listeners read this tag to find the item.
            viewHolder.itemView.setTag(position);
        }
    }


    public int getDataCount() {
        return fragment.talents.size();
    }


    @Override
    public int getItemCount() {
        int count = getDataCount();

        // The footer is added only with 10 or more rows while more may remain: 10 talents that are
        // not all loaded give 11 items.
        if (count >= 10 && !fragment.allLoaded) {
            count = count + 1;
        }

        // An empty, fully loaded MINE_FOLLOWED list still reports one item so the empty row can
        // appear; in HOMEPAGE_MORE mode the count stays at zero.
        if (count <= 0 && fragment.allLoaded && fragment.mode == TalentMoreType.MINE_FOLLOWED) {
            count = 1;
        }

        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // allLoaded is tested first so that the empty row's position 0, which is not below a data
        // count of 0, is not taken for the footer.
        if (!fragment.allLoaded && position >= getDataCount()) {
            // Runs each time the footer's type is asked for, which can be more than once.
            fragment.loadMore();
            return 679045;
        } else {
            // This is reached only for position 0 of the one-item empty list.
            if (getDataCount() <= 0 && fragment.allLoaded && fragment.mode == TalentMoreType.MINE_FOLLOWED) {
                return 679046;
            } else {
                return super.getItemViewType(position);
            }
        }
    }


}
