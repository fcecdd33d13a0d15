/*
 * Drives the shop's order flows through the app's screens against an in-process shop server whose
 * JSON database (server.shop.db) the tests seed first and read afterwards. Setup runs in a fixed
 * order. order() appends rows to the server's orders. checkout() fills the cart and reaches the
 * confirmation page. openOrders() and detail() open the order lists or a single order. Tests then
 * tap rows found by their visible text through button(), confirm dialogs with ok() and wait with
 * until(). They assert both the texts shown and the records the server changed.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;
import com.sample.ui.v2.ActivityOrder2;
import com.sample.ui.v2.FragmentCart2;
import com.sample.ui.v2.FragmentGoodsCommentlist;
import com.sample.ui.v2.FragmentOrder2PreComment;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class OrdersTest extends AppTest {

	/**
	 * Returns the live server array, so adding to or editing it changes what the app's later
	 * requests get back.
	 */
	JsonArray db(String array) {
		return server.shop.db.getAsJsonArray(array);
	}

	JsonObject db(String array, int i) {
		return db(array).get(i).getAsJsonObject();
	}

	JsonObject user() {
		return db("users", 0);
	}

	// An order of user 1 on the server: goods 1 (30ml, 199) x1.
	JsonObject order(String no, int status, int pay, int dist) {
		// The parsed object itself is stored and returned, so a test holding it can read the
		// status fields after an action. For example, it can check that order_status becomes 4
		// after a refund. status, pay and dist go straight into order_status, pay_status and
		// distribution_status.
		JsonObject o = JsonParser.parseString("{order_no:'" + no + "',user_id:1,order_status:" + status + ",pay_status:" + pay + ",distribution_status:" + dist
				+ ",goods_id:1,product_id:11,goods_name:'玫瑰保湿精华 Rose Serum',goods_price:199,freight:0,amount:199,total_nums:1,less_money_by_point:0,"
				+ "create_time:'2024-04-01 10:00:00',accept_name:'王小星',mobile:'13800000001',province:'上海市',city:'上海市',area:'浦东新区',address:'世纪大道100号',"
				+ "goods_list:[{goods_id:1,product_id:11,goods_name:'玫瑰保湿精华 Rose Serum',goods_price:199,goods_nums:1}]}").getAsJsonObject();
		db("orders").add(o);
		return o;
	}

	View view(int id) {
		// Looks ids up in whichever fragment is on top, so after navigation the same id can
		// resolve to a different screen's view.
		return top().getView().findViewById(id);
	}

	String text(int id) {
		return text(top().getView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// The shown view with the given id in the list row that shows the text.
	static View button(View root, String text, int id) {
		// Climbs from the view showing the text until an ancestor contains the id, so the text and
		// the target must sit in the same row. The assertion rejects a match that is hidden.
		View v = find(root, text);
		while (v.findViewById(id) == null) {
			v = (View) v.getParent();
		}
		assertTrue(v.findViewById(id).isShown());
		return v.findViewById(id);
	}

	static void ok() {
		// Confirms the most recent alert dialog with its positive button, then calls run(300)
		// before the caller continues.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(300);
	}

	// The user's cart holds goods 1 (30ml) x1: checking it out opens the order confirmation.
	FragmentMyOrderDetail checkout() {
		// The cart is seeded before logging in so that the cart tab's first request already
		// returns the item.
		user().add("cart", JsonParser.parseString("[{goods_id:1,product_id:11,num:1}]"));
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_make_money));
		View cart = ((FragmentMainpage) top()).cartFragment.getView();
		// The cart loads asynchronously, so its row exists only once the server's reply has been
		// shown.
		until(() -> find(cart, "Rose Serum") != null);
		// Ticks the row so that the item is counted when bt_calculate is pressed.
		click(button(cart, "Rose Serum", R.id.iv_checkall));
		click(cart.findViewById(R.id.bt_calculate));
		// Waiting for tv_realpay as well as the fragment type ensures the confirmation layout
		// exists before the caller reads its texts.
		until(() -> top() instanceof FragmentMyOrderDetail && view(R.id.tv_realpay) != null);
		return top();
	}

	@Test
	public void confirmingAnOrderWithAddressCouponAndPointsCreatesItAndAlipayLeavesItUnpaid() {
		FragmentMyOrderDetail page = checkout();
		assertEquals("确认订单", text(R.id.tv_title));
		assertEquals("王小星 13800000001", text(R.id.tv_receiveman));
		assertEquals("上海市 上海市 浦东新区 世纪大道100号", text(R.id.tv_receiveaddr));
		assertEquals("¥199.00", text(R.id.tv_totalprice));
		assertEquals("¥199.00", text(R.id.tv_realpay));

		// The second address carries freight 12. It is added while the confirmation page is open
		// and is picked up when the address list opens.
		user().getAsJsonArray("addresses").add(JsonParser.parseString("{id:2,accept_name:'李四',mobile:'13900000000',province:'310000',city:'310100',area:'310115',"
				+ "provinceName:'上海市',cityName:'上海市',areaName:'浦东新区',address:'张江路1号',default:0,freight:12,freepostprice:500}"));
		click(view(R.id.rl_addr));
		View addresses = top().getView();
		until(() -> find(addresses, "李四") != null);
		click(button(addresses, "李四", R.id.ll_check));
		assertEquals(page, top());
		assertEquals("李四 13900000000", text(R.id.tv_receiveman));
		assertEquals("¥12.00", text(R.id.tv_transfee));
		// The total is the goods price plus the chosen address's freight: 199 + 12 = 211.
		assertEquals("¥211.00", text(R.id.tv_realpay));
		click(view(R.id.rl_coupondiscount));
		click(view(R.id.ll_checkuse));
		assertEquals(page, top());
		assertEquals("-¥20.00", text(R.id.tv_coupondiscount));
		click(view(R.id.ll_checkusepoints));
		assertEquals("-¥3.25", text(R.id.tv_points_discounted));
		// After the 20 coupon and the 3.25 from points, 211 - 20 - 3.25 = 187.75. The same amount
		// is stored on the order below.
		assertEquals("¥187.75", text(R.id.tv_realpay));

		click(view(R.id.ll_checkali));
		// No pay result has been set up, so the payment fails and the app shows the detail of the
		// order it has just created.
		click(view(R.id.btn_pay));
		until(() -> "订单详情".equals(text(R.id.tv_title)) && view(R.id.tv_orderno) != null);
		assertEquals("支付失败", lastToast());
		JsonObject o = db("orders", 0);
		assertEquals(o.get("order_no").getAsString(), text(R.id.tv_orderno));
		assertEquals("待付款", text(R.id.tv_status));
		assertEquals("上海市 上海市 浦东新区 张江路1号", text(R.id.tv_receiveaddr));
		assertEquals(1, o.get("order_status").getAsInt());
		assertEquals(0, o.get("pay_status").getAsInt());
		assertEquals(187.75, o.get("amount").getAsDouble(), 0.001);
		// Placing the order marks the coupon used, spends every point and empties the cart, even
		// though the payment failed.
		assertEquals(1, user().getAsJsonArray("coupons").get(0).getAsJsonObject().get("is_use").getAsInt());
		assertEquals(0, user().get("point").getAsInt());
		assertEquals(0, user().getAsJsonArray("cart").size());
	}

	@Test
	public void whenAlipayPaysThePaySuccessPageOpens() {
		checkout();
		click(view(R.id.ll_checkali));
		// Sets the result the pay task returns for the next payment. With it, FragmentPaySuccess
		// opens instead of the detail page.
		PayTask.payNextWith("9000");
		click(view(R.id.btn_pay));
		until(() -> top() instanceof FragmentPaySuccess);
		assertEquals(db("orders", 0).get("order_no").getAsString(), ((FragmentPaySuccess) top()).orderId);
	}

	@Test
	public void weixinPayWithoutWeixinInstalledSaysSo() {
		checkout();
		click(view(R.id.ll_checkweixin));
		click(view(R.id.btn_pay));
		until(() -> lastToast() != null);
		assertEquals(main.getString(R.string.wx_uninstalled), lastToast());
		assertEquals(1, db("orders", 0).get("order_status").getAsInt());
	}

	@Test
	public void withoutAnAddressTheOrderIsRefused() {
		// With an empty address list, pressing pay toasts before any order request is sent, so the
		// server stores no order.
		user().add("addresses", new JsonArray());
		checkout();
		click(view(R.id.btn_pay));
		assertEquals(main.getString(R.string.order_notsetaddr), lastToast());
		assertEquals(0, db("orders").size());
	}

	@Test
	public void theServersRefusalIsToasted() {
		checkout();
		// Stock drops to 0 only after the confirmation page has loaded, so the server refuses the
		// order and its message becomes the toast.
		db("goods", 0).getAsJsonArray("goods_products").get(0).getAsJsonObject().addProperty("store_nums", 0);
		click(view(R.id.ll_checkali));
		click(view(R.id.btn_pay));
		until(() -> lastToast() != null);
		assertEquals("库存不足 / out of stock: 玫瑰保湿精华 Rose Serum", lastToast());
		assertEquals(0, db("orders").size());
	}

	@Test
	public void paySuccessSharesTheOrdersRedPacket() {
		loginAs("13800000001", "123456");
		FragmentPaySuccess page = push(FragmentPaySuccess.class, "2024040110000001");
		click(view(R.id.btn_sendpack));
		assertTrue(page.popup.isShowing());
		// WXAPIFactory's fields are static. lastReq is cleared before sharing and installed is
		// reset afterwards so that later tests see Weixin as missing again.
		WXAPIFactory.installed = true;
		WXAPIFactory.lastReq = null;
		click(page.popup.getContentView().findViewById(R.id.ll_weixin));
		until(() -> WXAPIFactory.lastReq != null);
		WXAPIFactory.installed = false;
		String url = ((WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.mediaObject).webpageUrl;
		assertTrue(url, url.endsWith("/app/hongbao/index.html?order_no=2024040110000001&head_ico=" + user().get("head_ico").getAsString()));
	}

	// The Mine page's order entry opens ActivityOrder2 on the tab it asks for.
	ActivityOrder2 openOrders(int entry) {
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_mshop));
		click(main.findViewById(entry));
		// Under Robolectric the started activity is only recorded as an intent, so it is built
		// from that intent and set up here. run(500) lets its first list requests answer.
		ActivityOrder2 orders = Robolectric.buildActivity(ActivityOrder2.class, shadowOf(main).getNextStartedActivity()).setup().get();
		run(500);
		return orders;
	}

	static Fragment top(ActivityOrder2 orders) {
		return orders.getSupportFragmentManager().findFragmentById(R.id.id_fragment);
	}

	// The list of tab i (FragmentPagerAdapter's tag).
	static View tab(ActivityOrder2 orders, int i) {
		// In these tests index 0 is the all tab, 1 wait payment, 2 wait delivery and 4 wait
		// evaluate.
		return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
	}

	@Test
	public void theWaitingDeliveryTabListsPaidOrdersAndAppliesForARefund() {
		order("A1", 1, 0, 0);
		JsonObject paid = order("A2", 2, 1, 0);
		View root = tab(openOrders(R.id.wait_delivery), 2);
		until(() -> find(root, "A2") != null);
		assertNull(find(root, "A1"));
		assertEquals("实付：¥199.00", text(button(root, "A2", R.id.tv_paymoney), R.id.tv_paymoney));
		// On a paid order btn_cancel applies for a refund. After confirmation the row leaves the
		// tab and the server sets order_status 4.
		click(button(root, "A2", R.id.btn_cancel));
		ok();
		until(() -> find(root, "A2") == null);
		assertEquals(4, paid.get("order_status").getAsInt());
	}

	@Test
	public void theAllTabPaysDeletesAndBuysAgain() {
		order("A3", 1, 0, 0);
		order("A4", 3, 0, 0);
		order("A5", 5, 2, 1);
		ActivityOrder2 orders = openOrders(R.id.rl_order);
		View root = tab(orders, 0);
		until(() -> find(root, "A5") != null);
		click(button(root, "A3", R.id.btn_pay));
		until(() -> lastToast() != null);
		assertEquals("支付失败", lastToast());
		// A4 has status 3, so its btn_cancel deletes it: 2 of the 3 orders remain.
		click(button(root, "A4", R.id.btn_cancel));
		ok();
		until(() -> find(root, "A4") == null);
		assertEquals(2, db("orders").size());
		click(button(root, "A5", R.id.btn_buyagain));
		until(() -> top(orders) instanceof FragmentCart2);
		assertEquals(1, user().getAsJsonArray("cart").size());
	}

	// From the wait-payment tab the user opens the order, cancels it, then deletes the closed order.
	@Test
	public void theOrderDetailCancelsAndDeletesAnOrder() {
		JsonObject o = order("B1", 1, 0, 0);
		ActivityOrder2 orders = openOrders(R.id.wait_payment);
		View root = tab(orders, 1);
		until(() -> find(root, "B1") != null);
		View item = find(root, "B1");
		// The order number's text view is not clickable itself; the row that handles the click is
		// one of its ancestors.
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		click(item);
		until(() -> top(orders) instanceof FragmentMyOrderDetail && top(orders).getView().findViewById(R.id.btn_1) != null);
		View page = top(orders).getView();
		assertEquals("订单详情", text(page, R.id.tv_title));
		assertEquals("上海市 上海市 浦东新区 世纪大道100号", text(page, R.id.tv_receiveaddr));
		assertEquals("待付款", text(page, R.id.tv_status));
		assertEquals("取消订单", text(page, R.id.btn_1));
		// On an unpaid order btn_1 cancels it. The server sets order_status 3 and the page
		// relabels btn_1 for buying again.
		click(page.findViewById(R.id.btn_1));
		ok();
		until(() -> "已关闭".equals(text(page, R.id.tv_status)));
		assertEquals(3, o.get("order_status").getAsInt());
		assertEquals("再次购买", text(page, R.id.btn_1));
		click(page.findViewById(R.id.btn_delorder));
		ok();
		until(() -> !(top(orders) instanceof FragmentMyOrderDetail));
		assertEquals(0, db("orders").size());
	}

	void detail(String no) {
		loginAs("13800000001", "123456");
		OrderPreviewData data = new OrderPreviewData();
		data.orderNo = no;
		push(FragmentMyOrderDetail.class, data);
		// The action buttons appear only after the order has loaded, hence the wait for btn_1.
		until(() -> view(R.id.btn_1) != null);
	}

	@Test
	public void payingWhenAWebPageAnswersInsteadOfTheServerToastsTheError() throws IOException {
		order("B1", 1, 0, 0);
		detail("B1");
		// The web page starts after the detail has loaded, so it answers the pay request and the
		// generic failure toast is shown. stop(0) shuts it down at the end.
		HttpServer page = HomeTest.webPage();
		click(view(R.id.btn_pay));
		until(() -> lastToast() != null);
		assertEquals("请求失败，请稍后重试", lastToast());
		page.stop(0);
	}

	@Test
	public void aPaidOrderAppliesForARefund() {
		JsonObject o = order("B2", 2, 1, 0);
		detail("B2");
		assertEquals("待发货", text(R.id.tv_status));
		assertEquals("申请退款", text(R.id.btn_1));
		click(view(R.id.btn_1));
		ok();
		until(() -> "已关闭".equals(text(R.id.tv_status)));
		assertEquals(4, o.get("order_status").getAsInt());
	}

	@Test
	public void aDeliveredOrderTracesItsFreightAndIsBoughtAgain() {
		// Status 2 with distribution_status 1: btn_1 opens the freight web page for this order
		// number and btn_2 buys again.
		order("B3", 2, 1, 1);
		detail("B3");
		assertEquals("待收货", text(R.id.tv_status));
		click(view(R.id.btn_1));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_WebViewload.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("pageurl").endsWith("/app/freight/index.php?order_no=B3"));
		click(view(R.id.btn_2));
		until(() -> top() instanceof FragmentCart2);
		assertEquals(1, user().getAsJsonArray("cart").get(0).getAsJsonObject().get("num").getAsInt());
	}

	@Test
	public void cancellingAnOrderNoLongerOpenToastsTheServersAnswer() {
		JsonObject o = order("B4", 1, 0, 0);
		detail("B4");
		// The server copy is switched to paid after the page has loaded. The page still offers
		// cancel, and the server refuses it.
		o.addProperty("order_status", 2);
		o.addProperty("pay_status", 1);
		click(view(R.id.btn_1));
		ok();
		until(() -> lastToast() != null);
		assertEquals("订单不能取消 / order cannot be cancelled", lastToast());
	}

	@Test
	public void theV1OrderListShowsEachOrderWithItsActions() {
		order("C1", 1, 0, 0);
		JsonObject sent = order("C2", 2, 1, 0);
		order("C3", 5, 2, 1);
		order("C4", 3, 0, 0);
		loginAs("13800000001", "123456");
		View root = push(FragmentMyOrderlist.class, null).getView();
		until(() -> find(root, "C4") != null);
		assertEquals("待发货", text(button(root, "C2", R.id.tv_status), R.id.tv_status));
		click(button(root, "C1", R.id.btn_pay));
		until(() -> lastToast() != null);
		assertEquals("支付失败", lastToast());
		click(button(root, "C2", R.id.btn_cancel));
		ok();
		// C2 is paid, so its button applies for a refund. The test waits on the server's
		// order_status rather than on the list.
		until(() -> sent.get("order_status").getAsInt() == 4);
		click(button(root, "C4", R.id.btn_cancel));
		ok();
		until(() -> find(root, "C4") == null);
		assertEquals(3, db("orders").size());
		click(button(root, "C3", R.id.btn_buyagain));
		until(() -> top() instanceof FragmentCart2);
		assertEquals(1, user().getAsJsonArray("cart").size());
	}

	// The wait-evaluate tab's comment button leads through the goods to the comment page.
	View commentPage() {
		// D1 is completed and paid, so it appears on the wait-evaluate tab at index 4.
		order("D1", 5, 2, 1);
		ActivityOrder2 orders = openOrders(R.id.wait_evaluate);
		View root = tab(orders, 4);
		until(() -> find(root, "D1") != null);
		click(button(root, "D1", R.id.btn_comment));
		assertTrue(top(orders) instanceof FragmentOrder2PreComment);
		assertEquals("玫瑰保湿精华 Rose Serum", text(top(orders).getView(), R.id.tv_info1));
		// Each goods row of FragmentOrder2PreComment has its own btn_comment, which opens the
		// comment form that is returned here.
		click(top(orders).getView().findViewById(R.id.btn_comment));
		return top(orders).getView();
	}

	@Test
	public void aCommentOnACompletedOrderAppearsInTheGoodsComments() {
		View v = commentPage();
		// Clicking child index 3 of the rating bar gives 4 stars, which is checked below as point.
		click(((ViewGroup) v.findViewById(R.id.ratingbar)).getChildAt(3));
		((EditText) v.findViewById(R.id.et_comment)).setText("滋润不油腻");
		click(v.findViewById(R.id.tv_save));
		// The server starts with one goods comment, so a second one shows that the form was saved.
		until(() -> db("goods_comments").size() == 2);
		JsonObject c = db("goods_comments", 1);
		assertEquals("滋润不油腻", c.get("contents").getAsString());
		assertEquals(4, c.get("point").getAsInt());
		assertEquals("D1", c.get("order_no").getAsString());
		View comments = push(FragmentGoodsCommentlist.class, 1).getView();
		until(() -> find(comments, "滋润不油腻") != null);
		assertNotNull(find(comments, "滋润不油腻"));
	}

	@Test
	public void anEmptyCommentIsRefused() {
		// With no text the form refuses before any request is sent, so the server keeps its single
		// comment.
		click(commentPage().findViewById(R.id.tv_save));
		assertEquals(main.getString(R.string.errorhint_emptyinput), lastToast());
		assertEquals(1, db("goods_comments").size());
	}
}
