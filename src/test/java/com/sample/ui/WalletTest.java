/*
 * Tests seed the first server user's JSON through me and addrs before opening a screen, drive it
 * by clicks, then check both the server tables and the views. mine reaches each screen through the
 * Mine tab. confirmOrder reaches the order confirmation screen through a goods detail page and its
 * popup. From there the address and coupon rows open the same list screens, and picking an item
 * returns to the order with the choice stored on it.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// Addresses, coupons, points, messages, invite code and achievements (jobs 28-36), from the Mine page or pushed as their callers do
public class WalletTest extends AppTest {

	JsonObject me() {
		return server.shop.db.getAsJsonArray("users").get(0).getAsJsonObject();
	}

	JsonArray addrs() {
		return me().getAsJsonArray("addresses");
	}

	/**
	 * Adds a second, non-default address with id 2, so the book holds the seeded default one plus
	 * this one.
	 */
	void addAddr() {
		addrs().add(JsonParser.parseString("{'id':2,'accept_name':'李四','mobile':'13900000000','province':'320000','city':'320500','area':'320508','address':'人民路1号','default':0}"));
	}

	// Logs in, opens the Mine tab and taps the given row.
	<T extends Fragment> T mine(int row) {
		loginAs("13800000001", "123456");
		FragmentMainpage page = top();
		click(page.getView().findViewById(R.id.ll_mshop));
		// The row is looked up inside mineFragment's view, the Mine page that FragmentMainpage
		// hosts after the tab click.
		click(page.mineFragment.getView().findViewById(row));
		return top();
	}

	// Buys goods 1 now from its detail page, as a user does, up to the order confirmation.
	FragmentMyOrderDetail confirmOrder() {
		loginAs("13800000001", "123456");
		View goods = push(com.sample.ui.v2.FragmentGoodsDetail2.class, 1).getView();
		until(() -> find(goods, "Rose Serum") != null);
		click(goods.findViewById(R.id.tv_buy));
		// The buy button opens a popup; its confirm button is reached through the latest popup
		// window Robolectric recorded.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
		until(() -> top() instanceof FragmentMyOrderDetail);
		run(300);
		return top();
	}

	// The view with the given id in the row that shows the given text.
	static View in(View root, String text, int id) {
		View v = find(root, text);
		// Climbs from the view showing the text to the nearest ancestor that contains the id, so
		// the id is found within that text's own row.
		while (v.findViewById(id) == null) {
			v = (View) v.getParent();
		}
		return v.findViewById(id);
	}

	// Taps the row that shows the given text.
	static void tap(View root, String text) {
		View v = find(root, text);
		// Climbs to the nearest ancestor with a click listener, so tapping text inside a row
		// reaches the row's handler.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		click(v);
	}

	String text(Fragment f, int id) {
		return ((TextView) f.getView().findViewById(id)).getText().toString();
	}

	@Test
	public void addressBookShowsTheServersAddressesWithTheDefaultMarked() {
		addAddr();
		FragmentMyAddr book = mine(R.id.rl_address);
		// The two addresses load, only the seeded default shows its tv_default mark, and the added
		// one's region codes show as names ahead of the street.
		until(() -> book.addressList.size() == 2);
		assertTrue(in(book.getView(), "王小星", R.id.tv_default).isShown());
		assertFalse(in(book.getView(), "李四", R.id.tv_default).isShown());
		assertNotNull(find(book.getView(), "江苏省 苏州市 姑苏区 人民路1号"));
	}

	@Test
	public void anAddressOutsideTheAppsRegionListShowsInTheBookAndItsDetail() {
		// Uses region codes the test treats as outside the app's region list. The row must still
		// show the street, and tapping it must open the detail with the phone filled in.
		addrs().add(JsonParser.parseString("{'id':2,'accept_name':'李四','mobile':'13900000000','province':'510000','city':'510100','area':'510104','address':'春熙路1号','default':0}"));
		FragmentMyAddr book = mine(R.id.rl_address);
		until(() -> book.addressList.size() == 2);
		assertNotNull(find(book.getView(), "春熙路1号"));
		tap(book.getView(), "李四");
		assertEquals("13900000000", ((FragmentAddrDetail) top()).phoneEdit.getText().toString());
	}

	@Test
	public void pickingAnAddressReturnsItToTheOrder() {
		addAddr();
		FragmentMyOrderDetail order = confirmOrder();
		click(order.getView().findViewById(R.id.rl_addr));
		FragmentMyAddr book = top();
		until(() -> book.addressList.size() == 2);
		// Tapping a row's check area returns to the order instead of opening the detail. It stores
		// address id 2 and shows the name with the phone.
		click(in(book.getView(), "李四", R.id.ll_check));
		assertEquals(order, top());
		assertEquals(2, order.selectedAddress.id);
		assertNotNull(find(order.getView(), "李四 13900000000"));
	}

	@Test
	public void newAddressWithTheRegionFromThePopupIsSavedOnTheServer() {
		FragmentMyAddr book = mine(R.id.rl_address);
		until(() -> book.addressList.size() == 1);
		tap(book.getView(), "新增收货地址");
		FragmentNewAddr f = top();
		f.nameInput.setText("张三");
		f.phoneInput.setText("13911112222");
		f.addressInput.setText("观前街8号");
		// Save stays disabled with name, phone and street but no region. It is enabled once a
		// region is picked from the popup and the default toggle is tapped.
		assertFalse(f.saveButton.isEnabled());
		click(f.regionText);
		// Selects the three codes on the popup directly; its confirm writes their names into
		// regionText.
		f.regionPopup.setSelectedAddress("330000", "330100", "330106");
		click(f.regionPopup.getContentView().findViewById(R.id.tv_confirm));
		assertEquals("浙江省 杭州市 西湖区", f.regionText.getText().toString());
		click(f.getView().findViewById(R.id.ll_set2defaultaddr));
		assertTrue(f.saveButton.isEnabled());
		click(f.saveButton);
		until(() -> addrs().size() == 2);
		JsonObject a = addrs().get(1).getAsJsonObject();
		// Joins the saved fields into one string, the default flag last as the JsonElement's text.
		// The trailing 1 shows the toggle was saved.
		assertEquals("张三 13911112222 330000 330100 330106 观前街8号 1", a.get("accept_name").getAsString() + " " + a.get("mobile").getAsString() + " "
				+ a.get("province").getAsString() + " " + a.get("city").getAsString() + " " + a.get("area").getAsString() + " " + a.get("address").getAsString() + " " + a.get("default"));
		assertEquals("地址已添加", lastToast());
		// Saving pops back to the book, which reloads to two entries with the new address marked
		// default.
		assertEquals(book, top());
		until(() -> book.addressList.size() == 2);
		assertTrue(in(book.getView(), "张三", R.id.tv_default).isShown());
	}

	FragmentAddrDetail detail() {
		addAddr();
		FragmentMyAddr book = mine(R.id.rl_address);
		until(() -> book.addressList.size() == 2);
		tap(book.getView(), "李四");
		return top();
	}

	@Test
	public void addressDetailSetsTheDefaultAndDeletes() {
		FragmentAddrDetail f = detail();
		assertEquals("江苏省 苏州市 姑苏区", f.regionEdit.getText().toString());
		click(f.setDefaultButton);
		// Setting the default hides the ll_btn bar and swaps the flags on the server: the second
		// address gets 1 and the first 0.
		until(() -> !f.getView().findViewById(R.id.ll_btn).isShown());
		assertFalse(f.getView().findViewById(R.id.ll_btn).isShown());
		assertEquals(1, addrs().get(1).getAsJsonObject().get("default").getAsInt());
		assertEquals(0, addrs().get(0).getAsJsonObject().get("default").getAsInt());
		click(f.getView().findViewById(R.id.et_del));
		click(f.deletePopup.getContentView().findViewById(R.id.tv_confirm));
		// A confirmed delete removes the address on the server and pops back to the book, which
		// reloads without it.
		until(() -> addrs().size() == 1 && top() instanceof FragmentMyAddr);
		FragmentMyAddr book = top();
		until(() -> book.addressList.size() == 1);
		assertNull(find(book.getView(), "李四"));
	}

	@Test
	public void deletingAnAddressGoneFromTheServerShowsItsMessage() {
		FragmentAddrDetail f = detail();
		// Removes the address from the server after the detail has opened, so the delete request
		// finds nothing. The screen shows the server's message and stays on the detail.
		addrs().remove(1);
		click(f.getView().findViewById(R.id.et_del));
		click(f.deletePopup.getContentView().findViewById(R.id.tv_confirm));
		until(() -> lastToast() != null);
		assertEquals("地址不存在 / address not found", lastToast());
		assertEquals(f, top());
	}

	@Test
	public void editedAddressIsSavedOnTheServer() {
		FragmentAddrDetail d = detail();
		click(d.getView().findViewById(R.id.ll_right));
		FragmentAddrEditing f = top();
		// Clearing the name disables save; a new name and region enable it again.
		f.nameEdit.setText("");
		assertFalse(f.saveButton.isEnabled());
		f.nameEdit.setText("李四四");
		click(f.regionText);
		f.regionPopup.setSelectedAddress("440000", "440300", "440305");
		click(f.regionPopup.getContentView().findViewById(R.id.tv_confirm));
		assertTrue(f.saveButton.isEnabled());
		click(f.saveButton);
		until(() -> top() == d);
		JsonObject a = addrs().get(1).getAsJsonObject();
		// The server keeps the new codes and stores their region names. Back on the detail, its
		// fields show the edited name and region.
		assertEquals("李四四 440000 440300 440305 广东省 深圳市 南山区", a.get("accept_name").getAsString() + " " + a.get("province").getAsString() + " "
				+ a.get("city").getAsString() + " " + a.get("area").getAsString() + " " + a.get("provinceName").getAsString() + " "
				+ a.get("cityName").getAsString() + " " + a.get("areaName").getAsString());
		assertEquals("李四四", d.nameEdit.getText().toString());
		assertEquals("广东省 深圳市 南山区", d.regionEdit.getText().toString());
	}

	@Test
	public void couponsShowTheirStateAndTheRules() {
		// Adds a used coupon taking 50 off orders from 300 and an unused no-threshold coupon of
		// 35, beside the seeded coupon, for three in all.
		me().getAsJsonArray("coupons").add(JsonParser.parseString("{'id':2,'type':0,'less_money':50,'start_money':300,'start_time':'2020-01-01 00:00:00','end_time':'2099-12-31 23:59:59','is_use':1}"));
		me().getAsJsonArray("coupons").add(JsonParser.parseString("{'id':3,'type':2,'less_money':35,'start_money':0,'start_time':'2020-01-01 00:00:00','end_time':'2099-12-31 23:59:59','is_use':0}"));
		FragmentMyCoupon f = mine(R.id.rl_coupon);
		until(() -> f.couponItems.size() == 3);
		assertNotNull(find(f.getView(), "35元"));
		assertNotNull(find(f.getView(), "无门槛使用"));
		assertNotNull(find(f.getView(), "满300元减50元"));
		assertNotNull(find(f.getView(), "有效期 2020.01.01-2099.12.31"));
		// The used coupon is recognised by the resource id its seal drawable was created from.
		ImageView seal = (ImageView) in(f.getView(), "满300元减50元", R.id.img_seal);
		assertEquals(R.drawable.coupon_already_used, shadowOf(seal.getDrawable()).getCreatedFromResId());
		click(f.getView().findViewById(R.id.ll_right));
		assertNotNull(find(((Fragment) top()).getView(), "每笔订单限用一张优惠券"));
	}

	@Test
	public void pickingACouponReturnsItToTheOrder() {
		FragmentMyOrderDetail order = confirmOrder();
		click(order.getView().findViewById(R.id.rl_coupondiscount));
		FragmentMyCoupon f = top();
		// Picks the seeded no-threshold coupon, id 1; the order's discount text then contains 20.
		click(in(f.getView(), "无门槛使用", R.id.ll_checkuse));
		assertEquals(order, top());
		assertEquals(1, order.selectedCoupon.id);
		assertTrue(text(order, R.id.tv_coupondiscount).contains("20"));
	}

	@Test
	public void couponsWithTheServerDownShowTheErrorToast() {
		loginAs("13800000001", "123456");
		server.stop();
		push(FragmentMyCoupon.class, null);
		until(() -> "请求失败，请稍后重试".equals(lastToast()));
		assertEquals("请求失败，请稍后重试", lastToast());
	}

	@Test
	public void pointsShowTheTotalHistoryAndRules() {
		// Adds a spending entry of -20. The total must equal the user's point field; the -20 entry
		// shows in tv_consumed and the seeded reward of 320 in tv_increased.
		me().getAsJsonArray("points").add(JsonParser.parseString("{'datetime':'2024-02-01 10:00:00','value':-20,'intro':'订单抵扣'}"));
		FragmentMyPoints f = mine(R.id.rl_points);
		until(() -> f.point != null);
		assertEquals(me().get("point").getAsString(), text(f, R.id.tv_points));
		assertEquals("320", ((TextView) in(f.getView(), "新人奖励", R.id.tv_increased)).getText().toString());
		assertEquals("-20", ((TextView) in(f.getView(), "订单抵扣", R.id.tv_consumed)).getText().toString());
		click(f.getView().findViewById(R.id.ll_right));
		Intent web = shadowOf(main).getNextStartedActivity();
		// The rules button starts an activity whose pageid extra is the PointsRule ordinal.
		assertEquals(AgreementType.PointsRule.ordinal(), web.getIntExtra("pageid", -1));
	}

	@Test
	public void messagesOpenTheirOrderTalentAndPointsScreens() {
		me().getAsJsonArray("messages").add(JsonParser.parseString("{'id':2,'type':2,'title':'达人上新','jump':'1','time':'2024-02-02 10:00:00'}"));
		me().getAsJsonArray("messages").add(JsonParser.parseString("{'id':3,'type':8,'title':'积分到账','jump':'','time':'2024-02-03 10:00:00'}"));
		// Pays for an order first so the order message has a real order_no to open. The two added
		// messages jump to talent 1 and to the points screen.
		click(confirmOrder().getView().findViewById(R.id.btn_pay));
		until(() -> server.shop.db.getAsJsonArray("orders").size() == 1);
		String no = server.shop.db.getAsJsonArray("orders").get(0).getAsJsonObject().get("order_no").getAsString();
		FragmentMyMessage f = push(FragmentMyMessage.class, null);
		until(() -> f.message != null);
		assertNotNull(find(f.getView(), "2024-01-01"));
		tap(f.getView(), "订单已提交");
		FragmentMyOrderDetail order = top();
		until(() -> find(order.getView(), no) != null);
		assertNotNull(find(order.getView(), no));
		// Back returns to the message list before each further tap, so tap keeps finding rows in
		// f's view.
		main.onBackPressed();
		tap(f.getView(), "达人上新");
		assertTrue(top() instanceof FragmentTalentdetail);
		main.onBackPressed();
		tap(f.getView(), "积分到账");
		assertTrue(top() instanceof FragmentMyPoints);
	}

	@Test
	public void inviteCodeShowsTheRankingAndShares() {
		FragmentInvitecodeShare f = mine(R.id.rl_invitation);
		until(() -> f.pointRanking != null);
		assertEquals("XING01", text(f, R.id.tv_code));
		// The NO.1 ranking row shows the user's own points, and the NO.2 row shows another user's
		// name.
		assertEquals(me().get("point").getAsString(), ((TextView) in(f.getView(), "NO.1", R.id.tv_points)).getText().toString());
		assertEquals("Lily", ((TextView) in(f.getView(), "NO.2", R.id.tv_name)).getText().toString());
		click(f.getView().findViewById(R.id.ll_right));
		assertTrue(f.sharePopup.isShowing());
	}

	@Test
	public void achievementsShowInvitedPersonsAndPoints() {
		FragmentInvitecodeShare share = mine(R.id.rl_invitation);
		until(() -> share.pointRanking != null);
		// btn_check opens the achievements screen. It shows one invitee with a masked phone and
		// its joining time, and totals of 1 invited and 50 points.
		click(share.getView().findViewById(R.id.btn_check));
		FragmentAchivement f = top();
		until(() -> f.achievement != null);
		assertEquals("1", text(f, R.id.tv_invited));
		assertEquals("50", text(f, R.id.tv_achivement));
		assertNotNull(find(f.getView(), "138****0002"));
		assertNotNull(find(f.getView(), "2024-02-01 09:30:00"));
	}
}
