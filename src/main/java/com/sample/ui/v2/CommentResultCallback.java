/*
 * Handles the result of a comment page request for the comment list fragment. It acts only while
 * the fragment is alive and only on the event for the request the fragment currently holds, then
 * ends the loading state. On the expected status it parses the JSON body and appends the comments,
 * otherwise it shows an error toast.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RGoodsCommentlist;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CommentResultCallback implements ResultCallback {
    final FragmentGoodsCommentlist fragment;

    CommentResultCallback(FragmentGoodsCommentlist fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        // The identity check against pageRequest drops results from any request the fragment no
        // longer tracks.
        if (fragment.isAlive() && event != null && event.getExtra() != null && event.getData() == fragment.pageRequest){
            // Loading ends before the status check, so it also ends on errors.
            fragment.finishLoading();
            // Any status other than CACHE_UPDATED_REACHEND is treated as a failure and turned into
            // a message from the raw response text.
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND){
                ToastUtil.show(ErrorHelper.getErrorMessage((String)event.getExtra()));
                return;
            }

            RGoodsCommentlist response = CommonUtils.fromJson((String)event.getExtra(), RGoodsCommentlist.class);
            // A body that fails to parse produces nothing, and a non-200 code shows the server's
            // message instead of appending.
            if (response != null ){
                if (response.code == 200){
                    fragment.appendComments(response);
                } else {
                    ToastUtil.show(response.message);
                }
            }
        }
    }
}
