/*
 * Shows the category page of the search tabs as a vertical RecyclerView fed by CategoryAdapter,
 * with images faded in by an image loader bound to this fragment. Data loads once when the view is
 * created and again each time a refresh calls loadData. Each load resets the paging fields and
 * asks the content API for the categories with a null first argument. The answer goes to
 * CategoryResponseCallback, which holds a reference back to this fragment.
 */
package com.sample.ui.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.goods.Category;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import app.obreno.ResultCallback;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;

public final class FragmentSearch0_1 extends RefreshFragment {

    private RecyclerView listView = null;
    CategoryAdapter adapter = null;
    ImageLoader imageLoader;

    /**
     * Both paging fields are reset to 0 by loadFirstPage.
     */
    int pageIndex = 0;
    int loadedPage = -1;

    boolean isLoading = false;
    /**
     * One callback is created per fragment instance and reused for every request.
     */
    ResultCallback callback = new CategoryResponseCallback(this);

    Category category;

    public static FragmentSearch0_1 newInstance() {
        return new FragmentSearch0_1();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search0_x, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is attached to this fragment as its container.
        imageLoader = ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

        listView = (RecyclerView) view.findViewById(R.id.list_item);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new CategoryAdapter(this);
        listView.setAdapter(adapter);
        // Refresh is wired before the first load; later refreshes reach loadFirstPage through
        // loadData.
        setupRefresh();

        loadFirstPage();
    }

    void loadFirstPage() {
        pageIndex = 0;
        loadedPage = pageIndex;
        // The flag is cleared here and is not set again before the request is sent.
        isLoading = false;
        ApiManager.getInstance().contentApi.getCategories(null, callback);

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
