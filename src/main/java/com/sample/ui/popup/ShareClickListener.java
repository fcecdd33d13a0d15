/*
 * Routes a click on one of the four share entries to the matching SharePopup method by view id,
 * then dismisses the popup.
 */
package com.sample.ui.popup;

import android.view.View;

import com.qx.starenjoyplus.R;

class ShareClickListener implements View.OnClickListener {

    final SharePopup owner;

    ShareClickListener(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixinfriends: // 分享到朋友圈
                owner.shareToFriends();
                break;
            case R.id.ll_weixin: // 分享到微信好友
                owner.shareToWeixin();
                break;
            case R.id.ll_weibo: // 分享到微博
                owner.shareToWeibo();
                break;
            case R.id.ll_qzon: // 分享到qq空间
                owner.shareToQzone();
                break;
            default:
                break;
        }
        // Dismisses even for ids that match no entry; WeChat and Weibo sharing go on in a
        // background thread after the popup closes.
        owner.dismiss();
    }
}
