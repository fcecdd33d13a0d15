/*
 * Loads a chat image thumbnail off the main thread and then shows it. doInBackground decodes the
 * local file with 160 by 160 passed as the target size, and falls back to the remote path only for
 * sent messages. onPostExecute shows the bitmap and caches it. When nothing decodes and the
 * message status is FAIL, it starts a thread to refetch the message if the network is up.
 */
package com.sample.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.sample.ui.easecom.ImageCache;
import com.sample.ui.easecom.ImageUtils;
import app.common.CommonUtils;

import java.io.File;

/**
 * 图片加载异步任务（含显示处理）
 */
class ImageLoadTask extends AsyncTask {
  final FragmentTalk2Service fragment;
  final String localPath;
  final EMMessage message;
  final String remotePath;
  final ImageView imageView;

  ImageLoadTask(FragmentTalk2Service service, String localPath,
      EMMessage message, String remotePath, ImageView imageView) {
    this.fragment = service;
    this.localPath = localPath;
    this.message = message;
    this.remotePath = remotePath;
    this.imageView = imageView;
  }

  @Override
  protected Object doInBackground(Object... args) {
    return decodeBitmap(args);
  }

  @Override
  protected void onPostExecute(Object result) {
    showBitmap((Bitmap) result);
  }

  protected Bitmap decodeBitmap(Object... args) {
    Bitmap bitmap;
    // 解码指定路径的图片
    if (new File(localPath).exists()) {
      bitmap = ImageUtils.decodeScaleImage(localPath, 160,
          160);
    } else {
      // 图片不存在时，发送的消息改用另一路径解码
      if (message.direct == EMMessage.Direct.SEND) {
        bitmap = ImageUtils.decodeScaleImage(
            remotePath, 160, 160);
      } else {
        bitmap = null;
      }
    }
    return bitmap;
  }

  protected void showBitmap(Bitmap bitmap) {
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
      // The cache key is localPath even when the bitmap was decoded from remotePath.
      ImageCache.getInstance().put(localPath, bitmap);
    } else {
      if (message.status == EMMessage.Status.FAIL) {
        if (CommonUtils.isNetworkAvailable()) {
          new Thread(new MessageFetchRunnable(this)).start();
        }
      }
    }
  }
}
