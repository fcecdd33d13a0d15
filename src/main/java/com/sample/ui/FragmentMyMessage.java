/*
 * Shows the user's messages in a vertical RecyclerView through MessageAdapter and requests them
 * when the view is created. MessageCallback receives the server reply.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.user.Message;

import in.srain.cube.app.CubeFragment;

public class FragmentMyMessage extends CubeFragment {

	MessageAdapter adapter;
	Message message;
	boolean isEnd = false;
	ResultCallback messageCallback = new MessageCallback(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mymessage, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_message);
		view.findViewById(R.id.ll_back).setOnClickListener(new MessageBackListener(this));
		RecyclerView listView = (RecyclerView) view.findViewById(R.id.list_item);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		listView.setAdapter(adapter = new MessageAdapter(this));
		loadNextPage();
	}

	void loadNextPage() {
		// Nothing is requested once isEnd is set.
		if (isEnd)
			return;
		// The request has a null first argument and no page or offset, and a loading indicator is
		// shown after it is sent.
		ApiManager.getInstance().apiClient.getMessages(null, messageCallback);
		com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}
}
