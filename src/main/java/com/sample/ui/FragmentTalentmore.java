package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSession;
import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;
import com.qx.starenjoyplus.datajson.talent.T0;
import com.sample.ui.help.AvatarRoundHelper;

import in.srain.cube.app.CubeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists talents, either all of them or only those the user follows, paged 10 at a time. onEnter
 * picks the mode, and reload resets paging and asks for page 1. showTalents keeps only the items
 * the mode allows. When fewer than 10 are shown, it requests the next page itself.
 */
public class FragmentTalentmore extends CubeFragment {
	/**
	 * Stays HOMEPAGE_MORE unless the screen is entered from FragmentMine, which switches it to
	 * followed talents.
	 */
	TalentMoreType mode = TalentMoreType.HOMEPAGE_MORE;
	List<TalentItem> talents = new ArrayList<TalentItem>();
	int offset = 0;
	int lastOffset = -1;
	boolean allLoaded = false;
	RecyclerView listView;
	TalentMoreAdapter adapter;
	in.srain.cube.image.ImageLoader imageLoader;
	ResultCallback loadCallback = new TalentMoreLoadCallback(this);
	ResultCallback followCallback = new TalentMoreFollowCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		if (data instanceof FragmentMine) {
			mode = TalentMoreType.MINE_FOLLOWED;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_talentmore, null);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		((TextView) rootView.findViewById(R.id.tv_title)).setText(mode == TalentMoreType.MINE_FOLLOWED ? R.string.follow_master : R.string.all_master);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new TalentMoreBackListener(this));

		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new AvatarRoundHelper());

		listView = (RecyclerView) rootView.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		listView.setAdapter(adapter = new TalentMoreAdapter(this));

		reload();
		com.bigkoo.svprogresshud.SVProgressHUD.show(getContext());
	}

	void reload() {
		offset = 0;
		// lastOffset of -1 lets the following loadMore pass its guard even though offset is 0.
		lastOffset = -1;
		allLoaded = false;
		loadMore();
	}

	void loadMore() {
		if (!allLoaded && lastOffset != offset) {
			lastOffset = offset;
			// The page number is offset / 10 + 1, so offset 20 requests page 3. The user id is
			// sent only when a user is logged in.
			ApiManager.getInstance().apiClient.getTalents(
					AppSession.getInstance().getUserInfo() == null ? null : "" + AppSession.getInstance().getUserInfo().userid,
					String.valueOf(offset / 10 + 1), String.valueOf(10), null, loadCallback);
		}
	}

	boolean isFollowed(TalentItem item) {
		// Any follow_me value above zero counts as followed.
		return item.follow_me > 0;
	}

	void showTalents(T0 data) {
		// The response to the first page clears any earlier list before adding to it.
		if (lastOffset == 0) {
			talents.clear();
		}
		if (data.data == null || data.data.size() < 10) {
			allLoaded = true;
		}
		if (data.data != null) {
			// offset grows by the full page size, not by the number of items kept, so page numbers
			// follow the server's pages even when items are filtered out.
			offset += data.data.size();
			for (TalentItem item : data.data) {
				if (mode == TalentMoreType.HOMEPAGE_MORE || isFollowed(item)) {
					talents.add(item);
				}
			}
		}
		adapter.notifyDataSetChanged();
		// Keeps fetching while fewer than 10 talents are shown. Example: a full page of 10 with 3
		// followed keeps 3 and sets offset to 10, so page 2 is requested at once.
		if (!allLoaded && talents.size() < 10) {
			loadMore();
		}
	}
}
