/*
 * Handles the reply to a like or unlike request from the liked-evaluation list. On success it
 * flips the article's liked flag and count locally and refreshes only that row instead of
 * reloading the list.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.NetRequest;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;

class LikeResponseCallback implements ResultCallback {
    final FragmentLikedEvaluation fragment;
    LikeResponseCallback(FragmentLikedEvaluation fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(ResultEvent event) {
        // Replies that arrive after the fragment is no longer alive, or that carry no body, are
        // ignored.
        if(fragment.isAlive() && event != null && event.getExtra() != null) {
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
            // Any status other than CACHE_UPDATED_REACHEND counts as a failure, and the body is
            // turned into an error message.
            if(event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            }
            else {
                RspBase response = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
                if (response != null) {
                    if (response.code == 200) {
                        NetRequest req = (NetRequest) event.getData();
                        // The row position is carried as the request's data.
                        int position = (Integer) req.getData();

                        DTalentArtical article = fragment.articles.get(position);
                        // The toggle follows the article's current state, not the flag that was
                        // sent. Example: like_me 0 and like_nums 5 become like_me 1 and like_nums
                        // 6.
                        if (article.like_me <= 0) {
                            article.like_me = 1;
                            article.like_nums++;
                        } else {
                            article.like_me = 0;
                            article.like_nums--;
                        }
                        fragment.adapter.notifyItemChanged(position);
                    } else
                        ToastUtil.show(response.message);
                }
            }
        }
    }
}
