/*
 * Shows the user's liked goods in a two-column grid and pages through them ten at a time. initCall
 * resets the paging state and asks for page one, and onLoadMore asks for the next page. Both send
 * their answers to the same callback, and onSearchLoaded appends whatever arrives and redraws the
 * adapter. offset counts the items received so far, lastLoadedOffset records the offset a request
 * was sent at, and noMoreData stops further paging once a short page arrives.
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
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.qx.starenjoyplus.datajson.v2.RGoodsSearch;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentLikedGoods extends RefreshFragment {
    in.srain.cube.image.ImageLoader imageLoader;
    private RecyclerView recyclerView = null;
    private SearchGoodsAdapter adapter = null;
    /**
     * lastLoadedOffset starts at -1, so no offset matches it before the first request; a value of
     * 0 means the pending answer is a first page.
     */
    int offset = 0, lastLoadedOffset = -1;
    boolean noMoreData = false;
    List<GoodsItem> goods = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    ResultCallback callback = new LikedGoodsResultCallback(this);
    NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped

    void initCall() {
        offset = 0;
        lastLoadedOffset = offset;
        noMoreData = false;
        // The page number is offset / 10 + 1: from a fresh start offset is 0, so page 1 is asked
        // for, and after two full pages offset is 20, so page 3 follows.
        pageRequest = ApiManager.getInstance().contentApi.getLikedGoods(String.valueOf(offset / 10 + 1),
                String.valueOf(10), null, callback);
    }

    @Override
    protected void loadData() {
        initCall();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likedgoods, null);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        ((TextView) parent.findViewById(R.id.tv_title)).setText(getString(R.string.mine)+getString(R.string.mine_likedgoods));
        imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

        recyclerView = (RecyclerView) parent.findViewById(R.id.list_item);
        recyclerView.setLayoutManager(gridLayoutManager=new GridLayoutManager(getContext(), 2));
        // Span sizes per position come from LikedGoodsSpanSizeLookup, which is given this
        // fragment.
        gridLayoutManager.setSpanSizeLookup(new LikedGoodsSpanSizeLookup(this));

        recyclerView.setAdapter(adapter = new SearchGoodsAdapter(this));
        parent.findViewById(R.id.ll_back).setOnClickListener(new LikedGoodsBackListener(this));
        setupRefresh();
        initCall();
    }

    void onSearchLoaded(RGoodsSearch data) {
        // lastLoadedOffset is 0 only when the pending request started from the top, so only that
        // answer replaces the old list instead of extending it.
        if (lastLoadedOffset == 0) {
            goods.clear();
        }
        if (data != null && data.data != null) {
            goods.addAll(data.data);
            // offset grows by the items actually received, and the next page number is derived
            // from it.
            offset += data.data.size();
            // a page shorter than the page size is the last one
            if (data.data.size() < 10) {
                noMoreData = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    void onLoadMore() {
        // While a request is pending, offset still equals lastLoadedOffset, so repeated calls send
        // nothing; the guard lifts only when an answer adds items. An answer with null data leaves
        // offset unchanged, which keeps paging blocked until initCall runs again.
        if (!noMoreData && lastLoadedOffset != offset) {
            lastLoadedOffset = offset;
            pageRequest = ApiManager.getInstance().contentApi.getLikedGoods(String.valueOf(offset / 10 + 1),
                    String.valueOf(10), null, callback);
        }
    }
}
