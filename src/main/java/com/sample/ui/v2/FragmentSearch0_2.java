package com.sample.ui.v2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RGoodsBrand;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import app.obreno.ResultCallback;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;

/**
 * Shows the brand page of the search tabs as a white four-column grid fed by BrandAdapter.
 * BrandSpanSizeLookup decides how many of the four columns each position takes. The width of one
 * cell is computed once from the screen width when the view is created. On view creation and on
 * each refresh, the paging fields are reset and all brands are requested, with the answer going to
 * BrandResponseCallback.
 */
public final class FragmentSearch0_2 extends RefreshFragment {

    private RecyclerView listView = null;
    BrandAdapter adapter = null;
    ImageLoader imageLoader;

    int pageIndex = 0;
    int loadedPage = -1;

    boolean isLoading = false;
    ResultCallback callback = new BrandResponseCallback(this);

    RGoodsBrand brand;
    /**
     * Pixel width of one grid cell, set in onViewCreated.
     */
    int itemWidth;

    public static FragmentSearch0_2 newInstance() {
        return new FragmentSearch0_2();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search0_x, null);
    }

    /**
     * Kept in a field so other code can reach the grid layout manager.
     */
    GridLayoutManager layoutManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get screen metrics
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // The cast applies before the division, so the fraction of the dimension is dropped first
        // and then the result is divided as integers. For example, a width of 1080 px with p120 at
        // 120 px gives (1080 - 120) / 4 = 240 px.
        itemWidth = (int) (screenWidth - getResources().getDimension(R.dimen.p120)) / 4;

        imageLoader = ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

        listView = (RecyclerView) view.findViewById(R.id.list_item);
        listView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Four columns; the manager is assigned to the field in the same expression.
        listView.setLayoutManager(layoutManager = new GridLayoutManager(getContext(), 4));
        // The lookup receives this fragment so it can read the fragment's state when sizing each
        // position.
        layoutManager.setSpanSizeLookup(new BrandSpanSizeLookup(this));

        adapter = new BrandAdapter(this);
        listView.setAdapter(adapter);
        setupRefresh();
        loadFirstPage();
    }

    void loadFirstPage() {
        pageIndex = 0;
        loadedPage = pageIndex;
        isLoading = false;
        // The brands request passes null as its first argument, just like the category page does.
        ApiManager.getInstance().contentApi.getBrands(null, callback);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void loadData() {
        loadFirstPage();
    }
}
