/*
 * Feeds the cart to a RecyclerView. Position 0 is a header row, each later position shows one
 * CartEntry from cart.items, and a footer row can follow. When the cart is empty and cart.noMore
 * is set, a single empty-cart row is shown instead. Asking for the view type at the footer
 * position calls cart.loadNextPage, so the RecyclerView reaching that row drives paging.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;

class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	final FragmentCart cart;
	private LayoutInflater inflater;
	
	CartAdapter(FragmentCart cart) {
		this.cart = cart;
		this.inflater = LayoutInflater.from(cart.getActivity());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type codes 679045 and 679046 come from getItemViewType below, for the footer and
		// the empty-cart row.
		if (viewType == 679045)
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		if (viewType == 679046)
			return new LoadEmptyViewHolder(inflater.inflate(R.layout.empty_cart_, parent, false));
		if (viewType == CartItemType.TOP.ordinal())
			return new CartTopViewHolder(cart, inflater.inflate(R.layout.fragment_cart_item_top, parent, false));
		if (viewType == CartItemType.GOOD.ordinal())
			return new CartItemViewHolder(cart, inflater.inflate(R.layout.fragment_cart_item_good, parent, false));
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof CartTopViewHolder) {
			
		} 
		else if (viewHolder instanceof CartItemViewHolder){
			
			CartItemViewHolder holder = (CartItemViewHolder) viewHolder;
			
			// position 0 is the top row, so cart entries start at index position - 1
			CartEntry item = cart.items.get(position - 1);
			holder.cover.loadImage(cart.imageLoader, item.item.img);
			holder.nameText.setText(item.item.name);
			holder.specText.setText(cart.getString(R.string.wrapped_spec)
					+ (item.item.product_spec != null ? item.item.product_spec : ""));
			holder.priceText.setText(PriceFormatter.format(cart.calcPrice(item.item)));
			holder.numText.setText("" + item.item.num);
			holder.itemView.setTag(item);
			
			holder.checkIcon.setSelected(item.selected);
			holder.position = position;
			
			// A sold-out entry (store_nums zero or below) hides its check box and shows the
			// sold-out mark instead.
			if (item.item.store_nums <= 0)
			{
				holder.checkIcon.setVisibility(View.INVISIBLE);
				holder.markView.setImageResource(R.drawable.oval_sellout);
	 			holder.markView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.markView.setVisibility(View.INVISIBLE);
			}
			
			// The limit line appears only for a positive max_buy; otherwise it is removed from the
			// layout with GONE.
			if (item.item.max_buy > 0)
			{
				holder.maxBuyText.setText(String.format(cart.getString(R.string.card_max_buy), item.item.max_buy));
				holder.maxBuyText.setVisibility(View.VISIBLE);
			}
			else {
				holder.maxBuyText.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * Counts the entry rows plus the header; an empty cart gets no header. For example, 3 entries
     * give 4 rows and 0 entries give 0.
     */
    public int itemCount() {
        final int cartItemCount = cart.items.size();
        return cartItemCount > 0 ? cartItemCount + 1 : cartItemCount;
    }
	
	@Override
	public int getItemCount() {
		int count = itemCount();
		// The footer is added only when there are at least 10 rows and more pages remain. For
		// example, 9 entries give 10 rows, plus the footer makes 11.
		if (count >= 10 && !cart.noMore)
			++count;
		// An empty cart with no more pages gets exactly one row, used for the empty-cart view.
		if (count <= 0 && cart.noMore)
			++count;
		return count;
	}
	
    @Override
    public int getItemViewType(int position) {
    	int type;
        // Positions past the data rows count as the footer only while more pages remain.
        if (cart.noMore || position < itemCount()) {
        	if (itemCount() <= 0 && cart.noMore) {
        		type = 679046;
            } else {
            	if (position == 0)
            		type = CartItemType.TOP.ordinal();
            	else
            		type = CartItemType.GOOD.ordinal();
            }
        } else {
        	type = 679045;
        	// Reaching the footer position requests the next page.
        	cart.loadNextPage();
        }
        return type;
    }
    
	
}
