/*
 * Handles each page of liked topics returned by the request and hands successful data to the
 * fragment. Events that arrive after the fragment is gone, or that carry no extra payload, are
 * dropped.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Talent;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class LikedTopicResponseListener implements ResultCallback {

    final FragmentLikedTopic topic;

    LikedTopicResponseListener(FragmentLikedTopic topic) {
        this.topic = topic;
    }

    @Override
    public void onResult(ResultEvent event) {

        if (topic.isAlive() && event != null) {
            if (event.getExtra() != null) {
                // Loading ends and the progress overlay closes before the status is checked, so
                // failed responses end the loading state too.
                topic.finishLoading();
                SVProgressHUD.dismiss(topic.getContext());

                if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                    String jsonStr = (String) event.getExtra();

                    Talent finalData = CommonUtils.fromJson(jsonStr,
                            Talent.class);
                    // An unparsable payload is ignored without a message; a 200 code appends the
                    // page's topics, and any other code shows the server's message.
                    if (finalData != null) {
                        if (finalData.code == 200) {
                            topic.appendTopics(finalData.data);
                        } else {
                            ToastUtil.show(finalData.message);
                        }
                    }
                } else {
                    // Any other status carries an error payload rather than JSON.
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event
                            .getExtra()));
                }
            }
        }
    }
}
