/*
 * Holder for a sent image message: it adds the image view from the right-side image layout to the
 * sending progress bar provided by its base.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

class RightImageViewHolder extends SentMessageViewHolder {
  final FragmentTalk2Service imageFragment;

  public RightImageViewHolder(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(service, itemView, viewType);
    imageFragment = service;
    imageView = (ImageView) itemView.findViewById(R.id.iv_image);
  }
}
