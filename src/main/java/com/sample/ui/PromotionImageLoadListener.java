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
     public void onLoading(ImageTask data, CubeImageView imageView) {
         if (imageView != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageResource(R.drawable.default_goodesitem_display);
         }
     }

     @Override
     public void onLoadFinish(ImageTask data, CubeImageView imageView, BitmapDrawable drawable) {
         if (imageView != null && drawable != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageDrawable(drawable);
         }
     }

     @Override
     public void onLoadError(ImageTask data, CubeImageView imageView, int type) {

         if (imageView != null) {
             imageView.setScaleType(ImageView.ScaleType.FIT_XY);
             imageView.setImageResource(R.drawable.default_goodesitem_display);
         }
     }
 }
