/*
 * Shows one article's detail screen. onEnter stores the ArticalDetailState, and onViewCreated
 * needs it there, because it requests the article by state.articleId with loadCallback and then
 * shows a loading HUD. The callbacks, the scroll touch listener, the handler, the delayed runnable
 * and the popup close listener are each built with this fragment. They can reach its
 * package-visible fields, such as article, titleHolder and goodsPanel. onClick handles the back
 * and share buttons, and onBack re-syncs the follow flag from the session.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.article.Aartical_id;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageRoundHelper;
import com.sample.ui.popup.BrandPopupInfo;
import com.sample.ui.popup.SharePopup;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;
import app.common.IntPair;
import app.obreno.ResultCallback;
import app.net.ApiConfig;

import in.srain.cube.app.CubeFragment;

public class FragmentArticaldetail extends CubeFragment implements View.OnClickListener {
	/**
	 * Written only through setScrollY.
	 */
	private int scrollY=0;
	/**
	 * Screen y of the scroll view, read once while the view is being set up.
	 */
	private int scrollTop;
	ArticalDetailState state;
	View rootView;
	in.srain.cube.image.ImageLoader imageLoader;
	ArticalTitleHolder titleHolder;
	View llTools;
	RelativeLayout rlLike;
	SharePopup sharePopup;
	ScrollView scrollView;
	TextView tvLike,tvPop;
	TextView tvTitle;
	ResultCallback loadCallback=new ArticalLoadCallback(this);
	Aartical_id article;
	ResultCallback likeCallback=new ArticalLikeCallback(this);
	ResultCallback followCallback=new ArticalFollowCallback(this);
	RecommendHolder goodsPanel;
	in.srain.cube.image.ImageLoader avatarImageLoader;
	LinearLayout llHost;
	/**
	 * data must be a non-null ArticalDetailState, because onViewCreated reads state.articleId
	 * before anything else can set it.
	 */
	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		state=(ArticalDetailState)data;
	}
	@Override
	protected View createView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onBack() {
		super.onBack();
		// Re-apply the stored session flag for this article's talent
		for(IntPair p:AppSession.getInstance().getFollowStates()){
			// Pairs are skipped until the article has loaded. For talent 12, a pair (12, 3) sets
			// followed to true and (12, 0) sets it to false, and a later matching pair overrides
			// an earlier one.
			if(p!=null&&article!=null&&article.data!=null&&article.data.talent_id==p.first){
				state.followed=p.second>0;
				titleHolder.bind();
			}
		}
	}
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_articaldetail, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView=view;
		// Both loaders are created only while null, so a re-created view on the same fragment
		// instance reuses them. One rounds content images and the other rounds avatars.
		if (imageLoader == null) {
			imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new ImageRoundHelper());
		}
		if (avatarImageLoader == null) {
			avatarImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			avatarImageLoader.setImageLoadHandler(new AvatarRoundHelper());
		}
		llHost=(LinearLayout) view.findViewById(R.id.ll_host);
		scrollView=(ScrollView) view.findViewById(R.id.sv_);
		// The scroll view's on-screen position is taken only once, at this point in setup.
		int[] location = new int[2];
		scrollView.getLocationOnScreen(location);
		scrollTop=location[1];
		llTools=view.findViewById(R.id.ll_tools);
		// The toolbar and both like labels start out hidden here.
		llTools.setVisibility(View.GONE);
		scrollView.setOnTouchListener(new ArticalScrollTouchListener(this));
		view.findViewById(R.id.iv_back).setOnClickListener(this);
		rlLike=(RelativeLayout) view.findViewById(R.id.rl_like);
		rlLike.setOnClickListener(this);
		view.findViewById(R.id.rl_share).setOnClickListener(this);
		tvLike=(TextView) view.findViewById(R.id.tv_like);
		tvPop=(TextView) view.findViewById(R.id.tv_pop);
		tvLike.setVisibility(View.INVISIBLE);
		tvPop.setVisibility(View.GONE);
		tvTitle=(TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("");
		view.findViewById(R.id.ll_back).setOnClickListener(new ArticalBackClickListener(this));
		view.findViewById(R.id.ll_right).setOnClickListener(this);
		// The id is turned into a string by concatenation, and the response is handled by
		// loadCallback.
		ApiManager.getInstance().apiClient.getArticle(""+state.articleId, null, loadCallback);
		com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}
	
	Runnable delayedTask=new ArticalRefreshRunnable(this);
	
	void setScrollY(int y){
		scrollY=y;
	}
	
	Handler handler=new ArticalScrollHandler(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
			// The top-left icon delegates to the activity's normal back handling.
			case R.id.iv_back: {
				getContext().onBackPressed();
				break;
			}

			case R.id.rl_share:
			case R.id.ll_right: {
				// The share event is logged before the null check, so a click counts even when the
				// article has not loaded yet and nothing opens.
				MobclickAgent.onEvent(ThisApplication.appContext, "article_click_share");
				if (article == null || article.data == null)
					break;
				// The popup is built once, from the article loaded at the first share click, and
				// is then reused. Later clicks only show it again when it is not already showing.
				if (sharePopup == null) {
					String title=article.data.title;
					String text = article.data.content;
					String detailUrl = ApiConfig.getInstance().getDefaultUrl()
							+ "/app/share/article/index.php?article_id=" + article.data.id;
					// A missing article image becomes an empty link rather than null.
					String imgLink = article.data.article_img != null ? article.data.article_img
							: "";
					BrandPopupInfo shareInfo = new BrandPopupInfo(title,text, detailUrl,
							imgLink);
					sharePopup = new SharePopup(getActivity(), rootView, shareInfo,
							new ArticalPopupCloseListener(this));
				}
				if (!sharePopup.isShowing()) {
					sharePopup.showWithBlur(0.3f);
				}
				break;
			}
		}
	}
	
	void showGoodsInfo(){
		// Does nothing until goodsPanel has been assigned, and it reads article.data, so it is
		// only meaningful after the article has loaded.
		if(goodsPanel!=null){
			goodsPanel.adapter.setItems(article.data.goods_info);
		}
	}

}
