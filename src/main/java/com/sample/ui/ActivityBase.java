/*
 * Base activity that ties every screen's lifecycle to the analytics agent and the shared
 * AppSession registry. onResume reports resume and registers the activity, and onPause reports
 * pause and removes it, so the session's activity count follows which screens are in the
 * foreground. A back press goes first to the progress HUD, which may consume it to close a shown
 * notice. Only when the HUD does not consume it does normal back handling run.
 */
package com.sample.ui;

import android.view.MotionEvent;

import app.common.AppSession;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.mints.base.MintsBaseActivity;

public class ActivityBase extends MintsBaseActivity  {
	
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        AppSession.getInstance().removeActivity(this);
        if (AppSession.getInstance().activityCount() <= 0) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppSession.getInstance().addActivity(this);
        if (AppSession.getInstance().activityCount() > 0) {
        }
    }
    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
    	return super.dispatchTouchEvent(ev);
    }
 
	@Override   
	public void onBackPressed() {
		// 当Notice显示时，按Next-Back键仅关闭Notice
		if(!com.bigkoo.svprogresshud.SVProgressHUD.onBackPressed(this)) {
			super.onBackPressed();
		}
	}
}
