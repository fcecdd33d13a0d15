/*
 * Shows FragmentSearchSingle's results in three row kinds: goods cells, a load-more footer and a
 * single empty-result page. Row count and type come from the goods list size and the fragment's
 * reachedEnd flag. Asking for the footer's type also loads the next page through loadMore. Each
 * goods row stores its position as a tag so that GoodsClickListener2 can open the matching detail
 * page.
 */
package com.sample.ui.v2;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.sample.ui.LoadMoreViewHolder;

class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentSearchSingle fragment;

    private LayoutInflater inflater;

    GoodsAdapter(FragmentSearchSingle fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // 679045 is the footer type and 679046 the empty-page type, both returned by
        // getItemViewType. Any other type is a goods cell.
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, viewGroup, false));
        } else if (viewType == 679046) {
            return new EmptySearchViewHolder(fragment, inflater.inflate(R.layout.empty_page, viewGroup, false));
        }

        View rootView = inflater.inflate(R.layout.fragment_search_single_item, viewGroup, false);
        return new SingleGoodsViewHolder(fragment, rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SingleGoodsViewHolder) {
            SingleGoodsViewHolder holder = (SingleGoodsViewHolder) viewHolder;
            GoodsItem item = fragment.goods.get(position);
            holder.coverView.loadImage(fragment.imageLoader, fragment.goods.get(position).goods_img);
            holder.infoView.setText(fragment.goods.get(position).goods_name);
            holder.priceView.setText(String.valueOf(fragment.goods.get(position).sell_price));
            // Draws the market price struck through, with anti-aliasing kept on.
            holder.promoPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Puts the ¥ sign in front of the market price.
            holder.promoPriceView.setText("\u00A5" + fragment.goods.get(position).market_price);

            holder.itemView.setOnClickListener(new GoodsClickListener2(this));
            holder.itemView.setTag(position);
            //判断库存
            if (item.store_nums != null && item.store_nums > 0) {
                holder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.VISIBLE);
            }

        } else if (viewHolder instanceof EmptySearchViewHolder) {
            EmptySearchViewHolder vh = (EmptySearchViewHolder) viewHolder;
            vh.updateEmptyText();
        }
    }

    public int getGoodsCount() {
        return fragment.goods.size();
    }

    @Override
    public int getItemCount() {
        int count = getGoodsCount();
        // A footer is added only with at least ten goods and more pages left. For example, 20
        // goods give 21 rows, while 5 goods give just 5.
        if (count >= 10 && !fragment.reachedEnd) {
            return count + 1;
        }

        // 对于空的时候显示自定义的视图.
        if (count <= 0 && fragment.reachedEnd) {
            return 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the goods count is the footer while more pages remain, and
        // asking for its type starts loadMore.
        if (!fragment.reachedEnd && position >= getGoodsCount()) {
            fragment.loadMore();
            return 679045;
        }
        // With no goods and the end reached, the one row is the empty page.
        if (getGoodsCount() <= 0 && fragment.reachedEnd) {
            return 679046;
        }
        return super.getItemViewType(position);
    }

}
