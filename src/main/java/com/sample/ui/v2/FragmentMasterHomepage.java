/*
 * Shows a master's homepage with two tabs, articles and collections, sharing one two-column grid
 * and one adapter. tabIndex picks which list refresh and loadMore act on. Each tab keeps its own
 * list, offset, last-requested offset and end flag, so paging on one tab leaves the other
 * untouched. Articles come ten per page from getTalent, while collections come whole from
 * getTalentCollections. The load methods store each answer but redraw the adapter only when their
 * tab is showing.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.NetRequest;
import app.obreno.ResultCallback;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DMasterCollection;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;
import com.qx.starenjoyplus.datajson.v2.RMasterCollection;
import com.qx.starenjoyplus.datajson.v2.RMasterDynamic;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentMasterHomepage extends RefreshFragment implements View.OnClickListener {
    int masterId;
    /**
     * Two loaders are used: avatars are drawn through AvatarRoundHelper and list images through
     * ImageFadeHelper.
     */
    in.srain.cube.image.ImageLoader avatarImageManager, listImageManager;

    // 0 shows the articles, 1 the collections
    int tabIndex = 0;
    TextView rightText, titleView;

    List<DMasterDynamic.Data> articles = new ArrayList<>();
    List<DMasterCollection> collections = new ArrayList<>();
    /**
     * Offsets count the items received per tab. The last values start at -1 and are set to the
     * offset each request was sent at, with 0 meaning a refresh of that tab is pending.
     */
    int articleOffset = 0, collectionOffset = 0, lastArticleOffset = -1, lastCollectionOffset = -1;
    boolean noMoreArticles = false, noMoreCollections = false;
    ResultCallback articleCallback = new HomepageDynamicCallback(this), collectionCallback = new HomepageCollectionCallback(this),
            followCallback = new FollowCallback(this), likeCallback = new HomepageLikeCallback(this);
    NetRequest pageRequest; // the last article page asked for: an answer to an earlier one is dropped
    RecyclerView recyclerView;
    MasterHomeAdapter homeAdapter;
    /**
     * dynamicData holds the header data of the latest non-null article answer.
     */
    DMasterDynamic dynamicData;

    @Override
    public void onEnter(Object data) {
        super.onEnter(data);
        masterId = (Integer) data;
    }

    /**
     * Restarts only the tab on show; the other tab's list and offsets are left as they are.
     */
    void refresh() {
        if (tabIndex == 0) {
            articleOffset = 0;
            lastArticleOffset = articleOffset;
            noMoreArticles = false;
            // From articleOffset 0 the page number is 0 / 10 + 1 = 1.
            pageRequest = ApiManager.getInstance().contentApi.getTalent(String.valueOf(masterId), articleOffset / 10 + 1, 10,
                    null, articleCallback);
        } else {
            collectionOffset = 0;
            lastCollectionOffset = collectionOffset;
            noMoreCollections = false;
            ApiManager.getInstance().contentApi.getTalentCollections(masterId, null, collectionCallback);
        }
    }

    void loadMore() {
        if (tabIndex == 0) {
            // A pending article request keeps articleOffset equal to lastArticleOffset, so further
            // calls wait; a short page sets noMoreArticles and ends paging.
            if (!noMoreArticles && lastArticleOffset != articleOffset) {
                lastArticleOffset = articleOffset;
                pageRequest = ApiManager.getInstance().contentApi.getTalent(String.valueOf(masterId), articleOffset / 10 + 1, 10,
                        null, articleCallback);
            }
        } else {
            // After any non-null collection answer noMoreCollections is true, so this branch sends
            // nothing more until refresh clears it.
            if (!noMoreCollections && lastCollectionOffset != collectionOffset) {
                lastCollectionOffset = collectionOffset;
                ApiManager.getInstance().contentApi.getTalentCollections(masterId, null, collectionCallback);
            }
        }
    }

    void updateHeader() {}

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_master_homepage, null);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        parent.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener3(this));
        parent.findViewById(R.id.ll_right).setOnClickListener(new FollowClickListener(this));
        titleView = (TextView) parent.findViewById(R.id.tv_title);
        // The title starts empty, and the right text is styled with a framed background, a p48
        // height and p20 side padding but stays hidden.
        titleView.setText(null);
        rightText = (TextView) parent.findViewById(R.id.tv_righttext);
        rightText.setBackgroundResource(R.drawable.shape_round_gray_frame);
        rightText.setHeight((int) getResources().getDimension(R.dimen.p48));
        {
            int pad = (int) getResources().getDimension(R.dimen.p20);
            rightText.setPadding(pad, 0, pad, 0);
        }
        rightText.setVisibility(View.GONE);

        // Each loader is created only once, so a rebuilt view reuses them.
        if (avatarImageManager == null) {
            avatarImageManager = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
            avatarImageManager.setImageLoadHandler(new AvatarRoundHelper());
        }
        if (listImageManager == null) {
            listImageManager = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
            listImageManager.setImageLoadHandler(new ImageFadeHelper());
        }

        recyclerView = (RecyclerView) parent.findViewById(R.id.rc_list);
        GridLayoutManager gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 2));
        gridLayoutManager.setSpanSizeLookup(new HomepageSpanSizeLookup(this));
        recyclerView.setAdapter(homeAdapter = new MasterHomeAdapter(this));

        setupRefresh();
        // The first load follows tabIndex, which is 0 on a new fragment, so articles load first.
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    void onDynamicLoaded(RMasterDynamic data) {
        // Only the answer to an article refresh clears the article list.
        if (lastArticleOffset == 0) {
            articles.clear();
        }
        if (data != null && data.data != null) {
            dynamicData = data.data;

            if (data.data.article != null) {
                articles.addAll(data.data.article);
                // articleOffset moves by the articles received, so the next page is articleOffset
                // / 10 + 1; for example, 10 items lead to page 2.
                articleOffset += data.data.article.size();
                if (data.data.article.size() < 10) {
                    noMoreArticles = true;
                }
            }
        }
        // Articles received while the collections tab is showing are stored but not redrawn here.
        if (tabIndex == 0) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    void onCollectionLoaded(RMasterCollection data) {
        // lastCollectionOffset is 0 only after refresh, so only that answer clears the
        // collections.
        if (lastCollectionOffset == 0) {
            collections.clear();
        }
        if (data != null && data.data != null) {
            collections.addAll(data.data);
            collectionOffset += data.data.size();
            // the collection request takes no page: its answer is the whole list
            noMoreCollections = true;
        }
        // Collections that arrive while the article tab is showing are not redrawn here.
        if (tabIndex == 1) {
            homeAdapter.notifyDataSetChanged();
        }
    }

}
