/*
 * Holder for a received text message built from the left-side layout; the image view is bound but
 * hidden, leaving only the text bubble visible.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

class LeftTextViewHolder extends MessageViewHolder2 {
  final FragmentTalk2Service leftFragment;

  public LeftTextViewHolder(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(service, itemView, viewType);
    leftFragment = service;
    imageView = (ImageView) itemView.findViewById(R.id.iv_image);
    imageView.setVisibility(View.GONE);
  }
}
