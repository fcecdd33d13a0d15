/*
 * Base holder for sent messages: on top of the common fields it binds the progress bar that the
 * adapter shows while a message is still sending.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

class SentMessageViewHolder extends MessageViewHolder2 {
  final FragmentTalk2Service itemFragment;
  MessageViewType itemType;
  ProgressBar progressBar;

  public SentMessageViewHolder(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(service, itemView, viewType);
    this.itemFragment = service;
    this.itemType = viewType;

    // These look up the same ids that the base constructor already used.
    timeText = (TextView) itemView.findViewById(R.id.tv_time);
    avatar = (CircleImageView) itemView.findViewById(R.id.sicon);
    progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
  }
}
