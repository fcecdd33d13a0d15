/*
 * Receives the invite ranking request's result and feeds it to the invite-code fragment. Results
 * that arrive after the fragment is no longer alive, or that carry no extra payload, are ignored;
 * otherwise the progress overlay is dismissed before anything else.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Pointtranking;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class InviteCodeResponseListener implements ResultCallback {

    final FragmentInvitecodeShare share;

    InviteCodeResponseListener(FragmentInvitecodeShare share) {
        this.share = share;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (share.isAlive() && event != null) {
            if (event.getExtra() != null) {
                SVProgressHUD.dismiss(share.getContext());

                // Only the CACHE_UPDATED_REACHEND status is parsed as JSON; any other status
                // treats the extra as an error payload and shows its message.
                if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                    String jsonStr = (String) event.getExtra();

                    share.pointRanking = CommonUtils.fromJson(jsonStr,
                            Pointtranking.class);
                    if (share.pointRanking != null) {
                        // A code other than 200 shows the server's message instead of refreshing
                        // the list.
                        if (share.pointRanking.code == 200) {
                            share.inviteAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(share.pointRanking.message);
                        }
                    } else {
                        // An unparsable payload is replaced by an empty ranking, so countItems
                        // still counts the top row plus whatever data that object holds.
                        share.pointRanking = new Pointtranking();
                        share.inviteAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event
                            .getExtra()));
                }
            }
        }
    }
}
