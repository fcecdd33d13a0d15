/*
 * Base holder for chat rows: it keeps the owning fragment and the view type, and binds the text
 * bubble, time label and round avatar from the row layout.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

class MessageViewHolder2 extends RecyclerView.ViewHolder {
  final FragmentTalk2Service owner;
  MessageViewType viewType;

  /**
   * Not set here; each subclass binds or hides it.
   */
  ImageView imageView;
  TextView infoText;
  TextView timeText;
  CircleImageView avatar;

  public MessageViewHolder2(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(itemView);
    this.owner = service;
    this.viewType = viewType;

    infoText = (TextView) itemView.findViewById(R.id.tv_info);
    timeText = (TextView) itemView.findViewById(R.id.tv_time);
    avatar = (CircleImageView) itemView.findViewById(R.id.sicon);
  }
}
