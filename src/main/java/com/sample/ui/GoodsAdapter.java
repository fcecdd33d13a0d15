/*
 * Lists second-level goods from fragment.goods, one row per item, with an extra footer row while
 * more pages may exist. Asking for the view type at that footer position calls
 * fragment.loadNextPage, so scrolling to the end drives paging.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
	
	final FragmentCategoryL2 fragment;
	private LayoutInflater inflater;
	
	GoodsAdapter(FragmentCategoryL2 cat) {
		this.fragment = cat;
		this.inflater = LayoutInflater.from(fragment.getActivity());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 679045)
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		
		// Every view type other than the footer code gets a goods row.
		return new GoodsViewHolder2(fragment, inflater.inflate(R.layout.fragment_goodscategory_l2_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof GoodsViewHolder2) {
		
			GoodsViewHolder2 holder = (GoodsViewHolder2) viewHolder;
			GoodsItem item = fragment.goods.get(position);
			
			holder.image.loadImage(fragment.imageLoader, item.goods_img);

			holder.nameText.setText(item.goods_name);
			holder.priceText.setText(PriceFormatter.format(item.sell_price));
			// The old-price line shows the market price with the money prefix, using the p24 and
			// p30 dimension sizes.
			PriceFormatter.setPriceText(holder.oldPriceText, ((int)ThisApplication.context.getResources().getDimension(R.dimen.p24)),
					ThisApplication.context.getString(R.string.money_pefix),
					((int)ThisApplication.context.getResources().getDimension(R.dimen.p30)), item.market_price, true);
			// A store_nums of zero or less shows the sold-out mark.
			if (item.store_nums <= 0)
			{
				holder.markImage.setImageResource(R.drawable.oval_sellout);
				holder.markImage.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.markImage.setVisibility(View.INVISIBLE);
			}
			
			// The tag holds the GoodsItem that GoodsClickListener2 passes to the detail screen.
			holder.itemView.setTag(item);
			
		}
	}

	public int itemCount() {
		
		return fragment.goods.size();
	}
	
	@Override
	public int getItemCount() {
		int count = itemCount();
		// A footer is added only after at least 10 items with more still to load. For example, 10
		// items give 11 rows, while 9 items give 9.
		if(count>=10 && !fragment.noMore){
			++count;
		}
		
		
		return count;
	}
	
    @Override
    public int getItemViewType(int position) {
        if (position < itemCount()) {
        	// Data rows use the base class's default view type.
        	return super.getItemViewType(position);
        }
        fragment.loadNextPage();
        return 679045;
    }

}
