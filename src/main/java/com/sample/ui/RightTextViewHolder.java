/*
 * Holder for a sent text message; infoView is bound to the same tv_info view that the base class
 * stores in infoText, which the adapter fills.
 */
package com.sample.ui;

import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class RightTextViewHolder extends SentMessageViewHolder {
  final FragmentTalk2Service textFragment;
  TextView infoView;

  public RightTextViewHolder(FragmentTalk2Service service, View itemView, MessageViewType viewType) {
    super(service, itemView, viewType);
    textFragment = service;
    infoView = (TextView) itemView.findViewById(R.id.tv_info);
  }
}
