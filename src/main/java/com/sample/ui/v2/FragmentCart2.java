/*
 * Shows the signed-in user's cart as a vertical list with select-all, a running total, a savings
 * figure and a checkout button. loadCart asks the content API for the cart by user id.
 * setCartItems rebuilds the rows from a fresh list, keeps each row's checked flag by matching
 * goods and product ids, updates the main page cart badge, and enables or disables the controls.
 * refreshTotals sums the checked in-stock rows at the price chosen by getEffectivePrice. cartRows
 * and selectedCount are the state that setCartItems writes and refreshTotals reads.
 */
package com.sample.ui.v2;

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
import com.qx.starenjoyplus.datajson.v2.DRecommend;
import com.sample.ui.FragmentMainpage;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import app.common.AppSession;
import app.obreno.ResultCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentCart2 extends RefreshFragment
{
	View rootView;
	/**
	 * Set by onEnter when any non-null param is passed; it makes the back button visible.
	 */
	boolean fromBack;

    private RecyclerView recyclerView = null;
	CartAdapter adapter = null;
    
    View loadingView;
	in.srain.cube.image.ImageLoader imageLoader;
	ImageView checkAllIcon;
	TextView totalPriceText;
	TextView saveText;
	View calculateButton;
	View checkAllView;
	
	int pageIndex = 0; //共计已加载的个数
	int lastLoadedIndex = -1; //最后一次加载的页号
	boolean allLoaded = false; //是否加载完毕，不可再加载
	/**
	 * Number of rows whose item has stock, counted in setCartItems and compared in refreshTotals
	 * to light the select-all icon.
	 */
	int selectedCount = 0;
	
	/**
	 * One tag per cart item, pairing the item with its checked flag.
	 */
	ArrayList<CartItemTag> cartRows = new ArrayList<CartItemTag>();
    /**
     * Starts empty and is never filled in this class.
     */
    List<DRecommend> recommendList = new ArrayList<DRecommend>();
    
	ResultCallback loadCallback = new CartLoadCallback(this);
	ResultCallback checkCallback = new CartCallback(this);
	ResultCallback calcCallback = new PreOrderCallback(this);
	
	@Override
	public void onEnter(Object param) {
		super.onEnter(param);
		// Any non-null param counts, whatever its value.
		if(param != null) {
			fromBack = true;
		}
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cart, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The back button is hidden by default and shown again below only when fromBack is set.
		view.findViewById(R.id.ll_back).setVisibility(View.GONE);
		rootView = view;

		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		loadingView = view.findViewById(R.id.loading_animation);
		
        recyclerView = (RecyclerView)view.findViewById(R.id.list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CartAdapter(this);
        recyclerView.setAdapter(adapter);
		setupRefresh();
		
		checkAllIcon = (ImageView) view.findViewById(R.id.iv_checkall);
		totalPriceText = (TextView) view.findViewById(R.id.tv_totalprice);
		saveText = (TextView) view.findViewById(R.id.tv_save);
		checkAllView = view.findViewById(R.id.ll_checkall);
		checkAllView.setOnClickListener(new CartSelectAllListener(this));
		
		if(fromBack) {
			view.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
			view.findViewById(R.id.ll_back).setOnClickListener(new CartBackListener(this));
		}
		
		calculateButton = view.findViewById(R.id.bt_calculate);
		calculateButton.setOnClickListener(new CalculateClickListener(this));
		
		refreshLayout.disableWhenHorizontalMove(true);
		
		
		loadCart();
	}

	@Override
	protected void loadData() {
		loadCart();
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
    public void loadCart() {
    	pageIndex = 0;
    	lastLoadedIndex = pageIndex;
    	allLoaded = false;
    	
    	// With no logged-in user nothing is requested, and the list keeps whatever it already
    	// showed.
    	if(AppSession.getInstance().getUserInfo()!=null){
    		// The numeric user id is sent as a string by concatenating it with an empty string.
    		ApiManager.getInstance().contentApi.getCart(""+AppSession.getInstance().getUserInfo().userid, null, loadCallback);
    	}
    }
    

	void syncLoadIndex() {
		if(!allLoaded && lastLoadedIndex != pageIndex) {
			lastLoadedIndex = pageIndex;
		}
	}
	
	
	/**
	 * Recomputes the footer from cartRows; call it after any checked flag or quantity changes.
	 */
	void refreshTotals() {
		int checkedCount = 0;
		float total = 0;
		float save = 0;
		
    	for(CartItemTag tag : cartRows) {
    		// Rows with store_nums 0 are skipped even when checked. For example, a checked row
    		// with sell 8.0, market 10.0 and num 3 adds 24.0 to the total and 6.0 to the savings.
    		if(tag.checked && tag.item.store_nums > 0) {
    			total += getEffectivePrice(tag.item) * tag.item.num;
    			save += (tag.item.market_price - getEffectivePrice(tag.item)) * tag.item.num;
    			++checkedCount;
    		}
    	}
    	
    	totalPriceText.setText(PriceFormatter.format(total));
    	saveText.setText(PriceFormatter.format(save));
    	
    	// Every in-stock row must be checked, and there must be at least one, for the select-all
    	// icon to show as selected.
    	if(checkedCount == selectedCount && selectedCount > 0) {
			checkAllIcon.setSelected(true);
		}else{
			checkAllIcon.setSelected(false);
		}
	}

	void setCartItems(List<CartItem> list) {
		
		// The old rows are copied before clearing, so their checked flags can be carried over to
		// the new tags below.
		ArrayList<CartItemTag> oldRows = new ArrayList<CartItemTag>();
		oldRows.addAll(cartRows);
		cartRows.clear();
		
		// A null list leaves the cart empty and does not change allLoaded.
		if(list != null) {
	    	for(CartItem item : list) {
	    		CartItemTag tag = new CartItemTag(this, item);
	    		cartRows.add(tag);
	    	}
	    	
	    	// The whole cart comes in one response, so any non-null list ends loading.
	    	allLoaded = true;
	    	
		}
    	
    	selectedCount = 0;
    	int count = 0;
    	
    	for(CartItemTag tag : cartRows) {
    		if(tag.item.store_nums > 0) {
    			++selectedCount;
    		}
    		// The count includes out-of-stock rows. For example, rows with num 2 and num 3 give 5
    		// for the badge.
    		count += tag.item.num;
    		
    		// A new row takes the checked flag of the old row with the same goods_id and
    		// product_id. Rows that are new to the cart keep their tag's initial flag.
    		for(CartItemTag oldTag : oldRows) {
    			if(tag.item.goods_id == oldTag.item.goods_id &&
    					tag.item.product_id == oldTag.item.product_id) {
    				tag.checked = oldTag.checked;
    			}
    		}
    	}
    	
		// The list is redrawn before the totals, which read the carried-over flags.
		adapter.notifyDataSetChanged();
		
		refreshTotals();
    	
		// With no in-stock rows, select-all and checkout cannot be pressed.
		if(selectedCount <= 0) {
			this.checkAllView.setEnabled(false);
    		calculateButton.setEnabled(false);
    	}else{
    		this.checkAllView.setEnabled(true);
    		calculateButton.setEnabled(true);
    	}
		
		// Resets the main page badge and then adds the new total, so it shows exactly count.
		FragmentMainpage.resetCartCount();
		FragmentMainpage.addCartCount(count);
		
		// The bottom bar is hidden when the cart has no rows.
		if(cartRows.size() <= 0) {
			rootView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
		}else{
			rootView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Returns promotion_price only when all three timestamps are at least 19 characters long (the
	 * length of the pattern), they parse, and the server time falls within start to end inclusive.
	 * For example, a promotion ending at 12:00:00 with a server time of exactly 12:00:00 still
	 * uses promotion_price. Otherwise the result is sell_price.
	 */
	float getEffectivePrice(CartItem item) {
		// All three strings are parsed with this same formatter and default time zone, so
		// comparing them is consistent.
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date start;
		java.util.Date end;
		Date server;
		float price = item.sell_price;
		
		if(item.promotion_start_time != null && item.promotion_start_time.length() >= "yyyy-MM-dd HH:mm:ss".length()
				&& item.promotion_end_time != null && item.promotion_end_time.length() >= "yyyy-MM-dd HH:mm:ss".length()
				&& item.server_time != null && item.server_time.length() >= "yyyy-MM-dd HH:mm:ss".length()) {
			try {
				start = formatter.parse(item.promotion_start_time);
				end = formatter.parse(item.promotion_end_time);
				server = formatter.parse(item.server_time);
				
				if(server.getTime() >= start.getTime() && server.getTime() <= end.getTime()) {
					price = item.promotion_price;
				}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return price;
	}
    
}
