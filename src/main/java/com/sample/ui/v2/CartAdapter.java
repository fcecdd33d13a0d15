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

    final FragmentCart2 cart;
    private LayoutInflater inflater;
    CartAdapter(FragmentCart2 cart){
        this.cart = cart;
        this.inflater = LayoutInflater.from(cart.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            CartGoodsHolder _holder =   (CartGoodsHolder)holder;
            CartItemTag tag = cart.cartRows.get(position - 1);

            _holder.goodsImage.loadImage(cart.imageLoader, tag.item.img);
            _holder.info1.setText(tag.item.name);
            _holder.info2.setText( cart.getString(R.string.wrapped_spec) + (tag.item.product_spec != null ? tag.item.product_spec : ""));
            _holder.price.setText(PriceFormatter.format(cart.getEffectivePrice(tag.item)));
            _holder.oldPrice.setText(PriceFormatter.format(tag.item.market_price));
            _holder.numText.setText("" + tag.item.num);
            _holder.itemView.setTag(tag);
            _holder.checkAllView.setSelected(tag.checked);
            _holder.position = position;
            if (tag.item.store_nums <= 0){
                _holder.checkAllView.setVisibility(View.INVISIBLE);
                _holder.sellOutMark.setImageResource(R.drawable.oval_sellout);
                _holder.sellOutMark.setVisibility(View.VISIBLE);
            } else {
                _holder.checkAllView.setVisibility(View.VISIBLE);
                _holder.sellOutMark.setVisibility(View.INVISIBLE);

            }

            if (tag.item.max_buy > 0 ){
                _holder.maxBuyText.setText(String.format(cart.getString(R.string.card_max_buy), tag.item.max_buy));
                _holder.maxBuyText.setVisibility(View.VISIBLE);
            } else {
                _holder.maxBuyText.setVisibility(View.GONE);
            }
        } else if (holder instanceof RecommendHolder ){
            ((RecommendHolder)holder).recommendAdapter.setItems(cart.recommendList);
        }
    }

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
        if( total >= 10 &&  cart.allLoaded == false){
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
        if (cart.allLoaded == false && position >= getItemTotal()){
            // triger load
            cart.syncLoadIndex();
            return 679045;
        }

        if (position == 0 && cart.cartRows.size() <= 0 && cart.allLoaded){
            return 679046;
        }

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
