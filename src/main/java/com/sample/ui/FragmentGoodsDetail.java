/*
 * Product detail page. onEnter takes a goods id from whichever item type the page was opened with.
 * onViewCreated builds the list and the two bottom bars (both hidden), then requests the details
 * through loadGoods and shows a loading HUD. The response listeners get this fragment, and
 * updateBuyButtons chooses a bar by stock. onClick handles share, opening the cart, buy and
 * add-to-cart through one shared spec popup, wish, and back. Buy, add-to-cart and wish first send
 * a logged-out user to the login page.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSession;
import app.obreno.ResultCallback;
import app.net.ApiConfig;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.goods.Ggoods_id;
import com.qx.starenjoyplus.datajson.home.H0;
import com.qx.starenjoyplus.datajson.publicuse.CartItem;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.sample.ui.help.ImageLoadHelper;
import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.GoodsSpecPopup;
import com.sample.ui.popup.SharePopup;
import com.sample.ui.v2.FragmentCart2;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.app.CubeFragment;

public class FragmentGoodsDetail extends CubeFragment implements View.OnClickListener
{
	private RecyclerView itemList = null;
	GoodsDetailAdapter goodsAdapter = null;

	/**
	 * Set only in onEnter; stays 0 when the extra matches none of the handled types.
	 */
	int goodsId;

	/**
	 * Records which button opened the spec popup, so one popup and one confirm listener can serve
	 * both buy-now and add-to-cart.
	 */
	GoodsDetailAction buyAction;
	GoodsSpecPopup buyPopup;
	SharePopup sharePopup;
	
	/**
	 * Details read by the share popup, the spec popup and updateBuyButtons; the share branch and
	 * updateBuyButtons skip their work while it or its data is null.
	 */
	public Ggoods_id goodsInfo;
	
	boolean introFolded = false;
	boolean picsFolded = false;

	View rootView;
	TextView cartNumText;
	View cartAndBuyLayout, addToWishLayout;
    
	/**
	 * Each callback is created once per fragment instance and handed this fragment.
	 */
	Handler handler = new Handler();
	ResultCallback goodsCallback = new GoodsDetailResponseListener(this);
	ResultCallback cartCallback = new AddCartResponseListener(this);
	ResultCallback buyNowCallback = new BuyNowResponseListener(this);
	ResultCallback wishCallback = new CartResponseListener(this);

	in.srain.cube.image.ImageLoader imageLoader;

	@Override
    public void onEnter(Object extra)
	{
		super.onEnter(extra);
		// Checked in this order; an extra of any other type, or null, leaves goodsId unchanged.
		if (extra instanceof GoodsItem)
			goodsId = ((GoodsItem)extra).goods_id;

        else if (extra instanceof H0.Promotion)
            goodsId = ((H0.Promotion)extra).goods_id;
        else if (extra instanceof Integer)
        	goodsId = (Integer)extra;
        else if (extra instanceof CartItem)
        	goodsId = ((CartItem)extra).goods_id;
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.fragment_goodsdetail, null);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

	     rootView = view;
	        
		// Created only once, so the loader and its handler survive view recreation.
		if (imageLoader == null)
		{
			imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new ImageLoadHelper());
		}
        
        itemList = (RecyclerView) view.findViewById(R.id.list_item);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(goodsAdapter = new GoodsDetailAdapter(this));

        cartAndBuyLayout = view.findViewById(R.id.rl_cartandbuy);
        addToWishLayout = view.findViewById(R.id.rl_addtowish);

        cartNumText = (TextView)view.findViewById(R.id.tv_cartnum);
        updateCartNum();
        
        // Both bars stay hidden until updateBuyButtons picks one from the loaded stock.
        cartAndBuyLayout.setVisibility(View.GONE);
        addToWishLayout.setVisibility(View.GONE);
        
        view.findViewById(R.id.ll_back).setOnClickListener(this);
       	view.findViewById(R.id.ll_right).setOnClickListener(this);
       	
       	view.findViewById(R.id.tv_buy).setOnClickListener(this);
       	view.findViewById(R.id.tv_addtocart).setOnClickListener(this);
       	view.findViewById(R.id.tv_addtowish).setOnClickListener(this);

       	view.findViewById(R.id.rl_2cart).setOnClickListener(this);
       	
       	loadGoods();
       	com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
    }

	/**
	 * Reads the shared count from FragmentMainpage: 3 shows "3", while 0 or less hides the badge.
	 */
	void updateCartNum()
	{
		if (FragmentMainpage.getCartCount() > 0)
		{
	        cartNumText.setVisibility(View.VISIBLE);
	        cartNumText.setText("" + FragmentMainpage.getCartCount());
		}
		else
		{
	        cartNumText.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.ll_right:
			{
				MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_share");

				// Sharing needs the loaded details for its title, intro, link and image.
				if (goodsInfo == null || goodsInfo.data == null)
					break;
				// Built once from the first loaded details and reused on later taps.
				if (sharePopup == null)
				{
					// The image argument is the first goods image, or an empty string when the
					// list is null or empty.
					BrandPopupInfo info = new BrandPopupInfo(goodsInfo.data.goods_name,
							goodsInfo.data.goods_intro,
							ApiConfig.getInstance().getDefaultUrl() + "/app/share/goods/index.php?goods_id=" + goodsInfo.data.goods_id,
							goodsInfo.data.goods_images != null && goodsInfo.data.goods_images.size() > 0 ? goodsInfo.data.goods_images.get(0) : "");
					sharePopup = new SharePopup(getActivity(), rootView, info, new GoodsDetailDismissListener(this));         	
				}

				if (!sharePopup.isShowing())
				{
				    sharePopup.showWithBlur(0.3f);
				}
				break;
			}
			case R.id.rl_2cart:
			{
				MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_shoppingcart_page");

				getContext().pushFragmentToBackStack(FragmentCart2.class, true);
				break;
			}
			case R.id.tv_addtocart:
			case R.id.tv_buy:
			{
				// The login check runs before buyAction is set, so a logged-out tap changes no
				// state.
				if (AppSession.getInstance().getUserInfo() == null)
				{
					getContext().pushFragmentToBackStack(FragmentLogin.class, null);
					break;
				}
				
				if (v.getId() == R.id.tv_buy)
				{
					buyAction = GoodsDetailAction.BUYRIGHTNOW;
					MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_order");
				}
				else
				{
					buyAction = GoodsDetailAction.Add2Cart;
					MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_shoppingcart");
				}
				
				// Created lazily on first use with its own image loader; later taps reuse it with
				// the data it was built from.
				if (buyPopup == null)
				{
					buyPopup = new GoodsSpecPopup(getActivity(), rootView, goodsInfo.data, in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this),
							new GoodsDetailConfirmListener(this));
				}
				// The isShowing check keeps a second tap from showing it again.
				if (!buyPopup.isShowing())
				{
					buyPopup.show(0.3f);
				}
				break;
			}
			case R.id.tv_addtowish:
			{
				MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_wish");

				if (AppSession.getInstance().getUserInfo() == null)
				{
					getContext().pushFragmentToBackStack(FragmentLogin.class, null);
					break;
				}

			    // Sends the goods id as a string.
			    ApiManager.getInstance().userOrderApi.addWish("" + goodsInfo.data.goods_id, null, wishCallback);
			    
			   	com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
				break;
			}
			case R.id.ll_back:
			{
				getContext().onBackPressed();
				break;
			}
		}
	}

	
	/**
	 * store_nums above 0 shows the cart-and-buy bar; 0 or less shows the wish bar. The adapter is
	 * refreshed even when the details are still missing.
	 */
	void updateBuyButtons()
	{
		if (goodsInfo != null && goodsInfo.data != null)
		{
			if (goodsInfo.data.store_nums > 0)
			{
				cartAndBuyLayout.setVisibility(View.VISIBLE);
		        addToWishLayout.setVisibility(View.GONE);
			}
			else
			{
				cartAndBuyLayout.setVisibility(View.GONE);
		        addToWishLayout.setVisibility(View.VISIBLE);
			}
		}
		goodsAdapter.notifyDataSetChanged();
	}	

   /**
    * uid stays null for a logged-out user; both ids are sent as strings.
    */
   void loadGoods()
   {
	   String uid = null;
	   if (AppSession.getInstance().getUserInfo() != null)
	   {
		   uid = "" + AppSession.getInstance().getUserInfo().userid;
	   }
	   ApiManager.getInstance().apiClient.getGoodsDetail("" + goodsId, uid, null, goodsCallback);
   }

	

}
