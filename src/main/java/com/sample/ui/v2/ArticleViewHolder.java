/*
 * Row holder for one article in a category list: a cover image and a horizontal goods gallery
 * backed by ArticalGalleryAdapter. PrettyGoodsListAdapter binds the image and gallery data and
 * puts the article on the cover's tag. The click listener attached here reads that tag to open the
 * article detail.
 */
package com.sample.ui.v2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class ArticleViewHolder extends RecyclerView.ViewHolder {
    final FragmentPrettyGoodsList fragment;
    CubeImageView coverImage;
    RecyclerView recyclerView;
    ArticalGalleryAdapter galleryAdapter;

    public ArticleViewHolder(FragmentPrettyGoodsList fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        coverImage = (CubeImageView) itemView.findViewById(R.id.cv_cover);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv_list);
        // Horizontal orientation lets the goods scroll sideways inside the vertically scrolling
        // article list.
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        galleryAdapter = new ArticalGalleryAdapter(fragment.getContext(), fragment.goodsImageLoader, fragment);
        recyclerView.setAdapter(galleryAdapter);
        coverImage.setOnClickListener(new ArticleItemClickListener(this, fragment));
    }
}
