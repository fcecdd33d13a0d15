/*
 * Handles the reply to a like or unlike request on an article in FragmentHomeNewest. On success it
 * flips the article's like_me flag, adjusts like_nums in place and rebinds that one row; errors
 * appear as a toast. The article's list position travels with the request: the result's data is
 * the NetRequest, and that request's own data is the position.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.NetRequest;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;

class LikeResultCallback implements ResultCallback {
    
    final FragmentHomeNewest fragment;

    LikeResultCallback(FragmentHomeNewest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent result) {
        // Replies that arrive after the fragment is gone, or that carry no payload, are dropped
        // before the progress HUD is touched.
        if (!fragment.isAlive() || result == null
                || result.getExtra() == null) {
            return;
        }
        // Once a reply is accepted, the HUD is dismissed on every path.
        SVProgressHUD.dismiss(fragment.getContext());
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper
                    .getErrorMessage((String) result.getExtra()));
        } else {
            RspBase response = CommonUtils.fromJson(
                    (String) result.getExtra(), RspBase.class);
            if (response != null) {
                if (response.code == 200) {
                    // The position was attached when the request was made; it is unboxed from an
                    // Integer.
                    int pos = (Integer) ((NetRequest) result.getData())
                            .getData();
                    DTalentArtical article = fragment.articles.get(pos);
                    // A like_me of 0 or below counts as not liked. Example: like_me 0 and
                    // like_nums 12 become 1 and 13, and a second success turns them back into 0
                    // and 12.
                    if (article.like_me.intValue() <= 0) {
                        article.like_me = 1;
                        article.like_nums++;
                    } else {
                        article.like_me = 0;
                        article.like_nums--;
                    }
                    // Only the changed row is rebound.
                    fragment.adapter.notifyItemChanged(pos);
                } else {
                    ToastUtil.show(response.message); 
                }
            } else {
                // A body that does not parse falls back to ErrorHelper's message for the raw text.
                ToastUtil.show(ErrorHelper
                        .getErrorMessage((String) result.getExtra()));
            }
        }
    }
}
