/*
 * Handles replies to the liked-evaluation list's page request and hands a successful parsed
 * response to the fragment's onArticlesLoaded.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RTalentArtical;

class TalentArticleCallback implements ResultCallback {
    final FragmentLikedEvaluation fragment;
    TalentArticleCallback(FragmentLikedEvaluation fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResult(ResultEvent event) {
        // Only the event whose data is the same request object held in fragment.pageRequest is
        // handled, so replies to any other request are ignored.
        if(fragment.isAlive() && event != null && event.getExtra() != null && event.getData() == fragment.pageRequest)
        {
            // Loading is finished before the outcome is checked, so it also ends on errors and on
            // non-200 codes.
            fragment.finishLoading();
            if(event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            }
            else
            {
                RTalentArtical response = CommonUtils.fromJson((String) event.getExtra(), RTalentArtical.class);
                if(response != null) {
                    if (response.code != 200) {
                        ToastUtil.show(response.message);
                    } else {
                        fragment.onArticlesLoaded(response);
                    }
                }
            }
        }
    }
}
