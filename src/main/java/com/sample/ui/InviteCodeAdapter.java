/*
 * Builds the invite-code sharing list from the fragment's pointRanking: one top row with the
 * user's code and share buttons, then one row per ranked person. Nothing is shown until
 * pointRanking is set, which InviteCodeResponseListener does before notifying this adapter.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

class InviteCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentInvitecodeShare share;

    private LayoutInflater inflater;

    InviteCodeAdapter(FragmentInvitecodeShare share) {
        this.share = share;
        inflater = LayoutInflater.from(share.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType returns the position, so only position 0 gets the top layout and every
        // other position gets a person row; each position is its own view type, so a holder is
        // reused only at the same position.
        if (type == 0) {
            viewHolder = new InviteCodeTopHolder(share, inflater.inflate(
                    R.layout.fragment_invitecodesharing_item_top, parent, false));
        } else {
            viewHolder = new InvitedPersonHolder(share, inflater.inflate(
                    R.layout.fragment_invitecodesharing_item_person, parent, false));
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // The tag is stored before bind because InvitedPersonHolder.bind reads it to choose its
        // person.
        holder.itemView.setTag(pos);
        if (holder instanceof InvitedPersonHolder) {
            ((InvitedPersonHolder) holder).bind();
        }

    }

    /**
     * Example: a ranking with 3 entries gives 4 rows, null or empty data gives 1, and a null
     * pointRanking gives 0.
     */
    public int countItems() {
        int count = 0;
        if (share.pointRanking != null) {
            count++;
            if (share.pointRanking.data != null && share.pointRanking.data.size() > 0) {
                count += share.pointRanking.data.size();
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
