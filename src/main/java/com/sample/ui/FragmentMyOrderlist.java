/*
 * Shows the user's orders in pages of 10 and lets a row start payment. reloadOrders and
 * loadMoreOrders request pages, and handleOrderList takes each response. Three fields, offset,
 * lastOffset and noMoreData, decide which page comes next and whether the list is replaced or
 * extended. Payment reuses FragmentMyOrderDetail's static wxPay and alipayInfo, with payType
 * choosing the channel.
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

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.order.OrderAliPayment;
import com.qx.starenjoyplus.datajson.order.OrderList;
import com.qx.starenjoyplus.datajson.order.OrderPayment;
import com.qx.starenjoyplus.datajson.order.OrderWeixinPayment;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// 订单列表（v1）
public class FragmentMyOrderlist extends RefreshFragment {
	List<OrderListItem> orderList = new ArrayList<OrderListItem>();
	OrderListAdapter adapter;
	boolean noMoreData;
	/**
	 * Number of orders received so far. The next page number is offset / 10 + 1.
	 */
	int offset;
	/**
	 * Offset of the last page requested. It blocks a second request for the same offset.
	 */
	int lastOffset = -1;
	ImageLoader imageLoader;
	String orderNo;
	int payType;

	Handler handler = new AlipayResultHandler(this);
	View.OnClickListener buyAgainClickListener = new BuyAgainClickListener2(this);
	View.OnClickListener receivedBuyAgainClickListener = new BuyAgainClickListener2(this);
	View.OnClickListener traceFreightClickListener = new FreightClickListener(this);
	View.OnClickListener refundClickListener = new RefundClickListener2(this);
	ResultCallback buyAgainCallback = new CartRedirectCallback2(this);
	ResultCallback deleteCallback = new ReloadOnSuccessCallback(this);
	ResultCallback refundCallback = new ReceiptConfirmCallback(this);
	ResultCallback listCallback = new OrderListCallback(this);
	ResultCallback payCallback = new OrderPayCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_orderlist, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_order);
		view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener2(this));
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		RecyclerView listView = (RecyclerView) view.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new OrderListAdapter(this);
		listView.setAdapter(adapter);
		setupRefresh();
		reloadOrders();
	}

	@Override
	protected void loadData() {
		reloadOrders();
	}

	void reloadOrders() {
		// Setting lastOffset equal to offset (both 0) stops loadMoreOrders from firing until the
		// first page returns. It also marks that response as a reload.
		offset = 0;
		lastOffset = 0;
		noMoreData = false;
		ApiManager.getInstance().apiClient.getOrders(1, 10, null, listCallback);
	}

	void loadMoreOrders() {
		if (!noMoreData && lastOffset != offset) {
			lastOffset = offset;
			// Example: after 20 orders, offset 20 requests page 3.
			ApiManager.getInstance().apiClient.getOrders(offset / 10 + 1, 10, null, listCallback);
		}
	}

	void handleOrderList(OrderList list) {
		// A response while lastOffset is 0, that is to the page-1 request, replaces the list;
		// later pages append to it.
		if (lastOffset == 0) {
			orderList.clear();
		}
		orderList.addAll(list.data);
		offset += list.data.size();
		// A short page ends paging. Example: pages of 10 and then 4 leave offset at 14 and
		// noMoreData true.
		noMoreData = list.data.size() < 10;
		adapter.notifyDataSetChanged();
	}

	void payOrder(String orderNo) {
		this.orderNo = orderNo;
		// Uses WeChat (2) when its app is installed and Alipay (1) otherwise. The API object is
		// built with no app id only for this check.
		payType = WXAPIFactory.createWXAPI(getActivity(), null).isWXAppInstalled() ? 2 : 1;
		ApiManager.getInstance().apiClient.payOrder(orderNo, payType, null, payCallback);
	}

	void handlePayment(OrderPayment payment) {
		if (payType == 2) {
			// payType must still match the request made by payOrder, because it picks which
			// response subtype to cast to.
			FragmentMyOrderDetail.wxPay(getActivity(), ((OrderWeixinPayment) payment).data, new WxPayResultCallback(this));
		} else {
			new Thread(new AlipayPayTask(this, FragmentMyOrderDetail.alipayInfo(((OrderAliPayment) payment).data))).start();
		}
	}
}
