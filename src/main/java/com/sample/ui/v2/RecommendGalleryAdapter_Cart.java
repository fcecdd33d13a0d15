/*
 * Adapter for a RecyclerView of recommended goods on the cart screen. setItems replaces the list
 * and redraws it. Each row shows a cover image, the name, and the sell and market prices, both
 * formatted by PriceFormatter after the money prefix. Every row gets a CartRecommendClickListener
 * holding this adapter, and the row's position is stored as the view's tag.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.v2.DRecommend;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

import java.util.List;

public class RecommendGalleryAdapter_Cart extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    ImageLoader imageLoader;
    CubeFragment fragment;
    List<DRecommend> items;

    public RecommendGalleryAdapter_Cart(CubeFragment fragment, ImageLoader imageLoader) {
        // The inflater uses the fragment's context at construction time, so the fragment must
        // already have one.
        inflater = LayoutInflater.from(fragment.getContext());
        this.imageLoader = imageLoader;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, the list is null and no rows are shown.
        return items != null ? items.size() : 0;
    }

    /**
     * The given list is stored as is, not copied. Later changes made to it directly need another
     * notify call.
     */
    void setItems(List<DRecommend> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        // The second argument is the view type; every row uses the same layout, so it is not used.
        return createHolder(viewGroup, index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The row is inflated against the parent without being attached; RecyclerView adds it itself.
     */
    public ViewHolder createHolder(ViewGroup viewGroup, int index) {
        View root = inflater.inflate(R.layout.fragment_cart2_recommend_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(root);

        holder.cover = (CubeImageView) root.findViewById(R.id.cv_cover);
        holder.nameView = (TextView) root.findViewById(R.id.tv_name);
        holder.priceView = (TextView) root.findViewById(R.id.tv_price1);
        holder.marketPriceView = (TextView) root.findViewById(R.id.tv_price2);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, int index) {
        DRecommend info = items.get(index);
        holder.cover.loadImage(imageLoader, info.goods_img);
        holder.nameView.setText(info.goods_name);
        // Both prices are read with floatValue, so sell_price and market_price must not be null
        // for any item.
        holder.priceView.setText(ThisApplication.context.getString(R.string.money_pefix)
                + PriceFormatter.format(info.sell_price.floatValue()));

        holder.marketPriceView.setText(ThisApplication.context.getString(R.string.money_pefix)
                + PriceFormatter.format(info.market_price.floatValue()));

        holder.itemView.setOnClickListener(new CartRecommendClickListener(this));
        // The tag holds the adapter position at bind time, letting a click be matched to an entry
        // in items.
        holder.itemView.setTag(index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CubeImageView cover;
        TextView nameView;
        TextView priceView;
        TextView marketPriceView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
