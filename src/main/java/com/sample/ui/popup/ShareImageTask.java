/*
 * Downloads owner.shareInfo.imageUrl on its own thread, decodes it into a Bitmap and posts the
 * result to owner.handler, where ShareHandler sends it. Kind 1 decodes the stream at full size.
 * Any other kind reads all the bytes and decodes twice, first for the bounds and then downsampled
 * toward a 144x144 pixel budget. The message carries what = kind, arg1 = index, and arg2 = 0 on
 * success or 1 on failure.
 */
package com.sample.ui.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ShareImageTask extends Thread {

    final SharePopup owner;
    /**
     * Left at 0 by the two-argument constructor; only the WeChat branch of ShareHandler reads it.
     */
    int index;
    int kind;

    public ShareImageTask(SharePopup owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ShareImageTask(SharePopup owner, int kind, int index) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputStream in = null;
        try {

            URL url = new URL(owner.shareInfo.imageUrl);
            in = url.openStream();
            Bitmap bm = null;
            if (kind == 1) {
                bm = BitmapFactory.decodeStream(in);
            } else {
                byte[] data = SharePopup.readStream(in);
                BitmapFactory.Options opts = new BitmapFactory.Options();// 创建一个参数
                opts.inJustDecodeBounds = true;// 不解析真实数据，只读取Bitmap的属性，以提高效率。
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                // -1 removes the minimum-side limit, so the sample size comes from the pixel
                // budget alone.
                opts.inSampleSize = SharePopup.calculateInSampleSize(opts, -1,
                        144 * 144);
                opts.inJustDecodeBounds = false;// 解析真实数据
                bm = BitmapFactory.decodeByteArray(data, 0, data.length, opts);// 返回真实Bitmap图像
            }
            Message message = new Message();
            message.obj = bm;
            message.what = kind;
            message.arg1 = index;
            message.arg2 = 0;
            owner.handler.sendMessage(message);
        } catch (Exception e) {
            Message message = new Message();
            message.obj = null;
            message.what = kind;
            message.arg1 = index;
            message.arg2 = 1;
            owner.handler.sendMessage(message);
            e.printStackTrace();
        } finally {
            // Runs on both the success and the failure path, so the connection stream is closed
            // either way.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
