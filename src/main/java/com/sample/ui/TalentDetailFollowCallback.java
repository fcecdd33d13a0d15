/*
 * Handles the server reply to a follow or unfollow request from the talent detail header. On a
 * final reply with code 200, it flips the talent's follow flag, moves its follower count by one,
 * records the new state in the session and redraws the row whose position came with the request.
 * Other replies show a toast.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.obreno.CacheStatus;
import app.net.NetRequest;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.common.AppSession;

class TalentDetailFollowCallback implements ResultCallback {


    final FragmentTalentdetail fragment;


    TalentDetailFollowCallback(FragmentTalentdetail fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive()) {
            if (event != null && event.getExtra() != null) {

                // The progress overlay that the follow listener shows is dismissed before the
                // outcome is checked, so it also closes on failure.
                com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                } else {
                    String jsonString = (String) event.getExtra();
                    RspBase rspBase = CommonUtils.fromJson(jsonString, RspBase.class);
                    if (rspBase != null) {
                        if (rspBase.code == 200) {
                            // The request's data is the header's position tag, which the listener
                            // passed to followTalent.
                            NetRequest request = (NetRequest) event.getData();
                            // The new state is flipped locally, and the response body is not read
                            // for it: follow_me 1 with 20 follows becomes 0 with 19.
                            if (fragment.talent.follow_me > 0) {
                                fragment.talent.follow_me = 0;
                                fragment.talent.follows--;
                            } else {
                                fragment.talent.follow_me = 1;
                                fragment.talent.follows++;
                            }

                            // Records the new follow state in the shared session under the
                            // talent's id.
                            AppSession.getInstance().addFollowState(fragment.talent.talent_id, fragment.talent.follow_me);
                            fragment.adapter.notifyItemChanged((Integer) request.getData());
                        } else {
                            ToastUtil.show(rspBase.message);
                        }
                    }
                }

            }
        }

    }


}
