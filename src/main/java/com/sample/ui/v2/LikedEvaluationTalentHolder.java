/*
 * Shows one talent card in the liked-evaluation list and binds the same data as the home feed's
 * talent card. The talent header, title card and comment list are hidden when the holder is built.
 * The article comes from the fragment's articles list at the position kept in the item view's tag.
 * Taps on the goods open the goods detail, taps on the comment icon open the comment page, and
 * taps on the heart send a like toggle to the fragment's likeCallback.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DComment;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

import vv.cc.tt.image.CircleImageView;

class LikedEvaluationTalentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView titleCard, masterName, masterInfo,masterArticle, goodsInfo, goodsPrice, commentTime, likeNumber,
    commentNumber;
    final CubeImageView goodsImage;
    final CircleImageView masterHead;
    final ImageView heartIcon;
    final TextView commentsText;

    final FragmentLikedEvaluation fragment;

    public LikedEvaluationTalentHolder(FragmentLikedEvaluation fragment, View itemView) {
        super(itemView);

        this.fragment = fragment;

        // One listener serves four views, and onClick branches on the view id.
        itemView.findViewById(R.id.ll_master).setOnClickListener(this);
        itemView.findViewById(R.id.img_comment).setOnClickListener(this);
        itemView.findViewById(R.id.img_heart).setOnClickListener(this);
        itemView.findViewById(R.id.ll_goods).setOnClickListener(this);

        titleCard = (TextView) itemView.findViewById(R.id.tv_title_card);

        masterName = (TextView) itemView.findViewById(R.id.tv_master_name);
        masterInfo = (TextView) itemView.findViewById(R.id.tv_master_info);
        masterArticle = (TextView) itemView.findViewById(R.id.tv_master_article);

        goodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);
        goodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);

        commentTime = (TextView) itemView.findViewById(R.id.tv_comment_time);
        likeNumber = (TextView) itemView.findViewById(R.id.tv_like_number);
        commentNumber = (TextView) itemView.findViewById(R.id.tv_comment_number);

        goodsImage = (CubeImageView) itemView.findViewById(R.id.img_goods);
        masterHead = (CircleImageView) itemView.findViewById(R.id.img_master_head);
        heartIcon= (ImageView) itemView.findViewById(R.id.img_heart);
        commentsText = (TextView) itemView.findViewById(R.id.tv_commentsliet);

        // master header, title card and comment list are not shown in this list
        itemView.findViewById(R.id.ll_master).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_title_card).setVisibility(View.GONE);
        commentsText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int position;
        DTalentArtical article;
        switch (v.getId()) {
            case R.id.ll_master:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // The talent page is a separate activity keyed by the master_id extra.
                Intent intent = new Intent(fragment.getActivity(), ActivityMaster.class);
                intent.putExtra("master_id", article.talent_id);
                fragment.getContext().startActivity(intent);
                break;
            case R.id.img_comment:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                fragment.getContext().pushFragmentToBackStack(FragmentMasterComment.class, article.id);
                break;
            case R.id.img_heart:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // True asks to like when like_me is 0 or below, and false asks to unlike. The row
                // position goes with the request so the reply can update this row.
                ApiManager.getInstance().commentApi.likeArticle("" + article.id, (article.like_me <=0), position, fragment.likeCallback);

                com.bigkoo.svprogresshud.SVProgressHUD.show(fragment.getContext());
                break;
            case R.id.ll_goods:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // The goods detail fragment receives the article's goods object.
                fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, article.goods);
                break;
        }
    }

    void bindData(){
        int position = (Integer) itemView.getTag();
        DTalentArtical talent = fragment.articles.get(position);

        // header
        titleCard.setText(talent.mark);
        masterName.setText(talent.talent_name);
        masterInfo.setText(talent.slogan);

        // middle
        masterArticle.setText(talent.content);

        // foot
        goodsInfo.setText(talent.goods.goods_name);
        // These lines require talent.goods to be non-null. sell_price is converted to a float
        // before PriceFormatter formats it.
        goodsPrice.setText(PriceFormatter.format(talent.goods.sell_price.floatValue()));
        commentTime.setText(talent.create_time);
        likeNumber.setText(String.valueOf(talent.like_nums));
        commentNumber.setText(String.valueOf(talent.comment_nums));

        // The goods image and the avatar use separate loaders held by the fragment.
        goodsImage.loadImage(fragment.photoLoader, talent.goods.goods_img);
        masterHead.loadImage(fragment.avatarLoader, talent.head_img);

        // The heart's selected state is set on every bind, since a recycled holder may still carry
        // the previous row's state.
        if (talent.like_me > 0) {
            heartIcon.setSelected(true);
        } else {
            heartIcon.setSelected(false);
        }

        // Joins the comments into one styled text with one comment per line. Each line has the
        // commenter's name, then the reply word and the replied-to name for a reply, then the
        // colon string and the contents. Name offsets are collected as pairs while appending and
        // are colored afterwards.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<IntPair> name = new ArrayList<IntPair>();
        if (talent.comment != null) {
            for (int pos = 0; pos < talent.comment.size(); ++pos) {
                DComment info = talent.comment.get(pos);
                if (info.nick_name != null && info.nick_name.length() > 0) {
                    builder.append(info.nick_name);
                    // The pair holds the start and end offsets taken right after the append.
                    // Example: if the builder already holds 12 characters, appending "Bob" records
                    // 12 to 15.
                    name.add(new IntPair(builder.length()-info.nick_name.length(), builder.length()));
                }

                // The reply part is written only when reply_id is non-empty and the replied-to
                // comment exists. Its name is recorded only when that name is non-empty.
                if (info.reply_id != null && info.reply_id.length() > 0 && info.reply_comment!= null) {
                    builder.append(fragment.getString(R.string.reply));
                    if(info.reply_comment!= null && info.reply_comment.nick_name!= null && info.reply_comment.nick_name.length() > 0) {
                        builder.append(info.reply_comment.nick_name);
                        name.add(new IntPair(builder.length() - info.reply_comment.nick_name.length(), builder.length()));
                    }
                }

                builder.append(fragment.getString(R.string.sign_colon));
                builder.append(info.contents);
                // A newline separates comments but does not follow the last one.
                if (pos != talent.comment.size() - 1) {
                    builder.append("\n");
                }
            }

            // Every recorded name range is colored with font_99, and the contents keep the default
            // color.
            for (int i = 0; i < name.size(); ++i) {
                builder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.font_99)),
                        name.get(i).first, name.get(i).second, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }
}
