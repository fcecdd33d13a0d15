/*
 * Handles the reply to a follow or unfollow request from a talent list row. It dismisses the
 * progress overlay. On a final reply with code 200, it updates the item found through the position
 * attached to the request and records that item's state in the session. In MINE_FOLLOWED mode the
 * item is set to unfollowed and the list is reloaded; in other modes the flag is flipped and only
 * that row is redrawn.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.obreno.CacheStatus;
import app.net.NetRequest;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.common.AppSession;

class TalentMoreFollowCallback implements ResultCallback {


    final FragmentTalentmore fragment;


    TalentMoreFollowCallback(FragmentTalentmore fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive()) {
            if (event != null && event.getExtra() != null) {

                // Dismissed before the status check, so the overlay also closes on failure.
                com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                } else {
                    String jsonString = (String) event.getExtra();
                    RspBase rspBase = CommonUtils.fromJson(jsonString, RspBase.class);
                    if (rspBase != null) {
                        if (rspBase.code == 200) {
                            if (fragment.mode == TalentMoreType.MINE_FOLLOWED) {
                                // The request data is the row position that the follow listener
                                // passed in.
                                NetRequest request = (NetRequest) event.getData();
                                TalentItem item = fragment.talents.get((Integer) request.getData());
                                // This branch sets follow_me to 0 without looking at its earlier
                                // value.
                                item.follow_me = 0;
                                AppSession.getInstance().addFollowState(item.talent_id, item.follow_me);
                                // The list is reloaded instead of redrawing just this row.
                                fragment.reload();
                            } else {
                                NetRequest request = (NetRequest) event.getData();
                                TalentItem item = fragment.talents.get((Integer) request.getData());
                                // Flipped locally: 1 becomes 0, and 0 or a negative value becomes
                                // 1.
                                if (item.follow_me > 0) {
                                    item.follow_me = 0;
                                } else {
                                    item.follow_me = 1;
                                }
                                AppSession.getInstance().addFollowState(item.talent_id, item.follow_me);
                                // Only the tapped row is redrawn, and its button text is chosen
                                // from isFollowed during binding.
                                fragment.adapter.notifyItemChanged((Integer) request.getData());
                            }
                        } else {
                            ToastUtil.show(rspBase.message);
                        }
                    }
                }
            }
        }
    }


}
