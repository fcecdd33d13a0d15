/*
 * Hosts a four-tab main screen: a pager of child pages driven by a bottom navigation bar, plus a
 * cart badge whose count lives in static fields so other code can change it without holding this
 * fragment. On view creation it restores a saved login, either third-party or name/password,
 * registers itself as the badge target and opens tab 1. Tabs 0, 2 and 3 need a signed-in user;
 * without one the target tab is stored in pendingTab and a login page is pushed, and
 * onBackWithData switches to that tab when login returns. Returning from settings or profile
 * editing also flows through onBackWithData to refresh the affected pages.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.sample.ui.v2.FragmentCart2;
import com.sample.ui.v2.FragmentPrettyGoods;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.app.CubeFragment;

import app.common.Md5Digest;
import app.common.PrefsStore;
import app.common.AppSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentMainpage extends CubeFragment implements View.OnClickListener
{
	/**
	 * The fragment whose view is currently alive; set at the end of onViewCreated and cleared in
	 * onDestroyView, so static badge updates never touch a destroyed view.
	 */
	static FragmentMainpage currentInstance;
	/**
	 * Shared cart total, static so it outlives view recreation; onResume overwrites it with the
	 * session user's cart_num.
	 */
	static int cartCount = 0;
	View rootView;

	public static void resetCartCount()
	{
		cartCount = 0;
		refreshCartBadge();
	}

	/**
	 * Adds to the running total, so a negative count lowers it; e.g. a total of 2 followed by
	 * addCartCount(3) gives 5 and the badge shows "5".
	 */
	public static void addCartCount(int count)
	{
		cartCount = cartCount + count;

		refreshCartBadge();
	}
	public static int getCartCount()
	{
		return cartCount;
	}
	/**
	 * Writes the count into the badge and hides it at zero or below; while no view is alive it
	 * does nothing, and the next onViewCreated or onResume reapplies the stored count.
	 */
	static void refreshCartBadge()
	{
		if (currentInstance != null)
		{
			currentInstance.cartBadge.setText(cartCount + "");
			currentInstance.cartBadge.setVisibility( cartCount > 0 ? View.VISIBLE : View.GONE );
		}
	}

	public com.sample.ui.v2.NonScrollViewPager viewPager;
	TextView cartBadge;
	com.sample.ui.popup.MainPagePopup popup;
	/**
	 * Index of the highlighted tab, 0 to 3, matching the order of the four lists below; onClick
	 * reads it to skip re-selecting the current tab.
	 */
	int selectedIndex;
	List<ImageView> iconViews;
	List<TextView> labelViews;
	List<Integer> selectedIcons;
	List<Integer> normalIcons;
	
	com.sample.ui.v2.FragmentHome homeFragment;
	FragmentPrettyGoods prettyGoodsFragment;
	FragmentCart2 cartFragment;
	FragmentMine mineFragment;
	/**
	 * Tab to open once a pushed login page returns; set in onClick just before pushing
	 * FragmentLogin and read in onBackWithData.
	 */
	private int pendingTab;

	/**
	 * An offscreen limit of tabCount - 1 = 3 keeps all four pages alive, so the child fragments
	 * stay available for the direct calls made on tab switches.
	 */
	private final int tabCount = 4;
	
	/**
	 * Built once per fragment and handed to the login and daily sign-in requests.
	 */
	app.obreno.ResultCallback loginCallback = new MainPageLoginListener(this);
	app.obreno.ResultCallback dailyCheckCallback = new MainPageCheckinListener(this);

	/**
	 * With no signed-in user the pager falls back to tab 1, the one tab onClick opens without
	 * login, before each existing child is refreshed; the profile page reloads only when a user
	 * exists.
	 */
	@Override
	public void onBack()
	{
		super.onBack();
		if(AppSession.getInstance().getUserInfo() == null)
		{
			viewPager.setCurrentItem(1, false);
			homeFragment.reloadData();
		}
		
		if(homeFragment!=null)
			homeFragment.refreshData();
		if(cartFragment!=null)
			cartFragment.loadCart();
		if(mineFragment!=null && AppSession.getInstance().getUserInfo()!=null)
			mineFragment.loadUserInfo();
	}
	
	/**
	 * Returns null because the view is inflated in onCreateView instead.
	 */
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_page, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;

		initViews(view);

		// A positive stored value selects the third-party login; otherwise a stored name and
		// password, both non-empty, are sent with the password hashed by Md5Digest.md5. With
		// neither, no login is attempted and the user stays signed out.
		int sns = PrefsStore.getInstance().getSnsLogin();
		if (sns > 0)
		{
			ApiManager.getInstance().apiClient.thirdPartyLogin(null, null, sns, null, loginCallback);

		}
		else
		{
			String name = PrefsStore.getInstance().getWhoAmI();
			String password = PrefsStore.getInstance().getPassword();
			if (name != null && name.length() > 0 && password != null && password.length() > 0)
			{
				ApiManager.getInstance().apiClient.login(name, Md5Digest
						.md5(password), null, loginCallback);
			}
		}
		// Registered after initViews has found cartBadge, so refreshCartBadge here never reaches a
		// null badge.
		currentInstance = this;
		refreshCartBadge();
		

		
		//默认选中的页面
		
		viewPager.setCurrentItem(1);
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		currentInstance = null;
	}


	private void initViews(View root) {
		// 初始化
		labelViews = new ArrayList<TextView>();
		iconViews = new ArrayList<ImageView>();
		selectedIcons = new ArrayList<Integer>();
		normalIcons = new ArrayList<Integer>();

		// 初始化viewpager
		viewPager = (com.sample.ui.v2.NonScrollViewPager) root.findViewById(R.id.main_vp);
		viewPager
				.setAdapter(new MainPagerAdapter(this, getContext()
						.getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		viewPager.setOffscreenPageLimit(tabCount - 1);

		// 初始化导航栏
		root.findViewById(R.id.ll_main_page)
				.setOnClickListener(this);
		root.findViewById(R.id.ll_prettygoods)
				.setOnClickListener(this);
		root.findViewById(R.id.ll_make_money)
				.setOnClickListener(this);
		root.findViewById(R.id.ll_mshop).setOnClickListener(this);

		labelViews.add((TextView) root.findViewById(R.id.main_page_text));
		labelViews.add((TextView) root.findViewById(R.id.tv_prettygoods));
		labelViews.add((TextView) root.findViewById(R.id.make_money_text));
		labelViews.add((TextView) root.findViewById(R.id.mshop_text));

		iconViews.add((ImageView) root.findViewById(R.id.main_page_img));
		iconViews.add((ImageView) root.findViewById(R.id.iv_prettygoods));
		iconViews.add((ImageView) root.findViewById(R.id.make_money_img));
		iconViews.add((ImageView) root.findViewById(R.id.mshop_img));

		selectedIcons.add(R.drawable.icon_nav01on);
		selectedIcons.add(R.drawable.icon_nav02on);
		selectedIcons.add(R.drawable.icon_nav03on);
		selectedIcons.add(R.drawable.icon_nav04on);

		normalIcons.add(R.drawable.icon_nav01);
		normalIcons.add(R.drawable.icon_nav02);
		normalIcons.add(R.drawable.icon_nav03);
		normalIcons.add(R.drawable.icon_nav04);

		// Highlights the tab at selectedIndex by list position, so the four lists must stay in the
		// same order as the pager pages.
		labelViews.get(selectedIndex).setTextColor(
				getResources().getColor(R.color.home_selected));
		iconViews.get(selectedIndex).setImageResource(
				selectedIcons.get(selectedIndex));

		cartBadge = (TextView) root.findViewById(R.id.tv_cartnum);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The session's cart_num replaces any local additions each time the page resumes.
		if (AppSession.getInstance().getUserInfo() != null) {
			cartCount = AppSession.getInstance().getUserInfo().cart_num;
			refreshCartBadge();
		}
	}

	@Override
	public void onClick(View v) {

		// Each tab click logs an analytics event, then does nothing if that tab is already
		// selected. Tabs 0, 2 and 3 switch without animation and reload their page when a user is
		// signed in; without one they remember the tab in pendingTab and push the login page.
		switch (v.getId()) {
		case R.id.ll_main_page:
			MobclickAgent.onEvent(ThisApplication.appContext,"common_click_home");
			if (selectedIndex != 0) {

				if (AppSession.getInstance().getUserInfo() != null) {
				viewPager.setCurrentItem(0, false);
				homeFragment.reloadData();
				}
				else{
					pendingTab = 0;
					getContext().pushFragmentToBackStack(FragmentLogin.class,
					null);
				}
			}
			break;
		case R.id.ll_prettygoods:
			MobclickAgent.onEvent(ThisApplication.appContext,"common_click_prettygoods");
			if (selectedIndex != 1) {	
				viewPager.setCurrentItem(1, false);
				
			}
			
			
			break;
		case R.id.ll_make_money:
			MobclickAgent.onEvent(ThisApplication.appContext,"common_click_mine");
			if (selectedIndex != 2) {
				if (AppSession.getInstance().getUserInfo() != null) {
				viewPager.setCurrentItem(2, false);
				cartFragment.loadCart();
				}
				else{
					pendingTab = 2;
					getContext().pushFragmentToBackStack(FragmentLogin.class,
							null);
				}
			}
			break;
		case R.id.ll_mshop:
			MobclickAgent.onEvent(ThisApplication.appContext,"common_click_shopping_cart");
			if (selectedIndex != 3) {
				if (AppSession.getInstance().getUserInfo() != null) {
				viewPager.setCurrentItem(3, false);
				mineFragment.loadUserInfo();
				}
				else{
					pendingTab = 3;
					getContext().pushFragmentToBackStack(FragmentLogin.class,
							null);
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Called when a pushed page returns with itself as data. After a successful login it opens
	 * pendingTab unless the login page set skipTabSwitch, then refreshes profile and cart and runs
	 * the daily sign-in check. From settings it always goes to tab 0, then on EXIT reloads home
	 * and zeroes the cart badge, or on MODIFYPASS pushes login again.
	 */
	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		if (data instanceof FragmentLogin) {
			if (AppSession.getInstance().getUserInfo() != null) {
				if(!((FragmentLogin)data).skipTabSwitch)
				{
					viewPager.setCurrentItem(pendingTab, false);
				}
				
				mineFragment.loadUserInfo();
				cartFragment.loadCart();
				checkDailyLogin();
			}
		} else if (data instanceof FragmentSetting) {
			FragmentSetting setting = (FragmentSetting) data;
			viewPager.setCurrentItem(0, false);
			if(setting.pendingAction == SettingAction.EXIT)
			{
				homeFragment.reloadData();
				resetCartCount();
			}
			else if(setting.pendingAction == SettingAction.MODIFYPASS)
			{
				getContext().pushFragmentToBackStack(FragmentLogin.class,
						null);
			}
		} else if(data instanceof FragmentModifyInfo)
		{
			FragmentModifyInfo modifyInfo = (FragmentModifyInfo)data;
			// The profile reloads only when the edit page reports a change.
			if(modifyInfo.changed)
			{
				mineFragment.loadUserInfo();
			}
		}

	}

	/**
	 * Sends the daily sign-in request unless the stored time falls on today's local calendar date.
	 * The stored string is read as epoch milliseconds; a missing or unparsable value leaves
	 * lastdate null, which counts as not signed in today. E.g. a stored time of yesterday 23:59
	 * differs from today in day of month, so the request goes out.
	 */
	void checkDailyLogin()
	{
		Date lastdate = null;
		
		String dateStr = PrefsStore.getInstance().getSigninTime();
		if(dateStr != null)
		{
			try {
				long lastTime = Long.parseLong(dateStr);
				lastdate = new Date(lastTime);
			} catch (Exception e) {
				
			}
		}
		
		Date today = new Date();
		if(lastdate == null || 
			lastdate.getYear() != today.getYear() || 
			lastdate.getMonth() != today.getMonth() ||
			lastdate.getDate() != today.getDate())
		{
			ApiManager.getInstance().userOrderApi.signIn(null, dailyCheckCallback);
		}
	}
}
