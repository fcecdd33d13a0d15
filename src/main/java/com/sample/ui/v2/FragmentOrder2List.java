/*
 * Lists one status tab's orders in pages of ten and starts payment for an order. loadFirstPage and
 * loadNextPage ask getOrders with listCallback, and onOrderListLoaded appends each page to
 * orderItems and refreshes OrderListAdapter; all three share offset, lastOffset and allLoaded.
 * requestPayment picks a payment type and sends payCallback, and onPaymentResult hands the answer
 * to the matching payment path.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.order.OrderAliPayment;
import com.qx.starenjoyplus.datajson.order.OrderList;
import com.qx.starenjoyplus.datajson.order.OrderPayment;
import com.qx.starenjoyplus.datajson.order.OrderWeixinPayment;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.sample.ui.FragmentMyOrderDetail;
import com.sample.ui.RefreshFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// 某一状态的订单列表（订单页的一个标签）
public class FragmentOrder2List extends RefreshFragment {
	OrderTabInfo tab;
	List<OrderListItem> orderItems = new ArrayList<OrderListItem>();
	OrderListAdapter adapter;
	RecyclerView recyclerView;
	boolean allLoaded;
	/**
	 * Orders received since the last first-page load; the next page number is offset / 10 + 1.
	 */
	int offset;
	/**
	 * Offset at the last request: loadNextPage asks only once offset has moved past it, and a
	 * value of 0 tells onOrderListLoaded that the answer is for page 1.
	 */
	int lastOffset = -1;
	ImageLoader imageLoader;
	String orderId;
	/**
	 * 2 when the WeChat app is installed, else 1; onPaymentResult casts the answer according to
	 * it.
	 */
	int payType;

	Handler payHandler = new AlipayResultHandler(this);
	View.OnClickListener buyAgainListener = new BuyAgainClickListener(this);
	View.OnClickListener cancelListener = new RefundClickListener(this);
	View.OnClickListener checkTransListener = new FreightClickListener(this);
	View.OnClickListener commentListener = new PreCommentClickListener(this);
	View.OnClickListener freightListener = new FreightClickListener(this);
	ResultCallback addToCartCallback = new ReorderCallback(this);
	ResultCallback deleteCallback = new OrderActionCallback(this);
	ResultCallback refundCallback = new SimpleActionCallback(this);
	ResultCallback listCallback = new OrderListCallback(this);
	NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped
	ResultCallback payCallback = new PayCallback(this);

	public static FragmentOrder2List newInstance(OrderTabInfo tab) {
		FragmentOrder2List fragment = new FragmentOrder2List();
		fragment.tab = tab;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recyclerview, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		recyclerView = (RecyclerView) view.findViewById(R.id.rc_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new OrderListAdapter(this);
		recyclerView.setAdapter(adapter);
		setupRefresh();
		loadFirstPage();
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}

	void loadFirstPage() {
		offset = 0;
		lastOffset = 0;
		allLoaded = false;
		pageRequest = ApiManager.getInstance().contentApi.getOrders(1, 10, tab.id, null, listCallback);
	}

	void loadNextPage() {
		// Example: page 1 brings 10 rows, so offset is 10 and lastOffset 0; page 2 is asked and
		// lastOffset becomes 10, so a second call before that answer sees 10 == 10 and does
		// nothing.
		if (!allLoaded && lastOffset != offset) {
			lastOffset = offset;
			pageRequest = ApiManager.getInstance().contentApi.getOrders(offset / 10 + 1, 10, tab.id, null, listCallback);
		}
	}

	void onOrderListLoaded(OrderList list) {
		if (lastOffset == 0) {
			// A first-page answer replaces the rows, so a refresh does not append to the old list.
			orderItems.clear();
		}
		orderItems.addAll(list.data);
		offset += list.data.size();
		// A short page ends paging: 7 rows sets allLoaded, while a full page of 10 keeps it false
		// until a later page comes back short.
		allLoaded = list.data.size() < 10;
		adapter.notifyDataSetChanged();
	}

	void requestPayment(String orderNo) {
		orderId = orderNo;
		payType = WXAPIFactory.createWXAPI(getActivity(), null).isWXAppInstalled() ? 2 : 1;
		ApiManager.getInstance().apiClient.payOrder(orderNo, payType, null, payCallback);
	}

	void onPaymentResult(OrderPayment payment) {
		if (payType == 2) {
			FragmentMyOrderDetail.wxPay(getActivity(), ((OrderWeixinPayment) payment).data, new WxPayResponseListener(this));
		} else {
			new Thread(new AlipayTask(this, FragmentMyOrderDetail.alipayInfo(((OrderAliPayment) payment).data))).start();
		}
	}
}
