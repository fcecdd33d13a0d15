/*
 * Shows the detail page of one goods item and handles its buy, cart, wish, like and share actions.
 * onEnter turns the object that opened the page into goodsId. onViewCreated builds the image
 * loaders, the list and the hidden bottom bars, then sends the detail request and shows a loading
 * indicator. Once goodsDetail holds data, refreshBuyBar picks the bar that matches the stock,
 * redraws the groupon row and refreshes the list. Clicks check login where needed, record
 * pendingAction and open the spec popup, or open the share popup; both popups are built once and
 * reused, and leaving the page posts an update event.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.goods.Ggoods_id;
import com.qx.starenjoyplus.datajson.home.H0;
import com.qx.starenjoyplus.datajson.publicuse.CartItem;
import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;
import com.qx.starenjoyplus.datajson.v2.DGroupon;
import com.sample.ui.FragmentLogin;
import com.sample.ui.FragmentMainpage;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageFadeHelper;
import com.sample.ui.help.ThumbDisplayHelper;
import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.GoodsSpecPopup;
import com.sample.ui.popup.SharePopup;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;
import app.obreno.EventType;
import app.obreno.MessagePump;
import app.obreno.ResultCallback;
import app.obreno.SimpleEvent;
import app.net.ApiConfig;

import in.srain.cube.app.CubeFragment;

import java.util.HashMap;

public class FragmentGoodsDetail2 extends CubeFragment implements View.OnClickListener {

	/**
	 * Set only by onEnter; it stays 0 when the page is opened with a parameter of an unlisted
	 * type, and loadGoodsDetail sends it as a string.
	 */
	int goodsId;
	/**
	 * Null until the detail arrives; updateGroupBuyBar, refreshBuyBar and the share and like
	 * clicks check it, while showSharePopup and showSpecPopup expect data to be set.
	 */
	public Ggoods_id goodsDetail; 
	HashMap<Integer, Integer> itemTypes = new HashMap<>();
	/**
	 * cart badge
	 */
	TextView cartBadge;
	
	/**
	 * Each callback gets this fragment, and one instance per request kind is reused for every call
	 * of that kind.
	 */
	ResultCallback addCartCallback = new AddCartResultCallback(this);
	ResultCallback goodsCallback = new GoodsDetailCallback(this);
	ResultCallback preOrderCallback = new PreOrderCallback2(this);
	ResultCallback wishCallback = new MessageResultCallback(this);
	ResultCallback likeCallback = new ToastResultCallback(this);
	/**
	 * shown before buy or add to cart.
	 */
	GoodsSpecPopup specPopup;
	/**
	 * Built on the first share and kept, so its title, text, link and image reflect goodsDetail
	 * and the login state as they were at that moment.
	 */
	SharePopup sharePopup;
	
	/**
	 * Set to BUYRIGHTNOW by tv_buy, ll_2, or tv_share with status 1 or 2, and to Add2Cart by
	 * tv_addtocart, always just before showSpecPopup is called.
	 */
	PurchaseType pendingAction;
	Runnable grouponCountdown;
	View rootView;
	/**
	 * Before refreshBuyBar runs with data both bars are hidden; after that exactly one of them is
	 * visible.
	 */
	View cartAndBuyBar, addToWishBar;

	// the goods id is taken from whichever object opened this page
	@Override
	public void onEnter(Object param)
	{
		super.onEnter(param);
		// DGroupon carries the id as a string, so a non-numeric value throws NumberFormatException
		// here; any other type not listed leaves goodsId unchanged.
		if (param instanceof DGoodsInfo)
			goodsId = ((DGoodsInfo)param).goods_id;
		else if (param instanceof DGroupon)
			goodsId = Integer.parseInt(((DGroupon)param).goods_id);
		else if (param instanceof H0.Promotion)
			goodsId = ((H0.Promotion)param).goods_id;
		else if (param instanceof Integer)
			goodsId = (Integer)param;
		else if (param instanceof CartItem)
			goodsId = ((CartItem)param).goods_id;
		else if (param instanceof FragmentGoodsDetail2)
		{
			// Opening from another detail page copies its id and sets fromCopy, which makes
			// updateGroupBuyBar show the plain bottom line instead of the joined-groupon row.
			goodsId = ((FragmentGoodsDetail2)param).goodsId;
			fromCopy = true;
		}
	}
	
	public void onDetach()
	{
		super.onDetach();
		// Every detach posts an UPDATEDATA event with zero arguments and no payload to the shared
		// message pump.
		SimpleEvent event = new SimpleEvent(EventType.UPDATEDATA, 0, 0, null);
		MessagePump.getInstance().post(event);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goodsdetail2, null);
	}
	
	in.srain.cube.image.ImageLoader thumbImageLoader;
	private RecyclerView listView = null;
	GoodsDetailAdapter adapter = null;
	in.srain.cube.image.ImageLoader photoImageLoader;
	in.srain.cube.image.ImageLoader avatarImageLoader;
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		// The thumb and avatar loaders are created once per fragment instance and kept when the
		// view is rebuilt, but the photo loader below is replaced on every view creation.
		if (thumbImageLoader == null)
		{
			thumbImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			thumbImageLoader.setImageLoadHandler(new ThumbDisplayHelper());
		}
		photoImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		photoImageLoader.setImageLoadHandler(new ImageFadeHelper());
		
		if (avatarImageLoader == null)
		{
			avatarImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			avatarImageLoader.setImageLoadHandler(new AvatarRoundHelper());
		}
		listView = (RecyclerView)view.findViewById(R.id.list_item);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new GoodsDetailAdapter(this);
        listView.setAdapter(adapter);
        
        cartAndBuyBar = view.findViewById(R.id.rl_cartandbuy);
        addToWishBar = view.findViewById(R.id.rl_addtowish);
        cartBadge = (TextView) view.findViewById(R.id.tv_cartnum);
        updateCartBadge();
        // Both bars start hidden, and refreshBuyBar later picks one from the stock count; the
        // badge can be filled first because it depends only on the cart count.
        cartAndBuyBar.setVisibility(View.GONE);
        addToWishBar.setVisibility(View.GONE);
        
        view.findViewById(R.id.ll_back).setOnClickListener(this);
        view.findViewById(R.id.ll_right).setOnClickListener(this);
        view.findViewById(R.id.tv_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_addtocart).setOnClickListener(this);
        view.findViewById(R.id.tv_addtowish).setOnClickListener(this);
        view.findViewById(R.id.rl_2cart).setOnClickListener(this);
        view.findViewById(R.id.iv_like).setOnClickListener(this);
        view.findViewById(R.id.tv_back2home).setOnClickListener(this);
        
        // This runs before the request, so when no detail is loaded yet, both groupon rows are
        // hidden.
        updateGroupBuyBar(view);
        
        loadGoodsDetail();
        com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}
	
	void updateGroupBuyBar(View view)
	{
		// There are four cases: with no data both rows are hidden; with no groupon, or a page
		// opened from another detail page, only the bottom line shows; a groupon with user info
		// shows the joined row; a groupon without user info hides both rows.
		if (goodsDetail == null || goodsDetail.data == null)
		{
			view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
			view.findViewById(R.id.bottom_joinedgroupon).setVisibility(View.GONE);
		}
		else if (goodsDetail.data.groupon == null || fromCopy)
		{
			view.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
			view.findViewById(R.id.bottom_joinedgroupon).setVisibility(View.GONE);
		}
		else if (goodsDetail.data.groupon.userinfo != null)
		{
			view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
			view.findViewById(R.id.bottom_joinedgroupon).setVisibility(View.VISIBLE);
			// This is the number of people still needed; for example, groupon_count 5 with 2
			// entries in join gives 5 - 1 - 2 = 2, which is formatted into the share prompt.
			int needCount = goodsDetail.data.groupon.groupon_count - 1 - goodsDetail.data.groupon.userinfo.join.size();
			String result = String.format(getString(R.string.click2share), needCount);
			// Status 1 or 2 replaces the share prompt with the open-group text, and onClick sends
			// those same statuses to the buy flow instead of sharing.
			if (goodsDetail.data.groupon.userinfo.status == 1 || goodsDetail.data.groupon.userinfo.status == 2)
			{
				result = getString(R.string.groupon_click_2_open);
			}
			
			((TextView)view.findViewById(R.id.tv_share)).setText(result);
			view.findViewById(R.id.tv_share).setOnClickListener(this);
		}
		else if (goodsDetail.data.groupon.userinfo == null)
		{
			view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
			view.findViewById(R.id.bottom_joinedgroupon).setVisibility(View.GONE);
		}
	}
	
	
	void updateCartBadge()
	{
		// Shows the count from FragmentMainpage as text, or hides the badge when the count is zero
		// or less.
		if (FragmentMainpage.getCartCount() > 0)
		{
			cartBadge.setVisibility(View.VISIBLE);
			cartBadge.setText("" + FragmentMainpage.getCartCount());
		}
		else
			cartBadge.setVisibility(View.GONE);
	}
	
	void showSharePopup()
	{
		MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_share");
		if (sharePopup == null)
		{
			// Needs goodsDetail.data to be set. The default link points to the goods page on the
			// configured API host; a groupon goods instead gets a separate page link that also
			// carries the user id when someone is logged in.
			String url = ApiConfig.getInstance().getDefaultUrl() + "/app/mall/goods.php?id=" + goodsDetail.data.goods_id;
			if (goodsDetail.data.groupon != null)
				url = "http://web.example/mall/views/good/goodsdetail2.html?goods_id=" + goodsDetail.data.goods_id + (AppSession.getInstance().getUserInfo() != null ? "&user_id=" + AppSession.getInstance().getUserInfo().userid : "");
			// The share image is the first goods image, or an empty string when the list is null
			// or empty.
			BrandPopupInfo popupInfo = new BrandPopupInfo(goodsDetail.data.goods_name, goodsDetail.data.goods_intro, url, goodsDetail.data.goods_images != null && goodsDetail.data.goods_images.size() > 0 ? goodsDetail.data.goods_images.get(0) : "");
			sharePopup = new SharePopup(getActivity(), rootView, popupInfo, new DetailPopupCloseCallback(this));
		}
		// Showing is skipped while the popup is already open, so repeated taps don't stack it.
		if (!sharePopup.isShowing())
			sharePopup.showWithBlur(0.3f);
	}
	
	void showSpecPopup()
	{
		if (specPopup == null)
		{
			// Created once, with the goods data and its own image loader; later calls reuse it,
			// which is why callers set pendingAction before each call rather than rebuilding the
			// popup.
			specPopup = new GoodsSpecPopup(getActivity(), this.rootView, goodsDetail.data, in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this), new BuyOrCartClickListener(this));
		}
		if (!specPopup.isShowing())
			specPopup.show(0.3f);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_share:
			// Ignored unless the user has groupon info; status 1 or 2 leads to buying through the
			// spec popup, and any other status leads to sharing.
			if (goodsDetail.data == null || goodsDetail.data.groupon == null || goodsDetail.data.groupon.userinfo == null)
				break;
			if (goodsDetail.data.groupon.userinfo.status == 1 || goodsDetail.data.groupon.userinfo.status == 2)
			{
				pendingAction = PurchaseType.BUYRIGHTNOW;
				MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_order");
				showSpecPopup();
			}
			else
			{
				
				showSharePopup();
			}
			break;
		case R.id.tv_back2home:
		// Both back controls just leave the page.
		case R.id.ll_back:
			getContext().onBackPressed();
			break;
		case R.id.rl_2cart:
			MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_shoppingcart_page");
			getContext().pushFragmentToBackStack(FragmentCart2.class, true);
			break;
		case R.id.tv_addtowish:
			MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_wish");
			// Wish, like, buy and cart actions all need a logged-in user; without one, the login
			// page is pushed and the click ends there.
			if (AppSession.getInstance().getUserInfo() == null)
			{
				getContext().pushFragmentToBackStack(FragmentLogin.class, null);
				return;
			}
			ApiManager.getInstance().userOrderApi.addWish("" + goodsDetail.data.goods_id, null, wishCallback);
			com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
			break;
		case R.id.iv_like:
			if (AppSession.getInstance().getUserInfo() == null)
			{
				getContext().pushFragmentToBackStack(FragmentLogin.class, null);
				return;
			}
			if (goodsDetail == null || goodsDetail.data == null)
				break;
			// The id is sent as a string, and the loading indicator is shown after the request has
			// started.
			ApiManager.getInstance().contentApi.likeGoods("" + goodsDetail.data.goods_id, null, likeCallback);
			com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
			break;
		case R.id.ll_2:
		case R.id.tv_buy:
		case R.id.tv_addtocart:
			if (AppSession.getInstance().getUserInfo() == null)
			{
				getContext().pushFragmentToBackStack(FragmentLogin.class, null);
				return;
			}
			// tv_buy and ll_2 mean buy now; only tv_addtocart reaches the else branch, which means
			// add to cart.
			if (v.getId() == R.id.tv_buy || v.getId() == R.id.ll_2)
			{
				pendingAction = PurchaseType.BUYRIGHTNOW;
				MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_order");
			}
			else
			{
				pendingAction = PurchaseType.Add2Cart;
				MobclickAgent.onEvent(ThisApplication.context, "goodsdetail_click_shoppingcart");
			}
			showSpecPopup();
			break;
		case R.id.ll_right:
		{
			// The share button does nothing until the detail has arrived, because showSharePopup
			// reads goodsDetail.data.
			if (goodsDetail == null || goodsDetail.data == null)
				break;
			showSharePopup();
			break;
		}
		}		
	}
	
	
	void refreshBuyBar()
	{
		if (goodsDetail != null && goodsDetail.data != null)
		{
			// Goods in stock show the cart-and-buy bar; for example, store_nums 0 swaps in the
			// wish bar instead.
			if (goodsDetail.data.store_nums > 0)
			{
				cartAndBuyBar.setVisibility(View.VISIBLE);
				addToWishBar.setVisibility(View.GONE);
			}
			else
			{
				cartAndBuyBar.setVisibility(View.GONE);
				addToWishBar.setVisibility(View.VISIBLE);
			}
		}
		// Runs even without data, so the groupon rows and the list are redrawn on every call.
		updateGroupBuyBar(rootView);
		adapter.notifyDataSetChanged();
	}
	
	void loadGoodsDetail()
	{
		// The numeric id becomes the string key that getGoods receives, and the answer goes to
		// goodsCallback.
		String cacheKey = "" + goodsId;
		ApiManager.getInstance().contentApi.getGoods(cacheKey, null, goodsCallback);
	}
	
	Handler mainHandler = new Handler();
	boolean introFolded = false;
	boolean showIntro = true;
	boolean picsFolded = false;
	/**
	 * True only when onEnter received another detail page as its parameter; nothing in this class
	 * resets it.
	 */
	boolean fromCopy = false;
	Handler countdownHandler = new Handler();
}
