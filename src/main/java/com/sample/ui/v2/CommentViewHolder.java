/*
 * Binds the comment summary row of the goods detail list once, in its constructor, from
 * fragment.goodsDetail.data.comment. It shows the total comment count. When a sample comment
 * exists it fills avatar, name, date, text and star rating, and hides the content area when the
 * count is zero. The check-comments row opens the full list through CommentsClickListener.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.sample.ui.v2.widget.RatingBar;

import vv.cc.tt.image.CircleImageView;

class CommentViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    CircleImageView avatar ;
    TextView commentCount,nameText,timeText,descText;
    View commentContent;
    RatingBar ratingBar;

    public CommentViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;

        avatar = (CircleImageView)view.findViewById(R.id.cv_headimg);
        commentCount = (TextView)view.findViewById(R.id.tv_commentcount);
        nameText = (TextView)view.findViewById(R.id.tv_name);
        timeText = (TextView)view.findViewById(R.id.tv_time);
        descText = (TextView)view.findViewById(R.id.tv_desc);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        commentContent = view.findViewById(R.id.comment_content);

        commentCount.setText(String.format(fragment.getString(R.string.goods_commentscount), fragment.goodsDetail.data.comment.num));
        // The num >= 0 test only admits non-negative counts; whether the block stays visible is
        // decided again further down by num > 0.
        if(fragment.goodsDetail.data.comment.comment!=null && fragment.goodsDetail.data.comment.num >= 0) {
            commentContent.setVisibility(View.VISIBLE);
            avatar.loadImage(fragment.avatarImageLoader , fragment.goodsDetail.data.comment.comment.head_ico );
            nameText.setText(fragment.goodsDetail.data.comment.comment.nick_name);
            if(fragment.goodsDetail.data.comment.comment.comment_time!=null){
                // Times longer than 10 characters are cut to their first 10, so a 19-character
                // timestamp keeps only its leading 10; shorter ones are shown whole, and a null
                // time leaves the view's text unchanged.
                if(fragment.goodsDetail.data.comment.comment.comment_time.length()>10)
                    timeText.setText(fragment.goodsDetail.data.comment.comment.comment_time.substring(0,10));
                else
                    timeText.setText(fragment.goodsDetail.data.comment.comment.comment_time);
            }

            descText.setText(fragment.goodsDetail.data.comment.comment.contents);
            // A null point leaves the rating bar's visibility as laid out; zero or a negative
            // value hides it.
            if(fragment.goodsDetail.data.comment.comment.point!=null){
                if(fragment.goodsDetail.data.comment.comment.point.intValue() > 0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setStar(fragment.goodsDetail.data.comment.comment.point.intValue());
                }else{
                    ratingBar.setVisibility(View.GONE);
                }
            }
            // This overrides the VISIBLE set above, so a sample comment with a count of 0 is still
            // hidden.
            if(fragment.goodsDetail.data.comment.num.intValue()>0){
                commentContent.setVisibility(View.VISIBLE);
            }else{
                commentContent.setVisibility(View.GONE);
            }

        }else{
            commentContent.setVisibility(View.GONE);
        }

        // The listener is attached whichever branch ran, so the full list can be opened even when
        // the sample is hidden.
        view.findViewById(R.id.ll_check_comments).setOnClickListener(new CommentsClickListener(this, fragment));
    }

}
