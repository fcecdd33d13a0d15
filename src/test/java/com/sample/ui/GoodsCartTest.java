/*
 * UI tests of the goods detail pages, the spec popup, goods comments and both cart screens, driven
 * by clicks as a user would make them against the TestServer shop. Tests edit the shop's JSON db
 * before logging in to set prices, stock and carts. They then check texts and toasts on screen and
 * read the db back to see what the app sent. Shared helpers reach the first user's record, push a
 * screen and wait for its answers, drive the spec popup and find list rows.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;
import com.sample.ui.v2.FragmentCart2;
import com.sample.ui.v2.FragmentGoodsCommentlist;
import com.sample.ui.v2.FragmentGoodsDetail2;

import in.srain.cube.image.CubeImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class GoodsCartTest extends AppTest {

	JsonObject user() {
		// The first entry of the db's users array, which the tests read back after logging in.
		return server.shop.db.getAsJsonArray("users").get(0).getAsJsonObject();
	}

	JsonArray cart() {
		return user().getAsJsonArray("cart");
	}

	String cartNum(int i) {
		// Returns the quantity as a string, so tests compare it with "3", not 3.
		return cart().get(i).getAsJsonObject().get("num").getAsString();
	}

	<T extends Fragment> T open(Class<T> cls, Object data) {
		T f = push(cls, data);
		// push already waits 300 ms; these 700 ms more give the screen's requests time to answer.
		run(700);
		return f;
	}

	// Clicks the detail's button, then in the spec popup the spec and n times plus (minus if n < 0); returns the popup
	View spec(String button, String spec, int n) {
		click(find(top().getView(), button));
		// The latest popup the app showed, which spec takes to be the spec popup.
		PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		View v = p.getContentView();
		click(find(v, spec));
		for (int i = 0; i < Math.abs(n); i++) {
			// With n = 2 it clicks plus twice, after which one test expects the popup to read 3;
			// with n = 0 it clicks nothing.
			click(v.findViewById(n > 0 ? R.id.bt_increase : R.id.bt_reduce));
		}
		return v;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// The list row (holder view) showing the text
	static View row(View root, String text) {
		View v = find(root, text);
		// Climbs until the grandparent is the ScrollView, so the view returned is a direct child
		// of the list container inside it.
		while (!(v.getParent().getParent() instanceof android.widget.ScrollView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	static ViewGroup rows(View root) {
		return (ViewGroup) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.list_item)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void detailShowsTheGoodsAndStoresTheLike() {
		loginAs("13800000001", "123456");
		FragmentGoodsDetail2 d = open(FragmentGoodsDetail2.class, 1);
		View v = d.getView();
		// The name, both prices, the comment heading, a comment text and another goods name, all
		// from the seed data of goods 1.
		for (String s : new String[] {"玫瑰保湿精华", "199.00", "299.00", "商品评价（1）", "很好用", "水润面霜"}) {
			assertNotNull(s, find(v, s));
		}
		click(v.findViewById(R.id.tv_goodspic));
		run(700);
		// Switching to the picture tab shows two picture views.
		assertEquals(2, ((ViewGroup) v.findViewById(R.id.iv_picintro)).getChildCount());
		click(v.findViewById(R.id.iv_like));
		run(500);
		assertEquals("已喜欢 / liked", lastToast());
		// The like is stored as goods id 1.
		assertEquals(1, user().getAsJsonArray("like_goods").get(0).getAsInt());
	}

	@Test
	public void shareAndLikeWaitForTheDetailAndGoodsWithoutPicturesShowShareAndBuy() {
		loginAs("13800000001", "123456");
		main.pushFragmentToBackStack(FragmentGoodsDetail2.class, 1);
		View v = top().getView();
		// These clicks come before the detail's answer arrives; the check after run needs the
		// detail to fill in anyway.
		v.findViewById(R.id.ll_right).performClick();
		v.findViewById(R.id.iv_like).performClick();
		run(700);
		assertNotNull(find(v, "玫瑰保湿精华"));

		JsonObject goods = server.shop.db.getAsJsonArray("goods").get(0).getAsJsonObject();
		// No goods_images and one entry in pics, so the picture tab must take its picture from
		// pics.
		goods.add("goods_images", new JsonArray());
		goods.add("pics", JsonParser.parseString("[\"https://cdn.example/g1d1.png\"]"));
		View w = open(FragmentGoodsDetail2.class, 1).getView();
		assertNotNull(find(w, "玫瑰保湿精华"));
		click(w.findViewById(R.id.tv_goodspic));
		run(700);
		assertEquals("https://cdn.example/g1d1.png", ((CubeImageView) ((ViewGroup) w.findViewById(R.id.iv_picintro)).getChildAt(0)).getUrl());
		click(w.findViewById(R.id.ll_right));
		assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// Closed so that the spec popup opened next is the latest one.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		click(find(spec("立即购买", "50ml", 1), "确定"));
		run(700);
		assertTrue(top() instanceof FragmentMyOrderDetail);
		assertNotNull(find(open(FragmentGoodsDetail.class, 1).getView(), "玫瑰保湿精华"));
	}

	@Test
	public void soldOutGoodsGoOnTheWishList() {
		// The first product of db index 4, opened below as goods 5, gets no stock, so buying is
		// hidden and the wish-list button is used instead.
		server.shop.db.getAsJsonArray("goods").get(4).getAsJsonObject().getAsJsonArray("goods_products").get(0).getAsJsonObject().addProperty("store_nums", 0);
		loginAs("13800000001", "123456");
		View v = open(FragmentGoodsDetail2.class, 5).getView();
		assertFalse(v.findViewById(R.id.tv_buy).isShown());
		click(v.findViewById(R.id.tv_addtowish));
		run(500);
		assertEquals("已加入心愿单 / added to wish list", lastToast());
		assertEquals(5, user().getAsJsonArray("wishes").get(0).getAsJsonObject().get("goods_id").getAsInt());
	}

	@Test
	public void loggedOutTheBuyingActionsOpenTheLogin() {
		startMain();
		View v = open(FragmentGoodsDetail2.class, 1).getView();
		for (int id : new int[] {R.id.tv_buy, R.id.tv_addtocart, R.id.iv_like}) {
			// While logged out, each of buy, add-to-cart and like opens the login; back returns to
			// the detail for the next one.
			click(v.findViewById(id));
			assertTrue(top() instanceof FragmentLogin);
			main.onBackPressed();
			run(300);
		}
		// A goods id the db lacks ends in the not-found toast.
		open(FragmentGoodsDetail2.class, 99);
		assertEquals("商品不存在 / goods not found", lastToast());
	}

	@Test
	public void v1DetailShowsTheGoodsAndAddsToTheCart() {
		loginAs("13800000001", "123456");
		View v = open(FragmentGoodsDetail.class, 3).getView();
		assertNotNull(find(v, "丝绒口红"));
		assertNotNull(find(v, "129"));
		// One plus click on spec #02; the db then holds num 2 of product 32.
		click(find(spec("加入购物车", "#02", 1), "确定"));
		run(500);
		assertEquals("已加入购物车 / added to cart", lastToast());
		assertEquals("32", cart().get(0).getAsJsonObject().get("product_id").getAsString());
		assertEquals("2", cartNum(0));
	}

	@Test
	public void v1DetailSharesOnlyLoadedGoodsShowsHttpsPicturesAndBuysAtTheFractionalPrice() {
		JsonObject g = server.shop.db.getAsJsonArray("goods").get(2).getAsJsonObject();
		// A price of 129.5 checks that two decimals are kept, shown as 129.50.
		g.addProperty("sell_price", 129.5);
		g.add("pics", JsonParser.parseString("['https://127.0.0.1/img/g3d1.png']"));
		g.add("goods_images", new JsonArray());
		loginAs("13800000001", "123456");
		// Sharing goods 99, which never loads, leaves the detail on top.
		click(open(FragmentGoodsDetail.class, 99).getView().findViewById(R.id.ll_right));
		assertTrue(top() instanceof FragmentGoodsDetail);
		main.onBackPressed();
		View v = open(FragmentGoodsDetail.class, 3).getView();
		assertEquals("https://127.0.0.1/img/g3d1.png", ((CubeImageView) ((ViewGroup) v.findViewById(R.id.iv_picintro)).getChildAt(0)).getUrl());
		// n = 0 buys spec #01 without changing the quantity.
		click(find(spec("立即购买", "#01", 0), "确定"));
		run(700);
		assertTrue(top() instanceof FragmentMyOrderDetail);
		assertNotNull(find(top().getView(), "129.50"));
	}

	@Test
	public void specPopupAddsTheChosenSpecAndQuantityToTheCart() {
		loginAs("13800000001", "123456");
		// Reads the badge before adding, so the check below holds whatever the seed cart contains.
		int badge = FragmentMainpage.getCartCount();
		open(FragmentGoodsDetail2.class, 1);
		View p = spec("加入购物车", "50ml", 2);
		assertEquals("3", text(p, R.id.tv_num));
		click(find(p, "确定"));
		run(500);
		assertEquals("12", cart().get(0).getAsJsonObject().get("product_id").getAsString());
		assertEquals("3", cartNum(0));
		assertEquals("" + (badge + 3), text(top().getView(), R.id.tv_cartnum));
	}

	@Test
	public void specQuantityStaysBetweenOneAndTheLimit() {
		loginAs("13800000001", "123456");
		open(FragmentGoodsDetail2.class, 3);
		// Five plus clicks stop at 3 with the over-limit toast; after closing, five minus clicks
		// stop at 1.
		View p = spec("加入购物车", "#01", 5);
		assertEquals("3", text(p, R.id.tv_num));
		assertEquals("超出限购数量", lastToast());
		click(p.findViewById(R.id.iv_close));
		p = spec("加入购物车", "#01", -5);
		assertEquals("1", text(p, R.id.tv_num));
	}

	@Test
	public void addingMoreThanTheSpecsStockShowsTheServersMessage() {
		loginAs("13800000001", "123456");
		open(FragmentGoodsDetail2.class, 3);
		// Two plus clicks on spec #02 ask for more than the server allows, so it refuses and the
		// cart stays empty.
		click(find(spec("加入购物车", "#02", 2), "确定"));
		run(500);
		assertEquals("库存不足或超过限购 / out of stock or over the limit", lastToast());
		assertEquals(0, cart().size());
	}

	@Test
	public void buyNowOpensTheOrderConfirmationWithTheGoodsAtTheirFractionalPrice() {
		server.shop.db.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("sell_price", 199.5);
		loginAs("13800000001", "123456");
		open(FragmentGoodsDetail2.class, 1);
		click(find(spec("立即购买", "50ml", 1), "确定"));
		run(700);
		assertTrue(top() instanceof FragmentMyOrderDetail);
		assertNotNull(find(top().getView(), "玫瑰保湿精华"));
		assertNotNull(find(top().getView(), "199.50"));
	}

	@Test
	public void commentsShowStarsAndLoadTheNextPageAtTheEnd() {
		JsonArray cs = server.shop.db.getAsJsonArray("goods_comments");
		// Eleven comments with 3 points join the one seeded comment of goods 1, so the list must
		// show all 12.
		for (int i = 1; i <= 11; i++) {
			cs.add(JsonParser.parseString("{'goods_id':1,'user_id':1,'contents':'c" + i + "','point':3,'create_time':'2024-04-01 12:00:00'}"));
		}
		loginAs("13800000001", "123456");
		click(open(FragmentGoodsDetail2.class, 1).getView().findViewById(R.id.ll_check_comments));
		run(1000);
		View v = top().getView();
		assertTrue(top() instanceof FragmentGoodsCommentlist);
		assertEquals(12, rows(v).getChildCount());
		assertEquals(3, stars(row(v, "c11")));
		// The seeded comment shows five stars.
		assertEquals(5, stars(row(v, "很好用")));
	}

	static int stars(View row) {
		ViewGroup bar = (ViewGroup) row.findViewById(R.id.ratingbar);
		int n = 0;
		for (int i = 0; i < bar.getChildCount(); i++) {
			// Counts the selected stars, which RatingBar.setStar marks for the first n.
			n += bar.getChildAt(i).isSelected() ? 1 : 0;
		}
		return n;
	}

	FragmentCart2 cartTab(String json) {
		// The cart is replaced before login, so the cart tab loads it from the server.
		user().add("cart", JsonParser.parseString(json));
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_make_money));
		run(500);
		return ((FragmentMainpage) top()).cartFragment;
	}

	@Test
	public void cartEditsQuantitiesChecksAndDeletesOnTheServer() {
		View v = cartTab("[{'goods_id':1,'product_id':11,'num':2},{'goods_id':3,'product_id':31,'num':1}]").getView();
		// Nothing is checked at first, so the total is 0.00.
		assertEquals("0.00", text(v, R.id.tv_totalprice));
		click(v.findViewById(R.id.bottom_line).findViewById(R.id.ll_checkall));
		// Checking all gives 2 × 199 + 1 × 129 = 527.00.
		assertEquals("527.00", text(v, R.id.tv_totalprice));
		View rose = row(v, "玫瑰保湿精华");
		assertEquals("199.00", text(rose, R.id.tv_price));
		click(rose.findViewById(R.id.bt_increase));
		assertEquals("3", text(rose, R.id.tv_num));
		assertEquals("3", cartNum(0));
		// 3 × 199 + 129 = 726.00, and the server's num follows each click.
		assertEquals("726.00", text(v, R.id.tv_totalprice));
		click(rose.findViewById(R.id.bt_reduce));
		assertEquals("2", cartNum(0));
		click(rose.findViewById(R.id.iv_checkall));
		// After the minus click and unchecking the first row, only the second row's 129.00 is
		// counted.
		assertEquals("129.00", text(v, R.id.tv_totalprice));
		click(row(v, "丝绒口红").findViewById(R.id.delete_btn));
		run(500);
		assertEquals(1, cart().size());
		assertEquals(3, rows(v).getChildCount());
	}

	@Test
	public void anEmptyCartShowsTheEmptyViewAndRecommendations() {
		View v = cartTab("[]").getView();
		assertNotNull(find(v, "购物车还是空的"));
		// The second find checks that goods 3 is shown among the recommendations.
		assertNotNull(find(v, "丝绒口红"));
	}

	@Test
	public void checkoutSendsTheCheckedRowsToThePreOrderAtTheirFractionalPrice() {
		// Goods 3's first product costs 129.5, shown as 129.50.
		server.shop.db.getAsJsonArray("goods").get(2).getAsJsonObject().getAsJsonArray("goods_products").get(0).getAsJsonObject().addProperty("sell_price", 129.5);
		View v = cartTab("[{'goods_id':1,'product_id':11,'num':2},{'goods_id':3,'product_id':31,'num':1}]").getView();
		// Only the goods 3 row is checked, so the order lists it alone.
		click(row(v, "丝绒口红").findViewById(R.id.iv_checkall));
		click(v.findViewById(R.id.bt_calculate));
		run(700);
		assertTrue(top() instanceof FragmentMyOrderDetail);
		assertNotNull(find(top().getView(), "丝绒口红"));
		assertNull(find(top().getView(), "玫瑰保湿精华"));
		assertNotNull(find(top().getView(), "129.50"));
	}

	@Test
	public void checkoutAboveTheGoodsMaximumShowsTheAppsMessage() {
		// A quantity of 6 is above goods 1's maximum, so the app shows a toast and stays on the
		// main page.
		View v = cartTab("[{'goods_id':1,'product_id':11,'num':6}]").getView();
		click(v.findViewById(R.id.bottom_line).findViewById(R.id.ll_checkall));
		click(v.findViewById(R.id.bt_calculate));
		assertEquals("超出限购数量", lastToast());
		assertTrue(top() instanceof FragmentMainpage);
	}

	@Test
	public void v1CartCountsAllItsGoodsRaisesAGoodsWithoutALimitAndChecksOutAtItsFractionalPrice() {
		user().add("cart", JsonParser.parseString("[{'goods_id':1,'product_id':11,'num':2},{'goods_id':3,'product_id':31,'num':1}]"));
		// max_buy is 0, which the test name reads as no limit, so the plus click must still raise
		// 2 to 3.
		server.shop.db.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("max_buy", 0);
		server.shop.db.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("goods_products").get(0).getAsJsonObject().addProperty("sell_price", 199.5);
		loginAs("13800000001", "123456");
		View v = open(FragmentCart.class, true).getView();
		// The count sums quantities: 2 + 1 = 3, then 4 after the plus click.
		assertEquals(3, FragmentMainpage.getCartCount());
		click(row(v, "玫瑰保湿精华").findViewById(R.id.bt_increase));
		assertEquals("3", text(row(v, "玫瑰保湿精华"), R.id.tv_num));
		assertEquals(4, FragmentMainpage.getCartCount());
		click(v.findViewById(R.id.bottom_line).findViewById(R.id.ll_checkall));
		click(v.findViewById(R.id.bt_calculate));
		run(700);
		// 3 × 199.5 + 129 = 727.50.
		assertEquals("¥727.50", text(top().getView(), R.id.tv_realpay));
	}

	@Test
	public void v1CartEditsTheServersCart() {
		user().add("cart", JsonParser.parseString("[{'goods_id':1,'product_id':11,'num':2},{'goods_id':3,'product_id':31,'num':1}]"));
		loginAs("13800000001", "123456");
		View v = open(FragmentCart.class, true).getView();
		click(v.findViewById(R.id.bottom_line).findViewById(R.id.ll_checkall));
		assertEquals("527.00", text(v, R.id.tv_totalprice));
		click(row(v, "玫瑰保湿精华").findViewById(R.id.bt_increase));
		assertEquals("3", cartNum(0));
		assertEquals("726.00", text(v, R.id.tv_totalprice));
		click(row(v, "丝绒口红").findViewById(R.id.delete_btn));
		run(500);
		assertEquals(1, cart().size());
		click(v.findViewById(R.id.bt_calculate));
		run(700);
		assertTrue(top() instanceof FragmentMyOrderDetail);
		// After the plus click and deleting goods 3, only 3 × 199 = 597.00 is paid.
		assertEquals("¥597.00", text(top().getView(), R.id.tv_realpay));
	}
}
