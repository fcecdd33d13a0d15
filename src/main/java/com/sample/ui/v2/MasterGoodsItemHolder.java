/*
 * Binds a goods-style row on the master dynamic screen, used for articles whose category_id is not
 * 1. It shows like and comment counts and, when present, the goods image, name and description.
 * Row clicks go to an ItemClickListener rather than to this holder's onClick.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;

import in.srain.cube.image.CubeImageView;

class MasterGoodsItemHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener
{
    public MasterGoodsItemHolder(FragmentMasterDynamic fragment, View itemView)
    {
        super(itemView);
        this.fragment = fragment;
        goodsImage = (CubeImageView) itemView.findViewById(R.id.img_goods);
        goodsTitleText = (TextView) itemView.findViewById(R.id.tv_goods_title);
        goodsInfoText = (TextView) itemView.findViewById(R.id.tv_goods_info);
        likeNumberText = (TextView) itemView.findViewById(R.id.tv_like_number);
        commentNumberText = (TextView) itemView.findViewById(R.id.tv_comment_number);
        // This listener replaces any click handling through the holder itself, since the holder is
        // never registered as a listener.
        itemView.setOnClickListener(new ItemClickListener(this, fragment));
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    void bindData()
    {
        // The adapter sets the tag to the row position, which is also the index into
        // fragment.articles.
        int index = (Integer) itemView.getTag();
        DMasterDynamic.Data data = fragment.articles.get(index);

        this.likeNumberText.setText(String.valueOf(data.like_nums));
        this.commentNumberText.setText(String.valueOf(data.comment_nums));

        // When goods is null, the image and both goods texts are left as an earlier bind of this
        // reused holder set them.
        if (data.goods != null)
        {
            this.goodsImage.loadImage(fragment.imageLoader, data.goods.goods_img);
            this.goodsTitleText.setText(data.goods.goods_name);
            this.goodsInfoText.setText(data.goods.goods_content);
        }
    }

    final FragmentMasterDynamic fragment;

    CubeImageView goodsImage;
    TextView goodsTitleText;
    TextView goodsInfoText;
    TextView likeNumberText;
    TextView commentNumberText;
}
