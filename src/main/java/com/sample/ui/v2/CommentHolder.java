/*
 * Holds and fills the views of one comment row: avatar, nickname, date, text and star rating.
 * bindData depends on CommentAdapter having first stored the row position as the item view's tag.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DComment;
import com.sample.ui.v2.widget.RatingBar;

import vv.cc.tt.image.CircleImageView;

class CommentHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsCommentlist fragment;
    CircleImageView avatar;
    TextView nickName;
    TextView time;
    TextView description;
    RatingBar ratingBar;

    public CommentHolder(FragmentGoodsCommentlist fragment, View view){
        super(view);
        this.fragment = fragment;

        this.avatar = (CircleImageView)view.findViewById(R.id.cv_headimg);
        this.nickName = (TextView) view.findViewById(R.id.tv_name);
        this.time = (TextView) view.findViewById(R.id.tv_time);
        this.description = (TextView) view.findViewById(R.id.tv_desc);
        this.ratingBar = (RatingBar)view.findViewById(R.id.ratingbar);
    }

    /**
     * Reads the position from the view tag, so it must run after the adapter's setTag call.
     */
    void bindData(){
        DComment comment = fragment.commentList.get((int)(itemView.getTag()));
        avatar.loadImage(fragment.avatarLoader, comment.head_ico);
        nickName.setText(comment.nick_name);
        if (comment.comment_time != null){
            // Times longer than 10 characters are cut to their first 10; a 19-character timestamp
            // shows only characters 0 to 9. A null time clears the text.
            if (comment.comment_time.length() > 10){
                time.setText(comment.comment_time.substring(0, 10));
            } else {
                time.setText(comment.comment_time);
            }
        } else {
            time.setText(null);
        }

        description.setText(comment.contents);
        // The rating bar is shown only for a non-null, positive point value; null or zero hides it
        // with GONE.
        if (comment.point != null){
            if (comment.point > 0){
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setStar(comment.point);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            ratingBar.setVisibility(View.GONE);
        }
    }
}
