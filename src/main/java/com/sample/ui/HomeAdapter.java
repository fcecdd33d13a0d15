/*
 * Lays out the home list from the fragment's homeData in a fixed order: banner, quick purchase,
 * billboard, talent header, selected title and then one row per article. computeItemCount writes
 * each row's position into fields on the fragment. getItemViewType and the article index mapping
 * then read those fields, so counting has to run before any position lookup. FollowCallback also
 * uses the two mapping methods to turn a position into an article and back.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.home.H0;

class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentHome home;
    private LayoutInflater inflater;

    HomeAdapter(FragmentHome fragment) {
        super();

        home = fragment;
        inflater = LayoutInflater.from(home.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 679045 is the view type of the load-more footer
        if(viewType == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if(viewType == HomeItemType.BANNER.ordinal()) {
            return new BannerViewHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_vp_1, parent, false));
        } else if(viewType == HomeItemType.QUICK_PURCHASE.ordinal()) {
            return new QuickPurchaseViewHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_vp_2, parent, false));
        } else if(viewType == HomeItemType.BILLBOARD.ordinal()) {
            return new BillboardViewHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_billboard, parent, false));
        } else if(viewType == HomeItemType.TALENT.ordinal()) {
            return new HomeTalentHeaderHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_talent, parent, false));
        } else if(viewType == HomeItemType.SELECTED_TITLE.ordinal()) {
            return new HomeSpacerHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_selected_title, parent, false));
        } else if(viewType == HomeItemType.SELECTED.ordinal()) {
            return new HomeCoverHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_selected, parent, false));
        } else if(viewType == HomeItemType.SELECTED_FOCUS.ordinal()) {
            return new HomeArticleHolder(home, LayoutInflater.from(home.getActivity()).inflate(R.layout.fragment_home_item_focus, parent, false));
        }
        return null;
    }

    /**
     * Articles start right after the selected title row. For example, with selectedTitlePos 4,
     * position 5 is article 0 and position 7 is article 2.
     */
    int toArticleIndex(int pos) {
        return pos - home.selectedTitlePos - 1;
    }

    /**
     * This is the inverse of toArticleIndex. With selectedTitlePos 4, article 1 is at position 6.
     */
    int toAdapterPosition(int articleIndex) {
        return home.selectedTitlePos + 1 + articleIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeArticleHolder) {
            int dataPos = toArticleIndex(position);
            // The bound position must be past the selected title row, or the index becomes
            // negative.
            H0.Article item = home.homeData.data.article.get(dataPos);

            ((HomeArticleHolder)holder).nameText.setText(item.talent_name);
            ((HomeArticleHolder)holder).infoText.setText(item.slogan);
            ((HomeArticleHolder)holder).headIcon.loadImage(home.iconLoader, item.head_img);
            ((HomeArticleHolder)holder).coverImage.loadImage(home.bannerLoader, item.img);
            ((HomeArticleHolder)holder).coverText.setText(item.title);
            ((HomeArticleHolder)holder).coverImage.setTag(((HomeArticleHolder) holder).maskView);
            // A follow value of 0 or less shows the follow label, and any positive value shows
            // unfollow. FollowCallback writes 0 or 1 here after a toggle.
            if(item.follow <= 0) {
                ((HomeArticleHolder)holder).followButton.setText(R.string.follow);
            } else {
                ((HomeArticleHolder)holder).followButton.setText(R.string.unfollow);
            }

            // The position is stored on the row so click handlers can recover it, and
            // FollowCallback receives this position back through its request.
            holder.itemView.setTag(position);
        } else if (holder instanceof HomeCoverHolder) {
            int dataPos = toArticleIndex(position);

            H0.Article item = home.homeData.data.article.get(dataPos);
            ((HomeCoverHolder)holder).coverImage.loadImage(home.bannerLoader, item.img);
            ((HomeCoverHolder)holder).coverText.setText(item.title);
            ((HomeCoverHolder)holder).coverImage.setTag(((HomeCoverHolder) holder).maskView);

            holder.itemView.setTag(position);
        } else if(holder instanceof HomeTalentHeaderHolder) {
            ((HomeTalentHeaderHolder)holder).nameText.setText(home.homeData.data.talent.talent_name);
            ((HomeTalentHeaderHolder)holder).infoText.setText(home.homeData.data.talent.country);
            ((HomeTalentHeaderHolder)holder).descText.setText(home.homeData.data.talent.slogan);
            ((HomeTalentHeaderHolder)holder).avatar.loadImage(home.iconLoader, home.homeData.data.talent.head_img);
        }
    }

    public int computeItemCount() {
        int itemcount = 0;

        // Before the first load the list is empty and no position fields are written.
        if(home.homeData == null) {
            return itemcount;
        }

        if(home.homeData.data.banner != null && home.homeData.data.banner.size() > 0) {
            // When there is no banner, bannerPos is not rewritten by this pass.
            home.bannerPos = itemcount;
            ++ itemcount;
        }

        if(home.homeData.data.promotion != null && home.homeData.data.promotion.size() > 0) {
            home.quickPurchasePos = itemcount;
            ++ itemcount;
        }

        // The billboard row is always present once data exists. For example, with a banner, a
        // promotion, a talent and 3 articles, the positions are 0, 1, 2, 3, the title is at 4, the
        // articles are at 5 to 7, and the count is 8.
        home.billboardPos = itemcount;
        ++ itemcount;

        if(home.homeData.data.talent != null) {
            home.talentPos = itemcount;
            ++ itemcount;
        }

        if(home.homeData.data.article != null) {
            home.selectedTitlePos = itemcount;
            ++ itemcount;

            // An article list that is present but empty still adds the title row.
            itemcount += home.homeData.data.article.size();
        }

        return itemcount;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling computeItemCount here also refreshes the position fields before the comparisons
        // below.
        if(position >= computeItemCount()) {
            return 679045;
        } else if(position == home.bannerPos) {
            return HomeItemType.BANNER.ordinal();
        } else if(position == home.quickPurchasePos) {
            return HomeItemType.QUICK_PURCHASE.ordinal();
        } else if(position == home.billboardPos) {
            return HomeItemType.BILLBOARD.ordinal();
        } else if(position == home.talentPos) {
            return HomeItemType.TALENT.ordinal();
        } else if(position == home.selectedTitlePos) {
            return HomeItemType.SELECTED_TITLE.ordinal();
        } else {
            int dataPos = toArticleIndex(position);
            H0.Article item = home.homeData.data.article.get(dataPos);
            // Articles with category_id 1 use the focus layout with talent details and a follow
            // button. All other articles use the plain cover layout.
            if(item.category_id == 1) {
                return HomeItemType.SELECTED_FOCUS.ordinal();
            } else {
                return HomeItemType.SELECTED.ordinal();
            }
        }
    }
}
