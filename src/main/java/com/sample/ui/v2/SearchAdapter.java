/*
 * Shows goods search results for a category page as rows built from the fragment's goodsList, with
 * a load-more footer once at least 10 rows exist and more pages remain. Laying out the footer
 * calls syncLoadIndex to request the next page. Each bound row stores its position as the view tag
 * so SearchItemClickListener can find the tapped goods item.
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

// support pull to loadmore
class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentCategorySpecial fragment;
    private LayoutInflater inflater;
    SearchAdapter(FragmentCategorySpecial fragment){
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This view type is returned by getItemViewType for the footer; any other type gets a
        // goods row.
        if (viewType == 679045){
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }

        return new SearchItemHolder(this.fragment, inflater.inflate(R.layout.fragment_search_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchItemHolder){
            SearchItemHolder goodsHolder = (SearchItemHolder)holder;
            GoodsItem goodsItem = fragment.goodsList.get(position);
            goodsHolder.coverImage.loadImage(fragment.imageLoader, fragment.goodsList.get(position).goods_img);
            goodsHolder.info1.setText(fragment.goodsList.get(position).goods_name);
            goodsHolder.price.setText(String.valueOf(fragment.goodsList.get(position).sell_price));
            goodsHolder.price2.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the market price.
            goodsHolder.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            goodsHolder.price2.setText("¥" + fragment.goodsList.get(position).market_price);
            // A new listener is attached on every bind; it reads the position from the tag set
            // next.
            goodsHolder.itemView.setOnClickListener(new SearchItemClickListener(this));
            goodsHolder.itemView.setTag(position);

            // A null or non-positive store_nums counts as sold out and shows the sold-out image.
            if (goodsItem.store_nums != null &&  goodsItem.store_nums > 0){
                goodsHolder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.GONE);
            } else {
                goodsHolder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.VISIBLE);
            }
        }
    }

    public int getItemTotal(){
        return fragment.goodsList.size();
    }

    @Override
    public int getItemCount() {
        int total = getItemTotal();
        // Example: 10 goods with more pages give 11 rows; 9 goods never get a footer.
        if( total >= 10 &&  !fragment.allLoaded){
            total++;  // include loadmore row
        }

        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the goods list are only reachable through the footer, whose type request
        // also triggers the next page load.
        if (position >= getItemTotal()){
            // triger load
            fragment.syncLoadIndex();
            return 679045;
        }

        return super.getItemViewType(position);
    }
}
