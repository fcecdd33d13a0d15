/*
 * Lists the user's saved addresses in a RecyclerView. They are fetched from the server when the
 * view is created and again on every return from a pushed fragment. The fragment keeps the order
 * detail fragment it was opened with, if any, and makes sure the region data is loaded.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import addrsel.AddrSelector;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

import in.srain.cube.app.CubeFragment;

import java.util.ArrayList;
import java.util.List;

// 收货地址列表；从确认订单打开时可选择地址
public class FragmentMyAddr extends CubeFragment {
	List<AddressItem> addressList = new ArrayList<AddressItem>();
	AddressListAdapter adapter;
	AddrSelector addressManager;
	FragmentMyOrderDetail orderDetail;
	ResultCallback listCallback = new AddrListCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// Null data is allowed and leaves orderDetail null; any type other than
		// FragmentMyOrderDetail throws ClassCastException.
		orderDetail = (FragmentMyOrderDetail) data;
	}

	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		// Reloads so that changes made on the fragment just closed appear in the list.
		loadAddresses();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myaddress, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_address);
		view.findViewById(R.id.ll_back).setOnClickListener(new MyAddrBackClickListener(this));
		// The first call in the process reads the regions asset synchronously on this thread.
		addressManager = AddrSelector.getInstance(getActivity());
		RecyclerView listView = (RecyclerView) view.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new AddressListAdapter(this);
		listView.setAdapter(adapter);
		loadAddresses();
	}

	void loadAddresses() {
		ApiManager.getInstance().apiClient.getAddress(null, null, listCallback);
	}
}
