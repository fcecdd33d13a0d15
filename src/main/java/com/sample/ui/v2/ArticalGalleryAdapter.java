/*
 * Feeds a RecyclerView with goods cards, each showing a cover image, a name, a sell price and a
 * market price for one DGoodsInfo. The owner supplies the image loader and fragment at
 * construction, then hands the list over through setData, which redraws every row.
 * onCreateViewHolder and onBindViewHolder only delegate to createHolder and bindHolder. Each bound
 * row keeps its goods item as the view tag and gets a click listener built from this adapter.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.image.CubeImageView;

import java.util.List;

public class ArticalGalleryAdapter extends RecyclerView.Adapter<ArticalGalleryAdapter.ViewHolder>
{

	private LayoutInflater inflater;
	/**
	 * Shared by every row to load cover images; the caller creates it and passes it in.
	 */
	in.srain.cube.image.ImageLoader imageLoader;
	CubeFragment fragment;
	
	private List<DGoodsInfo> goodsList;
	
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType)
    {
        return createHolder(parent, viewType);
    }
	
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        bindHolder(holder, position);
    }
    
	public ArticalGalleryAdapter(Context context, in.srain.cube.image.ImageLoader imageLoader, CubeFragment fragment)
	{
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.fragment = fragment;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later edits to that list show up
	 * after the next notify. Passing null makes the gallery show zero rows.
	 */
	void setData(List<DGoodsInfo> goodsList) {
		this.goodsList = goodsList;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount()
	{
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return goodsList != null ? goodsList.size() : 0;
	}

	public ViewHolder createHolder(ViewGroup parent, int viewType)
	{
		// Inflated against the parent without attaching it, which lets the RecyclerView add the
		// view itself.
		View view = inflater.inflate(R.layout.fragment_prettygoods_pall_artical_goodsitem, parent, false);
		ViewHolder holder = new ViewHolder(view);
		
        holder.coverImage = (CubeImageView)view.findViewById(R.id.cv_cover);
        holder.nameText = (TextView)view.findViewById(R.id.tv_name);
        holder.sellPriceText = (TextView)view.findViewById(R.id.tv_price1);
        holder.marketPriceText = (TextView)view.findViewById(R.id.tv_price2);
        
		return holder;
	}
	
	public void bindHolder(ViewHolder holder, int position)
	{
		// The position is always below getItemCount, so it stays inside the list that setData
		// supplied.
		DGoodsInfo item = goodsList.get(position);
		
        holder.coverImage.loadImage(imageLoader, item.goods_img);
        holder.nameText.setText(item.goods_name);
        // Both prices are the currency prefix string followed by the formatted float value.
        // sell_price and market_price must be non-null, or floatValue throws.
        holder.sellPriceText.setText(ThisApplication.instance.getString(R.string.money_pefix) + PriceFormatter.format(item.sell_price.floatValue()));
        holder.marketPriceText.setText(ThisApplication.instance.getString(R.string.money_pefix) + PriceFormatter.format(item.market_price.floatValue()));
        
        holder.itemView.setTag(item);
        // A new listener is created on every bind, including rebinds of recycled views, and it
        // replaces the earlier one.
        holder.itemView.setOnClickListener(new GoodsClickListener(this));
	}

    /**
     * Holds the four child views found once in createHolder, so binding a row does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CubeImageView coverImage;
        TextView nameText;
        TextView sellPriceText;
        TextView marketPriceText;
    
        public ViewHolder(View view) {
        	super(view);
    	}
    }
}
