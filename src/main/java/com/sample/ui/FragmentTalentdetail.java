/*
 * Shows one talent's profile and their articles, paged 10 at a time. onEnter takes the talent id.
 * onViewCreated sets up two image loaders, round for avatars and fading for covers, and requests
 * page 1. showTalent takes each loaded response, stores the profile, appends the articles and
 * advances offset. Paging stops once a page comes back short or missing.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.AppSession;
import app.common.ToastUtil;
import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.ArticalItem;
import com.qx.starenjoyplus.datajson.talent.Ttalent_id;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageFadeHelper;

import in.srain.cube.app.CubeFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTalentdetail extends CubeFragment {
	String talentId;
	Ttalent_id.Data talent;
	List<ArticalItem> articles = new ArrayList<ArticalItem>();
	int offset = 0;
	int lastOffset = -1;
	boolean allLoaded = false;
	TalentDetailAdapter adapter;
	in.srain.cube.image.ImageLoader headImageLoader;
	in.srain.cube.image.ImageLoader coverImageLoader;
	ResultCallback loadCallback = new TalentDetailLoadCallback(this);
	ResultCallback followCallback = new TalentDetailFollowCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// The entry data must be the talent id as a String; anything else fails the cast.
		talentId = (String) data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_talentdetail, null);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new TalentDetailBackListener(this));

		headImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		headImageLoader.setImageLoadHandler(new AvatarRoundHelper());
		coverImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		coverImageLoader.setImageLoadHandler(new ImageFadeHelper());

		RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		listView.setAdapter(adapter = new TalentDetailAdapter(this));

		loadMore();
		com.bigkoo.svprogresshud.SVProgressHUD.show(getContext());
	}

	void loadMore() {
		// The first call passes because lastOffset starts at -1. After a request, lastOffset
		// equals offset until a page arrives, so repeated calls do nothing.
		if (!allLoaded && lastOffset != offset) {
			lastOffset = offset;
			// The user id is sent only when a user is logged in and is null otherwise. The page
			// number is offset / 10 + 1, so offset 10 asks for page 2.
			ApiManager.getInstance().apiClient.getTalentDetail(talentId,
					AppSession.getInstance().getUserInfo() == null ? null : "" + AppSession.getInstance().getUserInfo().userid,
					String.valueOf(offset / 10 + 1), String.valueOf(10), null, loadCallback);
		}
	}

	void showTalent(Ttalent_id detail) {
		// A code other than 200 shows the server message and leaves every field unchanged.
		if (detail.code != 200) {
			ToastUtil.show(detail.message);
			return;
		}
		talent = detail.data;
		List<ArticalItem> page = detail.data.article;
		// A null or short page means there are no more articles. Example: a page of 7 sets
		// allLoaded and moves offset from 10 to 17.
		if (page == null || page.size() < 10) {
			allLoaded = true;
		}
		if (page != null) {
			articles.addAll(page);
			offset += page.size();
		}
		adapter.notifyDataSetChanged();
	}
}
