/*
 * Drives one order screen in two modes: confirming a new order built from preview data, or showing
 * an existing order fetched by its number. onEnter stores the preview data and picks a delivery
 * address. onViewCreated then loads coupons for a new order, or the order detail otherwise, and
 * the callback objects pass results back into methods such as handleDetail and handlePayment.
 * Paying goes from submitPayment through payCallback to handlePayment, which hands off to WeChat
 * through wxPay or to Alipay on a worker thread. The adapter is given this fragment, whose fields
 * hold the selected address, the coupon and the loaded data.
 */
package com.sample.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import addrsel.AddrSelector;

import app.common.ToastUtil;
import app.obreno.EventListener;
import app.obreno.MessagePump;
import app.obreno.ResultCallback;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.order.OrderAliPayment;
import com.qx.starenjoyplus.datajson.order.OrderDetail;
import com.qx.starenjoyplus.datajson.order.OrderPayment;
import com.qx.starenjoyplus.datajson.order.OrderWeixinPayment;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderDetailItem;
import com.qx.starenjoyplus.datajson.user.Coupon;
import com.qx.starenjoyplus.datajson.user.CreateOrder;
import com.sample.ui.help.ImageFadeHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.image.ImageLoader;

// 确认订单（新订单）与订单详情
public class FragmentMyOrderDetail extends CubeFragment {
	/**
	 * Tag of the one WeChat pay-result listener registered with MessagePump. It is static so that
	 * wxPay, which the order list also calls, can unregister the previous listener before
	 * registering a new one.
	 */
	static String wxPayTag;

	OrderPreviewData orderInfo;
	OrderDetailItem orderDetail;
	String orderNo;
	AddressItem selectedAddress;
	CouponItem selectedCoupon;
	Coupon coupon;
	CreateOrder createOrder;
	AddrSelector addressSelector;
	OrderDetailAdapter adapter;
	RecyclerView listView;
	TextView titleText;
	EditText remarkInput;
	ImageLoader imageLoader;
	int payBarPosition = -1;
	int priceRowPosition = -1;
	/**
	 * 1 for Alipay and 2 for WeChat. It is set before payOrder and read back in handlePayment to
	 * pick the response type.
	 */
	int payType;
	boolean usePoints;
	boolean isAlipay;
	boolean noMoreData = true;
	float couponDiscount;
	float pointsDiscount;
	float payAmount;

	Handler handler = new PayResultHandler(this);
	ResultCallback submitOrderCallback = new CreateOrderCallback(this);
	ResultCallback orderChangedCallback = new OrderCompleteCallback(this);
	ResultCallback deleteCallback = new OrderActionCallback(this);
	ResultCallback buyAgainCallback = new CartRedirectCallback(this);
	ResultCallback detailCallback = new OrderDetailCallback(this);
	ResultCallback payCallback = new OrderPaymentCallback(this);
	ResultCallback couponLoadCallback = new CouponLoadCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		orderInfo = (OrderPreviewData) data;
		// isNewOrder keeps the entry mode. handleDetail later clears isPreOrder, but the title and
		// payment path still need to know that the order began as new.
		orderInfo.isNewOrder = orderInfo.isPreOrder;
		orderNo = orderInfo.orderNo;
		if (orderInfo.isPreOrder) {
			// Takes the first address, then lets any address with xdefault above zero replace it,
			// so the last default wins. Example: for [A(0), B(1), C(0)], A is taken, then B
			// replaces it, and C is skipped, so B is selected. An empty list leaves
			// selectedAddress null.
			for (AddressItem a : orderInfo.preOrder.data.address.user_address) {
				if (selectedAddress == null || a.xdefault > 0) {
					selectedAddress = a;
				}
			}
		}
	}

	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		if (data instanceof AddressItem) {
			selectedAddress = (AddressItem) data;
		} else if (data instanceof FragmentMyCoupon) {
			selectedCoupon = ((FragmentMyCoupon) data).couponSelection.selectedCoupon;
		}
		// The adapter is created in onViewCreated, so this relies on the view existing when a
		// picker returns.
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_orderdetail, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		view.findViewById(R.id.ll_back).setOnClickListener(new OrderDetailBackListener(this));
		updateTitle();
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		addressSelector = AddrSelector.getInstance(getActivity());
		listView = (RecyclerView) view.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new OrderDetailAdapter(this);
		listView.setAdapter(adapter);
		// A new order loads the first page of 10 coupons before anything else. An existing order
		// loads its detail instead.
		if (orderInfo.isPreOrder) {
			SVProgressHUD.show(getContext());
			ApiManager.getInstance().apiClient.getCoupons("1", "10", null, couponLoadCallback);
		} else {
			loadOrderDetail();
		}
	}

	void updateTitle() {
		titleText.setText(orderInfo.isNewOrder ? R.string.order_confirm : R.string.order_detail);
	}

	void loadOrderDetail() {
		SVProgressHUD.show(getContext());
		// Shows the progress HUD, then requests the detail for orderNo with page 1 and size 10.
		// The result arrives through detailCallback.
		ApiManager.getInstance().apiClient.getOrderDetail(orderNo, 1, 10, null, detailCallback);
	}

	void handleDetail(OrderDetail detail) {
		orderDetail = detail.data;
		// Clearing isPreOrder switches the screen to the loaded detail. Setting the same adapter
		// again makes RecyclerView drop its current rows and bind them afresh.
		orderInfo.isPreOrder = false;
		listView.setAdapter(adapter);
	}

	void submitPayment() {
		// A new order has no number until it is created, so createOrder must already hold the
		// create-order response here.
		if (orderInfo.isNewOrder) {
			orderNo = createOrder.data.order_no;
		}
		payType = isAlipay ? 1 : 2;
		ApiManager.getInstance().apiClient.payOrder(orderNo, payType, null, payCallback);
	}

	void handlePayment(OrderPayment payment) {
		// The response type follows payType: 2 is cast to the WeChat form and any other value to
		// the Alipay form. payType must therefore not change between payOrder and this call.
		if (payType == 2) {
			wxPay(getActivity(), ((OrderWeixinPayment) payment).data, new WxPayCallback(this));
		} else {
			// Alipay work runs off the main thread, and PayRunnable receives the order string
			// built by alipayInfo.
			new Thread(new PayRunnable(this, alipayInfo(((OrderAliPayment) payment).data))).start();
		}
	}

	/**
	 * Builds key="value" pairs joined by ampersands, with each value wrapped in double quotes and
	 * inserted as it stands. Example: order A1, subject S, fee 9.9 and notify URL N give
	 * out_trade_no="A1"&subject="S"&total_fee="9.9"&notify_url="N".
	 */
	public static String alipayInfo(OrderAliPayment.Data data) {
		return "out_trade_no=\"" + data.out_trade_no + "\"&subject=\"" + data.subject + "\"&total_fee=\""
				+ data.total_fee + "\"&notify_url=\"" + data.notify_url + "\"";
	}

	public static void wxPay(Context context, OrderWeixinPayment.Data data, EventListener listener) {
		// Drops the listener of any earlier payment, so wxPayTag tracks at most one registered
		// WeChat result listener.
		if (wxPayTag != null) {
			MessagePump.getInstance().unregister(wxPayTag);
		}
		wxPayTag = MessagePump.getInstance().register(listener);
		// Copies the prepay fields from the payment response one to one into the WeChat request.
		// The package value is named xpackage in the response.
		PayReq req = new PayReq();
		req.appId = data.appid;
		req.partnerId = data.partnerid;
		req.prepayId = data.prepayid;
		req.nonceStr = data.noncestr;
		req.timeStamp = data.timestamp;
		req.packageValue = data.xpackage;
		req.sign = data.sign;
		IWXAPI api = WXAPIFactory.createWXAPI(context, data.appid);
		api.registerApp(data.appid);
		// A false result from sendReq is reported to the user as WeChat not being installed.
		if (!api.sendReq(req)) {
			ToastUtil.showRes(R.string.wx_uninstalled);
		}
	}
}
