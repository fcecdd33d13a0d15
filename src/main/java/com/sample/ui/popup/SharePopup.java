/*
 * Shows a full-screen share sheet with WeChat chat, WeChat timeline, Weibo and Qzone entries, and
 * ShareClickListener routes their clicks to the share methods here. Qzone sharing calls the
 * Tencent SDK directly. WeChat and Weibo start a ShareImageTask that downloads the share image and
 * posts it to handler, where ShareHandler builds and sends the request. showWithBlur opens the
 * sheet over a blurred snapshot of the anchor, and onDismiss sets the activity window alpha back
 * to 1.0. readStream and calculateInSampleSize are static helpers that ShareImageTask uses to
 * shrink the image.
 */
package com.sample.ui.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.log.Logger;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.sample.ui.help.BlurUtil;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SharePopup extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * 微信朋友按钮的标识
     */
    final int friendsIndex = 1;

    /**
     * 微信按钮的标识
     */
    final int weixinIndex = 0;

    /**
     * Created together with the popup, so it runs on the thread that constructed it;
     * ShareImageTask threads post their results here.
     */
    Handler handler = new ShareHandler(this);

    /**
     * 窗口的上下文
     */
    Activity activity;

    /**
     * 窗口的根节点
     */
    View contentView;

    View anchor;
    ConfirmCallback callback;
    /**
     * Holds the title, summary, target URL and image URL that the share paths read.
     */
    BrandPopupInfo shareInfo;

    /**
     * Shows the popup at the top, then takes the anchor's drawing cache and scales it to a third
     * of the screen size on each axis, so 1080x1920 becomes 360x640 and fewer pixels are blurred.
     * The BlurUtil result becomes the content background. If no cache is available, the background
     * is left unchanged; each step's duration is logged.
     */
    public void showWithBlur(float alpha) {
        this.showAtLocation(anchor, Gravity.TOP, 0, 0);
        anchor.buildDrawingCache();

        long start = System.currentTimeMillis();
        anchor.setDrawingCacheEnabled(true);
        Bitmap fullBitmap = anchor.getDrawingCache(true);
        if (fullBitmap != null) {
            Logger.error("time 1:" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            Bitmap bmp = Bitmap.createScaledBitmap(fullBitmap, ThisApplication.screenWidth / 3, ThisApplication.screenHeight / 3, false);
            Logger.error("time 2 :" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            Drawable blurred = BlurUtil.blur(bmp);
            Logger.error("time 3 :" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            contentView.setBackgroundDrawable(blurred);
            Logger.error("time 4 :" + (System.currentTimeMillis() - start));
        }
        // Turns caching back off so the anchor no longer keeps its snapshot bitmap.
        anchor.setDrawingCacheEnabled(false);
    }

    public SharePopup(Activity activity, View anchor, BrandPopupInfo shareInfo,
                      ConfirmCallback callback) {
        super(activity);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.shareInfo = shareInfo;
        this.activity = activity;
        this.anchor = anchor;
        this.callback = callback;

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.pop_share4, null);

        // One listener instance serves all four entries and tells them apart by view id.
        View.OnClickListener itemClickListener = new ShareClickListener(this);
        contentView.findViewById(R.id.ll_weixin)
                .setOnClickListener(itemClickListener);
        contentView.findViewById(R.id.ll_weibo)
                .setOnClickListener(itemClickListener);
        contentView.findViewById(R.id.ll_weixinfriends)
                .setOnClickListener(itemClickListener);
        contentView.findViewById(R.id.ll_qzon)
                .setOnClickListener(itemClickListener);

        // Touches that no share entry takes reach this listener and dismiss the sheet.
        contentView.setOnTouchListener(new ShareTouchListener(this));
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height fills the screen, so taps anywhere outside the entries land on the content
        // view.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);

        // 设置窗口为浮动窗口模式，并可以让文本输入框得到焦点
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setBackgroundDrawable(this.activity.getResources().getDrawable(
                R.color.transparent));
        this.update();
        this.setOnDismissListener(this);
    }

    /**
     * Hides each entry whose flag is false and sets the button row to a quarter of the screen
     * width for each visible entry. Example: three visible entries on a 1080-pixel screen give 3 *
     * 270 = 810 pixels.
     */
    public void setShareButtonsVisible(boolean qZoneVisible, boolean weiboVisible, boolean weixinVisible, boolean weixinFriendsVisible) {
        int showCount = 4;

        if (!qZoneVisible) {
            showCount--;
            contentView.findViewById(R.id.ll_qzon).setVisibility(View.GONE);
        }
        if (!weiboVisible) {
            showCount--;
            contentView.findViewById(R.id.ll_weibo).setVisibility(View.GONE);
        }
        if (!weixinVisible) {
            showCount--;
            contentView.findViewById(R.id.ll_weixin).setVisibility(View.GONE);
        }
        if (!weixinFriendsVisible) {
            showCount--;
            contentView.findViewById(R.id.ll_weixinfriends).setVisibility(View.GONE);
        }

        View btns = contentView.findViewById(R.id.btns);
        btns.getLayoutParams().width = (int) (showCount * (ThisApplication.screenWidth / 4.0f));
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToFriends() {
        shareImage(friendsIndex);
    }

    /**
     * 分享到微信好友
     */
    public void shareToWeixin() {
        shareImage(weixinIndex);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * 分享到qq空间
     */
    final void shareToQzone() {
        // Builds a Qzone share bundle with req_type 1. The image list is created only when
        // imageUrl is non-null; otherwise null is stored under imageUrl. The result listener is
        // null, so the outcome is not reported back.
        Bundle params = new Bundle();
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.title);
        params.putString("summary", shareInfo.summary);
        params.putString("targetUrl", shareInfo.targetUrl);
        ArrayList<String> images = null;
        if (shareInfo.imageUrl != null) {
            images = new ArrayList<String>();
            images.add(shareInfo.imageUrl);
        }
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, null);
    }

    /**
     * 分享图片到朋友圈、微信
     */
    private void shareImage(int index) {
        // Kind 0 routes the downloaded image to the WeChat branch of ShareHandler; index picks
        // chat or timeline.
        new ShareImageTask(this, 0, index).start();
    }

    /**
     * 分享到微博
     */
    public void shareToWeibo() {
        // Kind 1 routes to the Weibo branch, and the image is decoded at full size.
        new ShareImageTask(this, 1).start();
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns all the bytes; the input stream
     * is left open, and ShareImageTask closes it.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        return outStream.toByteArray();
    }

    /**
     * Picks a sample size between two bounds, and -1 disables either bound. lowerBound is the
     * smallest factor that brings w*h down to maxNumOfPixels; upperBound is the largest that keeps
     * both sides at least minSideLength. When the bounds cross, lowerBound wins. Example with
     * ShareImageTask's (-1, 20736) on a 1000x800 image: sqrt(800000/20736) is about 6.21, so
     * lowerBound is 7 and upperBound is 128, and 7 is returned.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // 按像素总数估算的下限
        int lowerBound = (maxNumOfPixels == -1) ? 1
                : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // 按最短边估算的上限
        int upperBound = (minSideLength == -1) ? 128
                : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if (maxNumOfPixels == -1 && minSideLength == -1) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        // Rounds up to a power of two up to 8 and to a multiple of 8 above that: 7 becomes 8, and
        // a 3000x2000 image gives 18, which rounds to 24.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }
}
