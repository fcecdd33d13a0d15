/*
 * Shows one article card in the liked-evaluation list and handles its taps. The article is looked
 * up through the row position kept in the item view's tag and the fragment's articles list.
 * Tapping the goods area opens the article detail, and the comment icon opens the comment page.
 * The like icon sends a like toggle to the fragment's likeCallback while a progress HUD is shown.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;
import com.sample.ui.ArticalDetailState;
import com.sample.ui.FragmentArticaldetail;

import in.srain.cube.image.CubeImageView;

class LikedEvaluationArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView goodsTitle, goodsInfo, commentTime, likeNumber, commentNumber;
    final CubeImageView goodsImage;
    final ImageView likeIcon;

    final FragmentLikedEvaluation fragment;

    public LikedEvaluationArticleHolder(FragmentLikedEvaluation fragment, View itemView) {
        super(itemView);

        this.fragment= fragment;

        // One listener serves all three views, and onClick branches on the view id.
        itemView.findViewById(R.id.ll_goods).setOnClickListener(this);
        itemView.findViewById(R.id.iv_like).setOnClickListener(this);
        itemView.findViewById(R.id.img_comment).setOnClickListener(this);

        goodsTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
        goodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);

        commentTime = (TextView) itemView.findViewById(R.id.tv_comment_time);
        likeNumber = (TextView) itemView.findViewById(R.id.tv_like_number);
        commentNumber = (TextView) itemView.findViewById(R.id.tv_comment_number);

        goodsImage = (CubeImageView) itemView.findViewById(R.id.img_goods);
        likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
    }

    @Override
    public void onClick(View v) {

        int position;
        DTalentArtical article;
        switch (v.getId()) {
            case R.id.ll_goods:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // The detail state's position equals the category, 1 or 2. Other categories open
                // nothing.
                if (article.category_id == 2) {
                    ArticalDetailState state = new ArticalDetailState();
                    state.articleId = "" + article.id;
                    state.position = 2;
                    fragment.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
                } else if (article.category_id == 1) {
                    ArticalDetailState state = new ArticalDetailState();
                    state.articleId = "" + article.id;
                    state.position = 1;
                    fragment.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
                }
                break;
            case R.id.img_comment:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // The comment page gets the numeric article id, while the detail page gets it as a
                // string.
                fragment.getContext().pushFragmentToBackStack(FragmentMasterComment.class, article.id);
                break;
            case R.id.iv_like:
                position = (Integer) itemView.getTag();
                article = fragment.articles.get(position);

                // True requests a like when like_me is 0 or below, and false requests an unlike.
                // The position is passed so the reply can be matched to this row.
                ApiManager.getInstance().commentApi.likeArticle("" + article.id, (article.like_me <=0), position, fragment.likeCallback);
                com.bigkoo.svprogresshud.SVProgressHUD.show(fragment.getContext());
                break;
        }
    }

    void bindData(){
        int position = (Integer) itemView.getTag();
        DTalentArtical article = fragment.articles.get(position);

        // Title and content text go into the views named for goods here.
        goodsTitle.setText(article.title);
        goodsInfo.setText(article.content);

        commentTime.setText(article.create_time);
        likeNumber.setText(String.valueOf(article.like_nums));
        commentNumber.setText(String.valueOf(article.comment_nums));

        // The article image uses the fragment's imageLoader. The like icon's selected state is set
        // on every bind because holders are reused.
        goodsImage.loadImage(fragment.imageLoader, article.img);
        if (article.like_me > 0) {
            likeIcon.setSelected(true);
        } else {
            likeIcon.setSelected(false);
        }
    }
}
