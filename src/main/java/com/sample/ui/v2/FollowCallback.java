/*
 * Handles the response to a follow or unfollow request sent by FollowClickListener. It first
 * dismisses the progress HUD that the click showed. On a reachend status with code 200, it flips
 * the fragment's dynamicData follow state and count and relabels rightText. Any other outcome
 * shows a toast and changes nothing.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class FollowCallback implements ResultCallback
{
    FollowCallback(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        // Returns when the fragment is gone or the event has no payload, before the HUD is
        // touched.
        if (!fragment.isAlive() || event == null || event.getExtra() == null) return;
        SVProgressHUD.dismiss(fragment.getContext());
        // Any status other than a reachend is treated as failure, and the extra string is turned
        // into an error message.
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
        {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            return;
        }

        String json = (String) event.getExtra();
        RspBase response = CommonUtils.fromJson(json, RspBase.class);
        if (response == null) return;

        // The state is flipped locally rather than read back from the server. For example,
        // follow_me 0 and follows 5 become 1 and 6, and a second success brings them back to 0 and
        // 5.
        if (response.code == 200)
        {
            if (fragment.dynamicData.follow_me <= 0)
            {
                fragment.dynamicData.follow_me = 1;
                fragment.dynamicData.follows += 1;
            }
            else
            {
                fragment.dynamicData.follow_me = 0;
                fragment.dynamicData.follows -= 1;
            }

            // A button showing "follow" means the user is not following; otherwise it offers the
            // cancel action.
            if (fragment.dynamicData.follow_me == 0)
            {
                fragment.rightText.setText(fragment.getResources().getText(R.string.master_follow));
            }
            else
            {
                fragment.rightText.setText(fragment.getResources().getText(R.string.master_cancle_follow));
            }

        }
        else
        {
            ToastUtil.show(response.message);
            return;
        }
    }

    final FragmentMasterHomepage fragment;
}
