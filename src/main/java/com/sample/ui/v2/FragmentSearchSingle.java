/*
 * Searches goods by keyword and shows the results in a two-column grid, ten items per page. search
 * restarts from offset 0 and shows a progress overlay, while loadMore requests the next page. Both
 * store the request in pageRequest and send the answer to SearchResultCallback2, which passes
 * parsed results to handleSearchResult. That method clears the list for a fresh search, appends
 * the new items, moves the offset forward and marks the end when a page comes back short.
 */
package com.sample.ui.v2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.qx.starenjoyplus.datajson.v2.RGoodsSearch;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentSearchSingle extends RefreshFragment {

    ImageLoader imageLoader;
    EditText searchInput;
    ImageView filterIcon;

    String keyword;
    RecyclerView listView = null;
    GoodsAdapter adapter = null;
    /**
     * Number of goods received so far; it also sets the next page number.
     */
    int offset = 0;
    /**
     * Offset at the time of the last request; -1 means nothing has been requested yet.
     */
    int lastOffset = -1;
    boolean reachedEnd = false;
    /**
     * Sent to the server as a decimal string; any value other than 0 marks the filter icon as
     * selected.
     */
    int sortType = 0;
    List<GoodsItem> goods = new ArrayList<GoodsItem>();
    GridLayoutManager layoutManager;
    ResultCallback callback = new SearchResultCallback2(this);
    NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped

    void search() {
        // A null or empty keyword sends nothing and leaves the current results and paging state
        // unchanged.
        if (keyword == null || keyword.length() <= 0) {
            return;
        }
        offset = 0;
        // Setting lastOffset to 0 makes handleSearchResult clear the old results when this answer
        // arrives.
        lastOffset = offset;
        reachedEnd = false;

        // Page number is offset / 10 + 1, so offset 0 gives page 1 and offset 20 gives page 3. The
        // page size is always 10.
        pageRequest = ApiManager.getInstance().contentApi.searchGoods(String.valueOf(offset / 10 + 1), String.valueOf(10),
                keyword, String.valueOf(sortType), null, callback);

        SVProgressHUD.show(getContext());
    }

    void loadMore() {

        if (reachedEnd)
            return;

        // If no items have arrived since the last request, the offset is unchanged and the same
        // page would be requested again, so the call returns.
        if (lastOffset == offset)
            return;

        lastOffset = offset;

        pageRequest = ApiManager.getInstance().contentApi.searchGoods(String.valueOf(offset / 10 + 1), String.valueOf(10),
                keyword, String.valueOf(sortType), null, callback);

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_single, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageLoader = ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());
        listView = (RecyclerView) view.findViewById(R.id.list_item);
        listView.setLayoutManager(layoutManager = new GridLayoutManager(getContext(), 2));

        layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));

        adapter = new GoodsAdapter(this);
        listView.setAdapter(adapter);
        view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener5(this));

        setupRefresh();

        searchInput = (EditText) view.findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        filterIcon = (ImageView) view.findViewById(R.id.img_complete);
        filterIcon.setSelected(sortType != 0);
        view.findViewById(R.id.prettygoods_menu).setOnClickListener(new ToggleClickListener(this));
        view.findViewById(R.id.img_clean_up).setOnClickListener(new ClearTextClickListener(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return null;
    }

    @Override
    protected void loadData() {
        search();
    }

    void handleSearchResult(RGoodsSearch result) {
        // lastOffset is 0 only for the first page of a search, so the old results are dropped only
        // then.
        if (lastOffset == 0) {
            goods.clear();
        }
        if (result != null && result.data != null) {
            goods.addAll(result.data);
            // Moves forward by the number of items actually received, which sets the page number
            // the next loadMore requests.
            offset += result.data.size();
            // A page shorter than 10 ends paging; for example, 7 items sets reachedEnd, and after
            // that loadMore returns at once.
            if (result.data.size() < 10) {
                reachedEnd = true;
            }
            // White when there are no results at all, otherwise the page colour. The background is
            // only changed when a result with data arrived.
            if (goods.size() <= 0) {
                listView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                listView.setBackgroundResource(R.color.page_bg);
            }
        }
        // Runs even for a null result, so a list cleared for a new search is still redrawn.
        adapter.notifyDataSetChanged();
    }
}
