/*
 * Handles the points list reply. An error becomes a toast, a parsed reply is stored on the
 * fragment, and code 200 redraws the points list.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Point;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

// 数据回调处理类
@SuppressWarnings("rawtypes")
class PointsLoadCallback implements ResultCallback {

	final FragmentMyPoints points;
	
	PointsLoadCallback(final FragmentMyPoints fragmentMyPoints)
	{
		points = fragmentMyPoints;
	}
	
	@Override
    public void onResult(ResultEvent event) {
        // Events that arrive after the fragment is gone, or that carry no payload, are ignored.
        if (points.isAlive() && event != null && event.getExtra() != null)
        {
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            {
                // 错误提示
                ToastUtil.show(ErrorHelper.getErrorMessage((String)event.getExtra()));
            }
            else
            {
            	// 数据处理
            	String data = (String)event.getExtra();
                // The parsed reply replaces the fragment's point field before its code is checked.
                // A non-200 reply therefore still replaces earlier data, even though refreshPoints
                // is not called for it.
                points.point = CommonUtils.fromJson(data,Point.class);
                
                if(points.point != null)
                {
                	if(points.point.code == 200)
                	{
                		// 刷新积分
                		points.refreshPoints();
                	}else
                	{
                		ToastUtil.show(points.point.message);
                	}
                }
            }
        }
    }
}
