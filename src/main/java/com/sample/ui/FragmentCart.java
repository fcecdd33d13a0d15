/*
 * Shows the signed-in user's cart. loadFirstPage requests the whole cart for the session user id,
 * and onCartLoaded rebuilds the entries, keeps earlier selections, updates the main page's cart
 * count and enables checkout only when something is in stock. refreshTotal adds quantity times
 * price over selected, in-stock entries, where calcPrice uses the promotion price inside its
 * period. Any non-null onEnter argument shows a back button. The cart arrives in one response, so
 * loadNextPage only updates its guards.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.CartItem;
import com.qx.starenjoyplus.datajson.user.Cart;

import app.common.AppSession;
import app.obreno.ResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentCart extends RefreshFragment {
	in.srain.cube.image.ImageLoader imageLoader;
	View rootView;
	boolean hasBackButton;
	View loadingView;
	TextView totalPrice;
	private RecyclerView recyclerView = null;
	CartAdapter cartAdapter = null;
	ImageView checkAllIcon;
	View checkAllLayout;
	View calculateButton;
	int offset = 0;
	int lastOffset = -1;
	boolean noMore = false;
	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		if (data != null) {
			hasBackButton = true;
		}
	}
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cart, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView=view;
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);		
		loadingView=view.findViewById(R.id.loading_animation);
		recyclerView = (RecyclerView) view.findViewById(R.id.list_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(cartAdapter = new CartAdapter(this));
		setupRefresh();
		checkAllIcon=(ImageView) view.findViewById(R.id.iv_checkall);
		totalPrice=(TextView) view.findViewById(R.id.tv_totalprice);
		checkAllLayout=view.findViewById(R.id.ll_checkall);
		checkAllLayout.setOnClickListener(new CartSelectAllListener(this));
		if (hasBackButton) {
			view.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
			view.findViewById(R.id.ll_back).setOnClickListener(new CartBackListener(this));
		}
		calculateButton=view.findViewById(R.id.bt_calculate);
		calculateButton.setOnClickListener(new CartCheckoutListener(this));
		// Horizontal moves are kept from triggering the pull-to-refresh.
		refreshLayout.disableWhenHorizontalMove(true);
		loadFirstPage();
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}

	void loadFirstPage() {
		offset = 0;
		lastOffset = offset;
		noMore = false;
		// Without a session user no request is sent and the displayed list stays as it was.
		if(AppSession.getInstance().getUserInfo()!=null)
		ApiManager.getInstance().apiClient.getCart(
				"" + AppSession.getInstance().getUserInfo().userid, null, cartCallback);
	}

	void loadNextPage() {
		if (noMore)
			return;
		if (lastOffset == offset)
			return;
		// Only the paging guards change here; no request follows.
		lastOffset = offset;		
	}
	ResultCallback cartCallback = new CartLoadCallback(this);
	ResultCallback deleteCallback = new CartActionCallback(this);
	ResultCallback preOrderCallback = new PreOrderCallback(this);
	/**
	 * Recomputed on every load as the number of entries with store_nums above 0.
	 */
	int inStockCount=0;
	ArrayList<CartEntry> items=new ArrayList<CartEntry>();
	void refreshTotal(){
		int selectedCount=0;
		float total=0;
		for(CartEntry ce:items){
			// Out-of-stock entries never count even when selected. Two selected entries with num 3
			// at 9.5 and num 1 at 20 give 48.5.
			if(ce.selected&&ce.item.store_nums>0){
				float price=calcPrice(ce.item);
				total+=ce.item.num*price;
				selectedCount++;
			}
		}
		totalPrice.setText(PriceFormatter.format(total));
		// The check-all icon turns on only when every in-stock entry is selected, so an empty or
		// fully out-of-stock cart shows it off.
		if(selectedCount==inStockCount&&inStockCount>0){
			checkAllIcon.setSelected(true);
		}else{
			checkAllIcon.setSelected(false);
		}
	}
	
	void onCartLoaded(Cart cart) {
		// The old entries are copied before clearing so their selection can be carried over.
		ArrayList<CartEntry> lastItems=new ArrayList<CartEntry>();
		lastItems.addAll(items);
		items.clear();
		if(cart!=null&&cart.data!=null){
			for(CartItem item:cart.data){
				CartEntry entry=new CartEntry(this, item);
				items.add(entry);
			}
			// noMore is set only when the response holds data.
			noMore=true;
		}
		 inStockCount=0;
		 int goodCount=0;
		for(CartEntry ce:items){
			if(ce.item.store_nums>0)inStockCount++;
			// The badge counts quantities, not entries, and includes out-of-stock items. Entries
			// with num 2 and 3 give 5.
			goodCount+=ce.item.num;
			// Keep the previous selection of entries that are still in the cart
			for(CartEntry last:lastItems){
				// Matching needs both goods_id and product_id. New entries keep CartEntry's
				// default selection.
				if(ce.item.goods_id==last.item.goods_id&&ce.item.product_id==last.item.product_id){
					ce.selected=last.selected;
				}
			}
			
		}
		cartAdapter.notifyDataSetChanged();
		refreshTotal();
		// With nothing in stock, both select-all and checkout are disabled.
		if(inStockCount<=0){
			checkAllLayout.setEnabled(false);
			calculateButton.setEnabled(false);
		}else{
			checkAllLayout.setEnabled(true);
			calculateButton.setEnabled(true);
		}
		// Reset followed by add leaves the main page's cart count equal to goodCount.
		FragmentMainpage.resetCartCount();
		FragmentMainpage.addCartCount(goodCount);
		// The bottom line is hidden when the cart is empty.
		if(items.size()<=0){
		rootView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
		}else{
			rootView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
		}
		
	}
	
	// Uses the promotion price while the server time lies within the promotion period
	float calcPrice(CartItem item) {
		// The sell price is used unless every promotion check below passes.
		float price=item.sell_price;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// All three strings must be non-null and at least as long as the pattern, 19 characters;
		// otherwise the sell price stays. Both bounds are inclusive, so a server time equal to
		// start or end still gets the promotion price.
		if(item.promotion_start_time!=null&&item.promotion_start_time.length()>="yyyy-MM-dd HH:mm:ss".length()&&
				item.promotion_end_time!=null&&item.promotion_end_time.length()>="yyyy-MM-dd HH:mm:ss".length()&&
				item.server_time!=null&&item.server_time.length()>="yyyy-MM-dd HH:mm:ss".length()){
		try {
				Date priceBegin=sdf.parse(item.promotion_start_time);
				Date priceEnd=sdf.parse(item.promotion_end_time);
				Date nowDate=sdf.parse(item.server_time);
				if(nowDate.getTime()>=priceBegin.getTime()&&nowDate.getTime()<=priceEnd.getTime()){
					price=item.promotion_price;
				}
				} catch (ParseException e) {
				e.printStackTrace();}}
		return price;
	}
	
	
}
