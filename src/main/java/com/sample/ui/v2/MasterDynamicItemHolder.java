/*
 * Binds one article row on the master dynamic screen, reusing the homepage article layout with its
 * master header, title card and comment list hidden. Clicks on the heart, comment icon, goods area
 * and master header are all handled in onClick. Each click resolves the article from the item
 * view's tag, which the adapter sets to the row's position. Likes go through commentApi with
 * fragment.likeCallback, and the HUD shown here is dismissed by that callback.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;

import in.srain.cube.image.CubeImageView;

class MasterDynamicItemHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener
{
    public MasterDynamicItemHolder(FragmentMasterDynamic fragment, View itemView)
    {
        super(itemView);
        this.fragment = fragment;
        // A listener is attached to ll_master, but the view is set to GONE further down, so it
        // cannot be tapped while hidden.
        itemView.findViewById(R.id.ll_master).setOnClickListener(this);
        itemView.findViewById(R.id.img_comment).setOnClickListener(this);
        itemView.findViewById(R.id.img_heart).setOnClickListener(this);
        itemView.findViewById(R.id.ll_goods).setOnClickListener(this);

        articleText = (TextView) itemView.findViewById(R.id.tv_master_article);
        goodsInfoText = (TextView) itemView.findViewById(R.id.tv_goods_info);
        goodsPriceText = (TextView) itemView.findViewById(R.id.tv_goods_price);
        commentTimeText = (TextView) itemView.findViewById(R.id.tv_comment_time);
        likeNumberText = (TextView) itemView.findViewById(R.id.tv_like_number);
        commentNumberText = (TextView) itemView.findViewById(R.id.tv_comment_number);
        goodsImage = (CubeImageView) itemView.findViewById(R.id.img_goods);
        heartImage = (ImageView) itemView.findViewById(R.id.img_heart);
        commentsListText = (TextView) itemView.findViewById(R.id.tv_commentsliet);
        // These three views belong to the shared layout and are hidden for every row of this
        // screen.
        itemView.findViewById(R.id.ll_master).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_title_card).setVisibility(View.GONE);
        commentsListText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_heart:
            {
                int index = (Integer) itemView.getTag();
                DMasterDynamic.Data dynamic = fragment.articles.get(index);
                // The row index travels as request data so the like callback can find and refresh
                // this article. like_me <= 0 sends a like; otherwise it sends an unlike.
                ApiManager.getInstance().commentApi.likeArticle(
                        "" + dynamic.id,
                        dynamic.like_me <= 0,
                        index,
                        fragment.likeCallback);
                SVProgressHUD.show(fragment.getContext());
                break;
            }
            case R.id.img_comment:
            {
                int index = (Integer) itemView.getTag();
                DMasterDynamic.Data dynamic = fragment.articles.get(index);
                // The comment screen receives the article id.
                fragment.getContext().pushFragmentToBackStack(FragmentMasterComment.class, dynamic.id);
                break;
            }
            case R.id.ll_goods:
            {
                int index = (Integer) itemView.getTag();
                DMasterDynamic.Data data = fragment.articles.get(index);
                // The goods detail screen receives the whole goods object.
                fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, data.goods);
                break;
            }

            case R.id.ll_master:
            {
                int index = (Integer) itemView.getTag();
                DMasterDynamic.Data data = fragment.articles.get(index);
                // The talent id is passed under the "master_id" extra, and the activity is started
                // through the fragment's host.
                Intent intent = new Intent(fragment.getActivity(),ActivityMaster.class);
                intent.putExtra("master_id",data.talent_id);
                fragment.getContext().startActivity(intent);
                break;
            }
        }
    }

    void bindData()
    {
        int index = (Integer) itemView.getTag();
        DMasterDynamic.Data data = fragment.articles.get(index);

        this.articleText.setText(data.content);
        this.goodsInfoText.setText(data.goods.goods_name);
        // sell_price is unboxed to float before formatting, so goods and sell_price must both be
        // non-null.
        this.goodsPriceText.setText(PriceFormatter.format(data.goods.sell_price.floatValue()));
        this.commentTimeText.setText(data.create_time);
        this.likeNumberText.setText(String.valueOf(data.like_nums));
        this.commentNumberText.setText(String.valueOf(data.comment_nums));
        // Unlike the homepage row, images here load through fragment.imageLoader.
        this.goodsImage.loadImage(fragment.imageLoader, data.goods.goods_img);
        // The selected state of the heart image reflects like_me, with any positive value shown as
        // liked.
        if (data.like_me > 0)
        {
            heartImage.setSelected(true);
        }
        else
        {
            heartImage.setSelected(false);
        }

    }

    final FragmentMasterDynamic fragment;

    TextView articleText;
    TextView goodsInfoText;
    TextView goodsPriceText;
    TextView commentTimeText;
    TextView likeNumberText;
    TextView commentNumberText;
    CubeImageView goodsImage;
    ImageView heartImage;
    TextView commentsListText;
}
