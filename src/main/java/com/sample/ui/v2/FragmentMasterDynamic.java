/*
 * Shows a master's articles in a vertical list, ten per page, with an empty-state panel when there
 * are none. The master id comes in through onEnter. onViewCreated builds the list and sends the
 * first request through initCall, and onLoadMore asks for later pages. Each answer carries both
 * header data and an article list. onDynamicLoaded keeps the header data in dynamicData and asks
 * homepage to update its header when that field is set, then appends the articles and redraws.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.obreno.ResultCallback;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;
import com.qx.starenjoyplus.datajson.v2.RMasterDynamic;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentMasterDynamic extends RefreshFragment {
    in.srain.cube.image.ImageLoader imageLoader;
    private RecyclerView recyclerView;
    MasterDynamicAdapter adapter;
    int offset = 0, lastLoadedOffset = -1;
    boolean noMoreData = false;
    List<DMasterDynamic.Data> articles = new ArrayList<>();
    /**
     * homepage may be null; onDynamicLoaded checks it before calling updateHeader.
     */
    FragmentMasterHomepage homepage;
    int masterId;
    ResultCallback callback = new MasterDynamicCallback(this);
    ResultCallback likeCallback = new MasterDynamicLikeCallback(this);
    /**
     * dynamicData is replaced by every non-null answer, including later pages, not only the first.
     */
    DMasterDynamic dynamicData;
    private View emptyView;

    void initCall() {
        offset = 0;
        lastLoadedOffset = offset;
        noMoreData = false;
        // The master id is sent as a string; page number is offset / 10 + 1, so page 1 here.
        ApiManager.getInstance().contentApi.getTalent(String.valueOf(masterId), offset / 10 + 1, 10,
                null, callback);
    }

    @Override
    public void onEnter(Object data) {
        super.onEnter(data);
        masterId = (Integer) data;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, null);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        ((ImageView) parent.findViewById(R.id.img_no_data)).setImageResource(R.drawable.emptyicon_comment_interact);
        ((TextView) parent.findViewById(R.id.tv_no_data)).setText(getResources().getText(R.string.master_no_dynamic));
        emptyView=parent.findViewById(R.id.ll_no_data_parent);

        imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

        recyclerView = (RecyclerView) parent.findViewById(R.id.rc_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new MasterDynamicAdapter(this));

        setupRefresh();
        initCall();
    }

    @Override
    protected void loadData() {}

    void onDynamicLoaded(RMasterDynamic data) {
        // lastLoadedOffset is 0 only while a refresh is pending, so only that answer clears the
        // articles.
        if (lastLoadedOffset == 0) {
            articles.clear();
        }
        if (data != null && data.data != null) {
            // The header data is stored before homepage is told, so updateHeader sees the new
            // value.
            dynamicData = data.data;
            if(homepage!=null){
                homepage.updateHeader();
            }

            // An answer with a null article list still updates the header but leaves offset alone,
            // which keeps paging blocked until the next refresh.
            if (data.data.article != null) {
                articles.addAll(data.data.article);
                offset += data.data.article.size();
                // A page of fewer than 10 articles ends paging; for example, 4 articles on page 2
                // leave offset at 14 with noMoreData set.
                if (data.data.article.size() < 10) {
                    noMoreData = true;
                }
            }
        }
        // The empty panel reflects the whole list after this answer, not just the newest page.
        if(articles.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    void onLoadMore() {
        // A pending request leaves offset equal to lastLoadedOffset, so only one page request is
        // in flight at a time.
        if (!noMoreData && lastLoadedOffset != offset) {
            lastLoadedOffset = offset;
            ApiManager.getInstance().contentApi.getTalent(String.valueOf(masterId), offset / 10 + 1, 10,
                    null, callback);
        }
    }
}
