/*
 * Handles the result of a category goods search page for its fragment. It acts only while the
 * fragment is alive and only for the request the fragment currently tracks, then ends loading. On
 * success a first-page response replaces the list, and any later page is appended.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RGoodsSearch;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class SearchResultCallback implements ResultCallback {
    final FragmentCategorySpecial fragment;

    SearchResultCallback(FragmentCategorySpecial fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        // The identity check against pageRequest ignores responses from requests the fragment no
        // longer holds.
        if (fragment.isAlive() && event != null && event.getExtra() != null && event.getData() == fragment.pageRequest){
            fragment.finishLoading();
            // Any status other than CACHE_UPDATED_REACHEND is reported as an error built from the
            // raw response text.
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND){
                ToastUtil.show(ErrorHelper.getErrorMessage((String)event.getExtra()));
                return;
            }

            RGoodsSearch response = CommonUtils.fromJson((String)event.getExtra(), RGoodsSearch.class);
            if (response != null ){
                if (response.code == 200){
                    // A lastLoadedIndex of 0 marks a first page, so earlier results are cleared
                    // before appending.
                    if (fragment.lastLoadedIndex == 0){
                        fragment.goodsList.clear();
                    }

                    fragment.appendGoods(response.data);
                } else {
                    ToastUtil.show(response.message);
                }
            }
        }
    }
}
