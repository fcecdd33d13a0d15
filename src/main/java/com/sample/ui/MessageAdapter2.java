/*
 * RecyclerView adapter for the customer-service chat that reads messages, time labels and pending
 * sends straight from the fragment's fields. getItemViewType picks one of four row kinds from
 * direction and body class, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * fills content, avatar, sending spinner and time label. The item count is the live size of the
 * messages list.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.qx.starenjoyplus.R;
import com.sample.ui.easecom.ImageUtils;

import app.common.AppSession;
import app.log.Logger;

class MessageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final FragmentTalk2Service fragment;
  private LayoutInflater inflater;

  MessageAdapter2(FragmentTalk2Service service) {
    this.fragment = service;
    // The inflater comes from the fragment's activity and is read only once here, so the fragment
    // needs an activity when the adapter is created.
    this.inflater = LayoutInflater.from(this.fragment.getActivity());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are MessageViewType ordinals, as returned by getItemViewType; the two left kinds
    // share one layout and differ only in what their holder hides.
    if (viewType == MessageViewType.LEFT_TEXT.ordinal()) {// left text
      return new LeftTextViewHolder(this.fragment, inflater.inflate(
          R.layout.fragment_talk2service_item_left, parent, false),
          MessageViewType.LEFT_TEXT);
    } else if (viewType == MessageViewType.LEFT_IMAGE.ordinal()) {// left image
      return new LeftImageViewHolder(this.fragment, inflater.inflate(
          R.layout.fragment_talk2service_item_left, parent, false),
          MessageViewType.LEFT_IMAGE);
    } else if (viewType == MessageViewType.RIGHT_TEXT.ordinal()) {// right text
      return new RightTextViewHolder(this.fragment, inflater.inflate(
          R.layout.fragment_talk2service_item_right_text, parent, false),
          MessageViewType.RIGHT_TEXT);
    } else if (viewType == MessageViewType.RIGHT_IMAGE.ordinal()) {// right image
      return new RightImageViewHolder(this.fragment, inflater.inflate(
          R.layout.fragment_talk2service_item_right_image, parent, false),
          MessageViewType.RIGHT_IMAGE);
    }

    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Logger.debug("onbind pos" + position);
    if (viewHolder instanceof MessageViewHolder2) {
      EMMessage message = this.fragment.messages.get(position);
      MessageViewHolder2 holder = (MessageViewHolder2) viewHolder;
      if (message.getBody() instanceof TextMessageBody) {
        holder.infoText
            .setText(((TextMessageBody) message.getBody()).getMessage());
      } else if (message.getBody() instanceof ImageMessageBody) {
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        // getItemViewType always gives a sent image a RightImageViewHolder, so these casts hold.
        // The thumbnail path is derived from the local file, and a null local path leaves the
        // image unset.
        if (message.direct == EMMessage.Direct.SEND) {
          // 本地图片路径
          String filePath = body.getLocalUrl();
          if (filePath != null) {
            String thumbPath = ImageUtils.getThumbnailImagePath(filePath);
            this.fragment.showImage(thumbPath, ((RightImageViewHolder) holder).imageView, filePath,
                message);
            ((RightImageViewHolder) holder).imageView.setTag(body);
            ((RightImageViewHolder) holder).imageView.setOnClickListener(new SentImageClickListener(this));
          }
        } else {
          // Received images first show the default placeholder, then, when a local URL exists,
          // load the thumbnail, passing the remote image path as the second path.
          holder.imageView.setImageResource(R.drawable.ease_default_image);
          if (body.getLocalUrl() != null) {
            // 判断本地缓存的缩略图
            String remotePath = ImageUtils.getImagePath(body
                .getRemoteUrl());
            String thumbPath = ImageUtils.getThumbnailImagePath(body
                .getThumbnailUrl());

            this.fragment.showImage(thumbPath, holder.imageView, remotePath, message);
            holder.imageView.setTag(body);
            holder.imageView.setOnClickListener(new ReceivedImageClickListener(this));
          }
        }
      }

      // 头像
      if (message.direct == EMMessage.Direct.SEND) {
        // 如果是发
        if (AppSession.getInstance().getUserInfo().head_ico != null) {
          holder.avatar.loadImage(this.fragment.imageLoader,
              AppSession.getInstance().getUserInfo().head_ico);
        }

        // 是否处于发送中
        SendMessageCallBack cb = this.fragment.sendingCallbacks.get(message.getMsgId());
        // A row shows its spinner only while its SendMessageCallBack is registered and pending.
        // Success removes the entry and an error clears pending, so either outcome hides it. The
        // cast holds because every sent message gets a right-side holder extending
        // SentMessageViewHolder.
        if (cb != null && cb.pending) {
          // 发送中
          ((SentMessageViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
        } else {
          // 发送成功失败都不显示提示
          ((SentMessageViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
        }
      } else {
        holder.avatar.setImageResource(R.drawable.service_littlestar);
      }

      // 时间显示
      if (this.fragment.timeLabels.get(position) != null) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(this.fragment.timeLabels.get(position));
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    }
  }

  public int getMessageCount() {
    return this.fragment.messages.size();
  }

  @Override
  public int getItemCount() {
    return getMessageCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Sent messages go to the right and received ones to the left. Any body that is not a
    // TextMessageBody counts as an image, so a sent image maps to RIGHT_IMAGE, ordinal 3.
    EMMessage message = this.fragment.messages.get(position);
    if (message.direct == EMMessage.Direct.SEND) {// 右边
      return (message.getBody() instanceof TextMessageBody) ? MessageViewType.RIGHT_TEXT.ordinal()
          : MessageViewType.RIGHT_IMAGE.ordinal();
    } else {// 左边
      return (message.getBody() instanceof TextMessageBody) ? MessageViewType.LEFT_TEXT.ordinal()
          : MessageViewType.LEFT_IMAGE.ordinal();
    }
  }
}
