/*
 * Lists a master's collections in a two-column grid and shows an empty-state panel when there are
 * none. The master id arrives through onEnter and must be set before onViewCreated sends the first
 * request. getTalentCollections takes no page number, so one answer fills the list and marks it
 * complete. offset and lastLoadedOffset still follow the same refresh and load-more pattern as the
 * paged lists. onCollectionLoaded appends the answer, toggles the empty panel and redraws the
 * adapter.
 */
package com.sample.ui.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.obreno.ResultCallback;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DMasterCollection;
import com.qx.starenjoyplus.datajson.v2.RMasterCollection;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentMasterCollection extends RefreshFragment {
    in.srain.cube.image.ImageLoader imageLoader;
    private RecyclerView recyclerView;
    private MasterCollectionAdapter adapter;
    /**
     * offset counts the collections received; lastLoadedOffset is the offset the pending request
     * was sent at, with 0 meaning a refresh.
     */
    int offset = 0, lastLoadedOffset = -1;
    boolean noMoreData = false;
    List<DMasterCollection> collections = new ArrayList<>();
    int masterId;
    ResultCallback callback = new MasterCollectionResultCallback(this);
    /**
     * emptyView is the no-data panel, whose icon and text are set in onViewCreated.
     */
    private View emptyView;

    void initCall() {
        offset = 0;
        lastLoadedOffset = offset;
        noMoreData = false;
        ApiManager.getInstance().contentApi.getTalentCollections(masterId, null, callback);
    }

    void onLoadMore() {
        // Once initCall has run, this guard holds back the request. A non-null answer sets
        // noMoreData, and a null answer leaves offset equal to lastLoadedOffset.
        if (!noMoreData && lastLoadedOffset != offset) {
            lastLoadedOffset = offset;
            ApiManager.getInstance().contentApi.getTalentCollections(masterId, null, callback);
        }
    }

    @Override
    public void onEnter(Object data) {
        super.onEnter(data);
        // The cast needs an Integer: another type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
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

        ((ImageView) parent.findViewById(R.id.img_no_data)).setImageResource(R.drawable.emptyicon_wishorder);
        ((TextView) parent.findViewById(R.id.tv_no_data)).setText(getResources().getText(R.string.master_no_collection));
        emptyView=parent.findViewById(R.id.ll_no_data_parent);

        imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

        recyclerView = (RecyclerView) parent.findViewById(R.id.rc_list);
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        {
            // Dimension resources come back as floats in pixels and are truncated to int; the list
            // gets side and top padding but none at the bottom.
            int pad = (int) getResources().getDimension(R.dimen.p20);
            int top = (int) getResources().getDimension(R.dimen.p35);
            recyclerView.setPadding(pad, top, pad, 0);
        }
        GridLayoutManager gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 2));
        gridLayoutManager.setSpanSizeLookup(new MasterCollectionSpanSizeLookup(this));
        recyclerView.setAdapter(adapter = new MasterCollectionAdapter(this));

        setupRefresh();
        initCall();
    }

    @Override
    protected void loadData() {}

    void onCollectionLoaded(RMasterCollection data) {
        // lastLoadedOffset is 0 while a refresh is pending, so that answer replaces the old list.
        if (lastLoadedOffset == 0) {
            collections.clear();
        }
        if (data != null && data.data != null) {
            collections.addAll(data.data);
            // offset moves past the received items, so the load-more guard sees a change.
            offset += data.data.size();
            // the collection request takes no page: its answer is the whole list
            noMoreData = true;
        }
        // The empty panel follows the whole list. After a refresh whose answer is null, the
        // cleared list is empty, so the panel is shown.
        if(collections.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
