/*
 * Feeds FragmentHomeNewest's article list into a RecyclerView, picking a talent-card or
 * article-card holder from each article's category_id. With ten or more articles and more data
 * expected, a footer row is appended, and asking for that row's type loads the next page.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;
import com.sample.ui.LoadMoreViewHolder;

class HomeNewestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    final FragmentHomeNewest fragment;

    HomeNewestAdapter(FragmentHomeNewest homeNewest) {
        this.fragment= homeNewest;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 679045 is the view type of the load-more footer
        if (viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }
        else if (viewType == HomeNewestItemType.ITEM_1.ordinal())
        {
            return new HomeNewestTalentHolder(fragment, inflater.inflate(R.layout.fragment_home_newest_item1, parent, false));
        }
        else if (viewType == HomeNewestItemType.ITEM_2.ordinal())
        {
            return new HomeNewestArticleHolder(fragment, inflater.inflate(R.layout.fragment_home_newest_item2, parent, false));
        }
        
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set before bindData, since bindData and the holders' click handlers find the article by
        // this tag.
        holder.itemView.setTag(position);
        if(holder instanceof HomeNewestTalentHolder) {
            HomeNewestTalentHolder talentHolder = (HomeNewestTalentHolder) holder;
            talentHolder.bindData();
        }
        else if(holder instanceof HomeNewestArticleHolder)
        {
            HomeNewestArticleHolder articleHolder = (HomeNewestArticleHolder) holder;
            articleHolder.bindData();
        }
    }

    public int getArticleCount() {
        return fragment.articles.size();
    }

    @Override
    public int getItemCount() {
        int articleCount = getArticleCount();
        // Example: 7 articles give 7 rows and no footer; 20 articles with more data expected give
        // 21 rows, the last one being the footer.
        if (articleCount < 10 || fragment.noMoreData) {
            return articleCount;
        }

        return articleCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int articleCount = getArticleCount();
        if (fragment.noMoreData || position < articleCount)
        {
            DTalentArtical article = fragment.articles.get(position);
            if (article.category_id == 1) {
                return HomeNewestItemType.ITEM_1.ordinal();
            }
            else if (article.category_id == 2) {
                return HomeNewestItemType.ITEM_2.ordinal();
            }
            // Categories other than 1 and 2 return 0, which equals ITEM_1's ordinal, so they use
            // the talent holder.
            return 0;
        }
        else
        {
            // Reaching the footer position starts the next page load as a side effect of the type
            // lookup. Its type must not equal any enum ordinal, or onCreateViewHolder would build
            // the wrong holder.
            fragment.loadNextPage();
            return 679045;
        }
    }
}
