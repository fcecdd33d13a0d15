/*
 * Receives a page of dynamic articles for the master homepage, parses it as RMasterDynamic and
 * passes a code-200 result to fragment.onDynamicLoaded. Errors show a toast.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RMasterDynamic;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class HomepageDynamicCallback implements ResultCallback
{
    HomepageDynamicCallback(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        // An identity check against fragment.pageRequest drops any response whose request is no
        // longer the current one. A dropped response leaves loading running.
        if (!fragment.isAlive() || event == null || event.getExtra() == null || event.getData() != fragment.pageRequest) return;
        // Runs only for the current request, and before the status check, so errors also end
        // loading.
        fragment.finishLoading();
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
        {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            return;
        }

        String json = (String) event.getExtra();
        RMasterDynamic response = CommonUtils.fromJson(json, RMasterDynamic.class);
        if (response == null) return;

        if (response.code == 200)
        {
            fragment.onDynamicLoaded(response);
        }
        else
        {
            ToastUtil.show(response.message);
            return;
        }
    }

    final FragmentMasterHomepage fragment;
}
