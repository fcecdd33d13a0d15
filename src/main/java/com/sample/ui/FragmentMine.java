/*
 * Shows the signed-in user's profile page: avatar, name, level, follow and like counts, points,
 * coupons and per-status order counts, with entries that open orders, points, coupons, addresses,
 * comments, invitations, support, about and settings. loadUserInfo requests the user record from
 * the server through userInfoCallback, while refreshUserInfo copies the session user into the
 * views and reads rootView, so it needs onViewCreated to have run first. All clicks go through one
 * onClick switch; most push another fragment onto the back stack and a few start activities. The
 * main page calls loadUserInfo when its tabs switch or a login completes.
 */
package com.sample.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.UserInfo;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.v2.ActivityOrder2;
import com.sample.ui.v2.FragmentLikedEvaluation;
import com.sample.ui.v2.FragmentLikedGoods;
import com.sample.ui.v2.FragmentMyComments;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.app.CubeFragment;

import app.common.AppSession;
import vv.cc.tt.image.CircleImageView;

public class FragmentMine extends CubeFragment implements View.OnClickListener {

	View rootView;
	TextView levelView;
	private in.srain.cube.image.ImageLoader imageLoader;
	boolean loaded = false;
	
	/**
	 * Callback handed to the getUser request in loadUserInfo; created once per fragment.
	 */
	app.obreno.ResultCallback userInfoCallback = new MineUserInfoCallback(this);

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mine, null);
	}

	/**
	 * Returns null because the layout comes from onCreateView instead.
	 */
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;

		// The loader is kept across view recreation: it is created once, attached to this
		// fragment, and given AvatarRoundHelper as its load handler.
		if(imageLoader == null) {
			
			imageLoader = in.srain.cube.image.ImageLoaderFactory
					.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new AvatarRoundHelper());
		}

		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_);

		// The shared title bar is reused: back is hidden and the right button becomes the settings
		// entry handled by the ll_right case.
		view.findViewById(R.id.ll_back).setVisibility(View.GONE);
		view.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ll_right).setOnClickListener(this);
		((ImageView) view.findViewById(R.id.iv_right))
				.setImageResource(R.drawable.mine_setting);

		// 初始化界面点击事件
		levelView = ((TextView) view.findViewById(R.id.tv_level));
		// Every view registered here is dispatched by the single onClick switch below, keyed on
		// view id.
		levelView.setOnClickListener(this);
		view.findViewById(R.id.rl_order).setOnClickListener(this);
		view.findViewById(R.id.rl_wishorder).setOnClickListener(this);
		view.findViewById(R.id.rl_points).setOnClickListener(this);
		view.findViewById(R.id.rl_coupon).setOnClickListener(this);
		view.findViewById(R.id.rl_address).setOnClickListener(this);
		view.findViewById(R.id.rl_comment).setOnClickListener(this);
		view.findViewById(R.id.rl_invitation).setOnClickListener(this);
		view.findViewById(R.id.rl_follow_weixi).setOnClickListener(this);
		view.findViewById(R.id.rl_contact).setOnClickListener(this);
		view.findViewById(R.id.rl_about_us).setOnClickListener(this);
		view.findViewById(R.id.like_master).setOnClickListener(this);
		view.findViewById(R.id.like_evaluation).setOnClickListener(this);
		view.findViewById(R.id.like_goods).setOnClickListener(this);
		view.findViewById(R.id.iv_headimg).setOnClickListener(this);
		view.findViewById(R.id.wait_payment).setOnClickListener(this);
		view.findViewById(R.id.wait_delivery).setOnClickListener(this);
		view.findViewById(R.id.wait_goods_receipt).setOnClickListener(this);
		view.findViewById(R.id.wait_evaluate).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_headimg:
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_modify");
			// 修改个人信息
			getContext().pushFragmentToBackStack(FragmentModifyInfo.class,
					null);
			break;
		// Opens the web page activity with the VIPRule ordinal as the page id, so the receiver
		// must read the same enum order.
		case R.id.tv_level:
			Intent intent = new Intent(getContext(),
					Activity_WebViewload.class);
			intent.putExtra("pageid",
					AgreementType.VIPRule.ordinal());
			this.startActivity(intent);
			break;
		case R.id.like_master:// 关注达人
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_follow_star");
			// Passes this fragment as data to the pushed page, where the other entries pass null.
			getContext().pushFragmentToBackStack(FragmentTalentmore.class,
					this);
			break;
		case R.id.like_evaluation:// 曾经评论
			getContext().pushFragmentToBackStack(
					FragmentLikedEvaluation.class,
					null);
			break;
		case R.id.like_goods:// 喜欢宝贝
			getContext().pushFragmentToBackStack(FragmentLikedGoods.class, null);
			break;
		case R.id.rl_wishorder:// 五福晒单
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_wish");
				// The billboard page is told which list to show through BillboardType.WISHORDER as
				// its data.
				getContext().pushFragmentToBackStack(
					FragmentBillboard.class,
					BillboardType.WISHORDER);
			break;
		// Five entries share one branch; the order activity receives focus_index 0 for the full
		// list and 1 to 4 for the status shortcuts, e.g. wait_goods_receipt opens with index 3.
		case R.id.rl_order:// 我的订单
		case R.id.wait_payment:// 待付款
		case R.id.wait_delivery:// 待发货
		case R.id.wait_goods_receipt:// 待收货
		case R.id.wait_evaluate:// 待评价
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_order");
			// Reuses the intent variable declared in the tv_level case, since all cases of one
			// switch share a scope.
			intent = new Intent(getContext(),
					ActivityOrder2.class);
			int position = 0;
			switch (v.getId()) {
			case R.id.wait_payment:
				position = 1;
				break;
			case R.id.wait_delivery:
				position = 2;
				break;
			case R.id.wait_goods_receipt:
				position = 3;
				break;
			case R.id.wait_evaluate:
				position = 4;
				break;
			}
			intent.putExtra("focus_index", position);
			getContext().startActivity(intent);
			break;
		case R.id.rl_points:// 我的积分
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_score");
			getContext().pushFragmentToBackStack(FragmentMyPoints.class,
					null);
			break;
		case R.id.rl_coupon:// 我的优惠券
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_coupon");
			getContext().pushFragmentToBackStack(FragmentMyCoupon.class,
					null);
			break;
		case R.id.rl_address:// 我的收货地址
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_address");
			getContext().pushFragmentToBackStack(FragmentMyAddr.class,
					null);
			break;
		case R.id.rl_comment:// 我的评论
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_notification");
			getContext().pushFragmentToBackStack(
					FragmentMyComments.class,
					null);
			break;
		case R.id.rl_invitation:// 邀请码分享
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_share_coupon_code");
			getContext().pushFragmentToBackStack(FragmentInvitecodeShare.class,
					null);
			break;
		case R.id.rl_contact:// 客服
			intent = new Intent(getActivity(),ActivityTalk2Service.class);
			getContext().startActivity(intent);
			break;
		case R.id.rl_about_us:// 关于我们
			getContext().pushFragmentToBackStack(FragmentAbout.class,
					null);
			break;
		case R.id.ll_right:// 设置
			MobclickAgent.onEvent(ThisApplication.appContext,"mine_click_setting");
			getContext().pushFragmentToBackStack(FragmentSetting.class,
					null);
			break;
		}
	}

	/**
	 * Reads the session user rather than a fresh server reply and does nothing without one. Level
	 * shows as "LV" plus the number, e.g. level 3 gives "LV3". Each order badge shows its count
	 * only when positive and is hidden at zero or below, e.g. unpay 0 hides payment_cartnum and
	 * unpay 2 shows "2".
	 */
	void refreshUserInfo() {
		UserInfo user = AppSession.getInstance().getUserInfo();
		if (user != null) {
			CircleImageView avatarView = ((CircleImageView) rootView
					.findViewById(R.id.iv_headimg));
			TextView nameText = ((TextView) rootView.findViewById(R.id.tv_name));
			TextView levelText = ((TextView) rootView
					.findViewById(R.id.tv_level));
			TextView followCountText = ((TextView) rootView
					.findViewById(R.id.like_master_count));// 达人数量
			TextView likedArticleCountText = ((TextView) rootView
					.findViewById(R.id.like_evaluation_count));// 评论数量
			TextView likedGoodsCountText = ((TextView) rootView
					.findViewById(R.id.like_goods_count));// 喜欢的宝贝数量

			nameText.setText(user.nickname);
			levelText.setText("LV" + user.level);
			followCountText.setText(user.follows + "");// 达人
			likedArticleCountText.setText(user.likes + "");// 评论
			likedGoodsCountText.setText(user.goodslike + "");

			// 积分
			((TextView) rootView.findViewById(R.id.tv_points_count))
					.setText(String.valueOf(user.point));
			// 优惠券
			((TextView) rootView.findViewById(R.id.tv_coupon_count)).setText(String.format(
					getString(R.string.coupon_num), user.cupon));

			// 订单数量
			TextView unpaidCountText = ((TextView) rootView
					.findViewById(R.id.payment_cartnum));
			TextView undeliveredCountText = ((TextView) rootView
					.findViewById(R.id.delivery_cartnum));
			TextView unreceivedCountText = ((TextView) rootView
					.findViewById(R.id.goods_receipt_cartnum));
			TextView toEvaluateCountText = ((TextView) rootView
					.findViewById(R.id.evaluate_cartnum));

			// Assumes user.order is non-null, as all four order badges read from it.
			if (user.order.unpay > 0) {
				unpaidCountText.setVisibility(View.VISIBLE);
				unpaidCountText.setText(user.order.unpay + "");
			} else {
				unpaidCountText.setVisibility(View.GONE);
			}
			if (user.order.undelivery > 0) {
				undeliveredCountText.setVisibility(View.VISIBLE);
				undeliveredCountText.setText(user.order.undelivery + "");
			} else {
				undeliveredCountText.setVisibility(View.GONE);
			}
			if (user.order.unreceive > 0) {
				unreceivedCountText.setVisibility(View.VISIBLE);
				unreceivedCountText.setText(user.order.unreceive + "");
			} else {
				unreceivedCountText.setVisibility(View.GONE);
			}
			if (user.order.unfinish > 0) {
				toEvaluateCountText.setVisibility(View.VISIBLE);
				toEvaluateCountText.setText(user.order.unfinish + "");
			} else {
				toEvaluateCountText.setVisibility(View.GONE);
			}

			// The avatar loads from head_ico only when it starts with "http"; a null or other
			// value passes an empty URL to the loader instead.
			if (user.head_ico != null && AppSession.getInstance().getUserInfo().head_ico.startsWith("http"))
				avatarView.loadImage(imageLoader,
						user.head_ico);
			else {
				avatarView.loadImage(imageLoader, "");
			}

		}
	}

	/**
	 * Sends the session user's id as a string to getUser with its result going to
	 * userInfoCallback; with no session user no request is made.
	 */
	void loadUserInfo()
	{
		if(AppSession.getInstance().getUserInfo() != null)
		{
			ApiManager
			.getInstance().apiClient.getUser(String
					.valueOf(AppSession.getInstance().getUserInfo().userid),
					null, userInfoCallback);
	
		}
	}
}
