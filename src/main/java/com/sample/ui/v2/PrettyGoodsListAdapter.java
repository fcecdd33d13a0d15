/*
 * Adapter for one category's article list with paging. getItemCount adds a footer slot once at
 * least 10 articles are loaded and fragment.allLoaded is false, and asking for the footer's view
 * type calls fragment.loadNextPage. Article rows bind the cover, the goods gallery and the cover's
 * tag used by ArticleItemClickListener.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class PrettyGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentPrettyGoodsList fragment;
    private LayoutInflater inflater;

    PrettyGoodsListAdapter(FragmentPrettyGoodsList fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    // 679045 is the view type of the load-more footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }
        // Every view type other than the footer becomes an article row.
        return new ArticleViewHolder(fragment, inflater.inflate(R.layout.fragment_prettygoods_pall_artical, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            // This list reads article_img, while the home adapter reads img for its covers.
            articleHolder.coverImage.loadImage(fragment.imageLoader, fragment.articles.get(position).article_img);
            // Hiding the gallery for articles with no goods also resets a recycled row that showed
            // one.
            if (fragment.articles.get(position).goods_info.size() > 0) {
                articleHolder.recyclerView.setVisibility(View.VISIBLE);
                articleHolder.galleryAdapter.setData(fragment.articles.get(position).goods_info);
            } else {
                articleHolder.recyclerView.setVisibility(View.GONE);
            }
            articleHolder.coverImage.setTag(fragment.articles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = computeItemCount();
        // a footer is only shown once at least a page of 10 items is loaded
        if (itemCount >= 10 && !fragment.allLoaded) {
            itemCount++;
        }
        return itemCount;
    }

    public int computeItemCount() {
        return fragment.articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The next page is requested when the footer's view type is queried, which RecyclerView
        // does as the footer row is laid out, so reaching the end of the list starts loading.
        if (!fragment.allLoaded && position >= computeItemCount()) {
            fragment.loadNextPage();
            return 679045;
        }
        return super.getItemViewType(position);
    }
}
