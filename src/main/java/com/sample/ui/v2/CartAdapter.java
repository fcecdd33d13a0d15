/*
 * Builds the rows of the cart list from the cart fragment's state: a top row, one row per cart
 * item, an optional recommendation row, and either a load-more footer or an empty-page row.
 * getItemViewType decides each row from cartRows, recommendList and allLoaded, and
 * onCreateViewHolder turns that type into the matching holder. onBindViewHolder fills goods rows
 * and hands the recommendation list to the nested adapter. Laying out the footer row calls
 * syncLoadIndex on the cart, so scrolling to the end is what requests the next page.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

// support pull to loadmore
class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owning fragment; its cartRows, recommendList and allLoaded fields drive every count and view
     * type below.
     */
    final FragmentCart2 cart;
    private LayoutInflater inflater;
    CartAdapter(FragmentCart2 cart){
        this.cart = cart;
        // The inflater comes from the fragment's activity, so the adapter must be built after the
        // fragment is attached.
        this.inflater = LayoutInflater.from(cart.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This view type is the one getItemViewType returns for the load-more row.
        if (viewType == 679045){
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if (viewType == 679046){
            return new EmptyCartViewHolder(this.cart, inflater.inflate(R.layout.empty_page, parent, false));
        } else if (viewType == CartViewType.TOP.ordinal()){
            return new TopHolder(this.cart, inflater.inflate(R.layout.fragment_cart_item_top, parent, false));
        } else if (viewType == CartViewType.GOOD.ordinal()){
            return new CartGoodsHolder(this.cart, inflater.inflate(R.layout.fragment_cart_item_good, parent, false));
        } else if (viewType == CartViewType.RECOMMEND.ordinal()){
            return new RecommendHolder(this.cart, inflater.inflate(R.layout.fragment_cart2_recommend, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopHolder){

        } else if (holder instanceof CartGoodsHolder) {
            // Goods rows start at position 1 because position 0 is the top row, so position - 1
            // indexes cartRows.
            CartGoodsHolder goodsHolder =   (CartGoodsHolder)holder;
            CartItemTag tag = cart.cartRows.get(position - 1);

            goodsHolder.goodsImage.loadImage(cart.imageLoader, tag.item.img);
            goodsHolder.info1.setText(tag.item.name);
            // The spec label is a fixed string resource followed by the spec, or by nothing when
            // the spec is null.
            goodsHolder.info2.setText( cart.getString(R.string.wrapped_spec) + (tag.item.product_spec != null ? tag.item.product_spec : ""));
            goodsHolder.price.setText(PriceFormatter.format(cart.getEffectivePrice(tag.item)));
            goodsHolder.oldPrice.setText(PriceFormatter.format(tag.item.market_price));
            goodsHolder.numText.setText("" + tag.item.num);
            // The tag is what the row's click listeners read at click time, and position is what
            // the select toggle passes to notifyItemChanged.
            goodsHolder.itemView.setTag(tag);
            goodsHolder.checkAllView.setSelected(tag.checked);
            goodsHolder.position = position;
            // Out-of-stock items hide the select box with INVISIBLE, which keeps its space, and
            // show the sell-out mark; in-stock items reverse both.
            if (tag.item.store_nums <= 0){
                goodsHolder.checkAllView.setVisibility(View.INVISIBLE);
                goodsHolder.sellOutMark.setImageResource(R.drawable.oval_sellout);
                goodsHolder.sellOutMark.setVisibility(View.VISIBLE);
            } else {
                goodsHolder.checkAllView.setVisibility(View.VISIBLE);
                goodsHolder.sellOutMark.setVisibility(View.INVISIBLE);

            }

            // A positive max_buy shows the per-order limit through the formatted string resource;
            // zero or less removes the text with GONE.
            if (tag.item.max_buy > 0 ){
                goodsHolder.maxBuyText.setText(String.format(cart.getString(R.string.card_max_buy), tag.item.max_buy));
                goodsHolder.maxBuyText.setVisibility(View.VISIBLE);
            } else {
                goodsHolder.maxBuyText.setVisibility(View.GONE);
            }
        } else if (holder instanceof RecommendHolder ){
            ((RecommendHolder)holder).recommendAdapter.setItems(cart.recommendList);
        }
    }

    /**
     * Counts rows without the footer. Example: 3 cart rows and a non-empty recommendList give 3 +
     * 1 top + 1 recommend = 5. An empty cart still gets the top-row slot once allLoaded is true.
     */
    public int getItemTotal(){
        int total = cart.cartRows.size();
        if (total > 0 || cart.allLoaded){
            total++;  // include TopHolder
        }
        if (cart.recommendList.size() > 0){
            total++;
        }

        return total;
    }

    @Override
    public int getItemCount() {
        int total = getItemTotal();
        // The footer is added only when the list already has at least 10 rows and more pages
        // remain. For example, 9 rows plus top plus recommend gives 11, so the count becomes 12.
        if( total >= 10 &&  !cart.allLoaded){
            total++;  // include loadmore row
        }

        // list empty
        if (total <= 0 && cart.allLoaded){
            total = 1;
        }

        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond getItemTotal is the footer. Requesting its type starts the
        // next page load as a side effect.
        if (!cart.allLoaded && position >= getItemTotal()){
            // triger load
            cart.syncLoadIndex();
            return 679045;
        }

        // For an empty, fully loaded cart, position 0 is the empty page. With recommendations as
        // well, the count is 2 and position 1 falls through to RECOMMEND.
        if (position == 0 && cart.cartRows.size() <= 0 && cart.allLoaded){
            return 679046;
        }

        // While the cart is empty but still loading, no top row is counted, so position 0 can only
        // be the recommendation row.
        if (position == 0 && cart.cartRows.size() <= 0){
            return CartViewType.RECOMMEND.ordinal();
        }
        
        if (position == 0){
            return CartViewType.TOP.ordinal();
        } else if (position <= cart.cartRows.size()){
            return CartViewType.GOOD.ordinal();
        }
        
        return CartViewType.RECOMMEND.ordinal();
    }
}
