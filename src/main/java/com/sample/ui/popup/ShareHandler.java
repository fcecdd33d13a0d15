/*
 * Completes WeChat and Weibo sharing on the looper the handler was created on, using messages that
 * ShareImageTask posts. msg.what picks the target (0 for WeChat, 1 for Weibo) and arg1 carries the
 * WeChat scene index. arg2 is 0 after a successful download and 1 after a failure, and obj holds
 * the downloaded Bitmap or null. Each branch checks that the client app is present, then builds a
 * request from owner.shareInfo and sends it, or shows a toast instead.
 */
package com.sample.ui.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.qx.starenjoyplus.R;
import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.common.ToastUtil;

class ShareHandler extends Handler {

    final SharePopup owner;

    ShareHandler(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                //////////////发送到微信/////////////////////
                IWXAPI api = WXAPIFactory.createWXAPI(owner.activity.getApplication(), "YOUR_WX_APP_ID");
                api.registerApp("YOUR_WX_APP_ID");
                // When WeChat is not installed or its API is not supported, only a toast is shown
                // and no request is built.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.show("没有安装微信，请安装后重新分享。");
                } else if (!api.isWXAppSupportAPI()) {
                    ToastUtil.show("微信版本较低，请更新程序后重新分享。");
                } else {
                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = owner.shareInfo.targetUrl;
                    WXMediaMessage wxMsg = new WXMediaMessage(webPage);
                    wxMsg.title = owner.shareInfo.title;
                    wxMsg.description = owner.shareInfo.summary;
                    // The downloaded bitmap is used as the thumbnail only when the download
                    // succeeded and decoding produced a bitmap; decodeStream can return null, so
                    // obj is checked as well. In every other case the launcher icon is used.
                    if (msg.arg2 == 0) {
                        if (msg.obj != null) {
                            wxMsg.setThumbImage((Bitmap) msg.obj);
                        } else {
                            Bitmap thumb = BitmapFactory.decodeResource(owner.activity.getResources(), R.mipmap.ic_launcher);
                            wxMsg.setThumbImage(thumb);
                        }
                    } else {
                        Bitmap thumb = BitmapFactory.decodeResource(owner.activity.getResources(), R.mipmap.ic_launcher);
                        wxMsg.setThumbImage(thumb);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds gives each request its own transaction
                    // string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxMsg;
                    // shareToWeixin passes weixinIndex (0), which selects the chat session;
                    // shareToFriends passes friendsIndex (1), and any value other than 0 takes the
                    // timeline path.
                    if (msg.arg1 == owner.weixinIndex) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        // 分享到朋友圈所需的最低微信版本
                        if (api.getWXAppSupportAPI() < 0x21020001) {
                            ToastUtil.show("微信版本过低");
                            // Returns before sendReq, so nothing is sent when the timeline check
                            // fails.
                            return;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                    }
                    api.sendReq(req);
                }
            }
            break;
            case 1: {
                ////////////发送到微博//////////////////
                IWeiboAPI api = WeiboSDK.createWeiboAPI(owner.activity, "YOUR_WEIBO_APP_KEY");
                api.registerApp();
                if (api.isWeiboAppInstalled()) {
                    WeiboMultiMessage wm = new WeiboMultiMessage();
                    Bitmap bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.mipmap.ic_launcher);
                    // Follows the same thumbnail rule as the WeChat branch in a single condition:
                    // the launcher icon is decoded first and replaced only by a successfully
                    // downloaded bitmap.
                    if (msg.arg2 == 0 && msg.obj != null) {
                        bitmap = (Bitmap) msg.obj;
                    }
                    TextObject textObject = new TextObject();
                    // The post text is the title and the target URL joined by one space.
                    textObject.text = owner.shareInfo.title + " " + owner.shareInfo.targetUrl;
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(bitmap);
                    wm.textObject = textObject;
                    wm.imageObject = imageObject;
                    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                    // Both packageName and transaction are filled with the app_name string
                    // resource.
                    request.packageName = owner.activity.getString(R.string.app_name);
                    request.transaction = owner.activity.getString(R.string.app_name);
                    request.multiMessage = wm;
                    api.sendRequest(owner.activity, request);
                } else {
                    ToastUtil.show("没有安装微博，请安装后重新分享。");
                }
            }
            break;

            // Any other message kind is ignored.
            default:
                break;
        }

    }

}
