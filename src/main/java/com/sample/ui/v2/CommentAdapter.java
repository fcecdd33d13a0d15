/*
 * Supplies the rows of a goods comment list: one row per comment, a load-more footer while more
 * pages remain, or a single empty-page row when nothing was found. The row type comes from the
 * fragment's commentList and allLoaded fields. Laying out the footer calls syncLoadIndex, which
 * drives paging.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentGoodsCommentlist fragment;
    private LayoutInflater inflater;
    CommentAdapter(FragmentGoodsCommentlist fragment){
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 679045){
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if (viewType == 679046){
            return new EmptyCommentHolder(this.fragment, inflater.inflate(R.layout.empty_page, parent, false));
        } else {
            return new CommentHolder(this.fragment, inflater.inflate(R.layout.fragment_goodscomment_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder){
            // The position goes into the tag because CommentHolder.bindData reads it back to pick
            // the comment.
            holder.itemView.setTag(position);
            ((CommentHolder)holder).bindData();
        }
    }

    public int getCommentCount(){
        return fragment.commentList.size();
    }

    @Override
    public int getItemCount() {
        int total = getCommentCount();
        // Example: 10 comments with more pages give 11 rows, the last being the footer. Fewer than
        // 10 comments never get a footer.
        if( total >= 10 &&  !fragment.allLoaded){
            total++;  // include loadmore row
        }

        // An empty, fully loaded list still shows one row so the empty page can appear.
        if (total <= 0 && fragment.allLoaded){
            total = 1;
        }

        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer position can reach this branch, and asking for its type triggers the
        // next load.
        if (!fragment.allLoaded && position >= getCommentCount()){
            // triger load
            fragment.syncLoadIndex();
            return 679045;
        }

        if (getCommentCount() <= 0 && fragment.allLoaded){
            return 679046;
        }

        // Ordinary comment rows use the default view type, which onCreateViewHolder maps to
        // CommentHolder.
        return super.getItemViewType(position);
    }
}
