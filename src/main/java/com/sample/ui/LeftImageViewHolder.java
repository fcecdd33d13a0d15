/*
 * Holder for a received image message: it reuses the left-side layout, hides the text bubble and
 * binds the image view that the adapter fills.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

class LeftImageViewHolder extends MessageViewHolder2 {
  final FragmentTalk2Service leftFragment;

  public LeftImageViewHolder(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(service, itemView, viewType);
    leftFragment = service;
    infoText.setVisibility(View.GONE);
    imageView = (ImageView) itemView.findViewById(R.id.iv_image);
  }
}
