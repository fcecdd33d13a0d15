/*
 * Handles the like or unlike reply for a master homepage article. On success it flips the
 * article's like state and count in place, then redraws its row when the first tab is showing. The
 * HUD shown at click time is dismissed first, unless the fragment is gone or the payload is null.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.NetRequest;

class HomepageLikeCallback implements ResultCallback
{
    HomepageLikeCallback(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        if (!fragment.isAlive() || event == null || event.getExtra() == null) return;
        SVProgressHUD.dismiss(fragment.getContext());
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
        {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            return;
        }

        String json = (String) event.getExtra();
        RspBase response = CommonUtils.fromJson(json, RspBase.class);
        if (response == null) return;

        if (response.code == 200)
        {
            // The event data is the NetRequest, and its own data is the article index that
            // likeArticle was given.
            NetRequest request = (NetRequest) event.getData();
            int index = (Integer) request.getData();
            DMasterDynamic.Data dynamic = fragment.articles.get(index);
            // The flip mirrors the request direction: like_me 0 with like_nums 3 becomes 1 and 4,
            // and the next success turns it back to 0 and 3.
            if (dynamic.like_me <= 0)
            {
                dynamic.like_me = 1;
                dynamic.like_nums += 1;
            }
            else
            {
                dynamic.like_me = 0;
                dynamic.like_nums -= 1;
            }

            // the list starts with a header row, so items sit one position later
            if (fragment.tabIndex == 0)
            {
                fragment.homeAdapter.notifyItemChanged(index + 1);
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
