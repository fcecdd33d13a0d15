/*
 * Image load handler for promotion images. While loading and after a failure it shows the default
 * goods placeholder, and on success it shows the loaded bitmap. Each image it sets is stretched
 * with FIT_XY.
 */
package com.sample.ui;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.iface.ImageLoadHandler;
import in.srain.cube.image.ImageTask;

// 图片加载回调
class PromotionImageLoadListener implements ImageLoadHandler
{
     final FragmentPromotionDetail detail;
     
     PromotionImageLoadListener(final FragmentPromotionDetail fragmentPromotionDetail)
     {
          detail = fragmentPromotionDetail;
     }
     
     
     @Override
     public void onLoading(ImageTask task, CubeImageView imageView) {
         // A null image view is skipped in all three callbacks.
         if (imageView != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageResource(R.drawable.default_goodesitem_display);
         }
     }

     @Override
     public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
         // A finished load with no drawable leaves the view as it was, normally showing the
         // loading placeholder.
         if (imageView != null && drawable != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageDrawable(drawable);
         }
     }

     @Override
     public void onLoadError(ImageTask task, CubeImageView imageView, int errorCode) {

         if (imageView != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageResource(R.drawable.default_goodesitem_display);
         }
     }
 }
