/*
 * Adapter for the mixed home list: an optional banner row, an optional group-purchase row, then
 * one row per article, plus a load-more footer type for positions past the counted rows.
 * computeItemCount counts the rows and writes bannerPosition, grouponPosition and
 * firstArticlePosition into the fragment. getItemViewType and onBindViewHolder depend on those
 * positions. Only article rows are bound here; the banner and group rows fill themselves in their
 * constructors.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class PrettyGoodsHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentPrettyGoodsHomeList fragment;
    private LayoutInflater inflater;

    PrettyGoodsHomeAdapter(FragmentPrettyGoodsHomeList homeList) {
        this.fragment = homeList;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    // 679045 is the view type of the load-more footer
    @Override
    public int getItemViewType(int position) {
        // Checks run in order: footer, banner, group purchase, articles. Calling computeItemCount
        // first also refreshes the positions the later checks compare against.
        return position >= computeItemCount() ? 679045 :
                position == fragment.bannerPosition?ViewType.BANNER.ordinal():
                        position==fragment.grouponPosition? ViewType.GroupPurchase.ordinal():
                                position>=fragment.firstArticlePosition? ViewType.Atical.ordinal():
                                         super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The banner and group-purchase holders set themselves up from fragment.home when created,
        // so onBindViewHolder only has to handle article rows.
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }else if(viewType==ViewType.BANNER.ordinal()){
            return new BannerViewHolder(fragment,LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_prettygoods_pall_item_vp_1, parent, false));
        }else if(viewType==ViewType.GroupPurchase.ordinal()){

            return new GroupPurchaseViewHolder(fragment,LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_prettygoods_pall_item_vp_2, parent, false));
        }else if(viewType==ViewType.Atical.ordinal()){
            return new ArticleGalleryViewHolder(fragment,LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_prettygoods_pall_artical, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleGalleryViewHolder){
            ArticleGalleryViewHolder articleHolder=(ArticleGalleryViewHolder)holder;
            // Converts the adapter position to an article index: with firstArticlePosition 2,
            // position 4 gives article 2.
            int index = position - fragment.firstArticlePosition;
            articleHolder.coverImage.loadImage(fragment.imageLoader, fragment.articles.get(index).img);
            // Hiding the gallery for articles with no goods also resets recycled rows that showed
            // one.
            if (fragment.articles.get(index).goods_info.size() > 0) {
                articleHolder.recyclerView.setVisibility(View.VISIBLE);
                articleHolder.galleryAdapter.setData(fragment.articles.get(index).goods_info);
            } else {
                articleHolder.recyclerView.setVisibility(View.GONE);
            }
            // ArticleClickListener opens the article stored on this tag.
            articleHolder.coverImage.setTag(fragment.articles.get(index));
        }
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * Each call recomputes the section positions from current data. A position for an absent
     * section keeps whatever value it had before.
     */
    public int computeItemCount() {
        // Before home data arrives, only articles are counted and no positions are updated.
        if (fragment.home == null || fragment.home.data == null) {
            return fragment.articles.size();
        }

        int startIndex = 0;
        if (fragment.home.data.banner != null && fragment.home.data.banner.size() > 0) {
            fragment.bannerPosition= startIndex;
            startIndex++;
        }
        if(fragment.home.data.groupon != null && fragment.home.data.groupon.size() > 0){
            fragment.grouponPosition=startIndex;
            startIndex++;
        }
        // Example: banners, groupons and 3 articles give banner 0, group 1, articles at 2 to 4,
        // and a count of 5.
        if(fragment.articles.size()>0){
            fragment.firstArticlePosition=startIndex;
            startIndex+=fragment.articles.size();
        }
        return startIndex;
    }
}
