/*
 * Checks the search hub, keyword search, brand detail, category goods, billboards, the wish list
 * and my comments against the in-process shop server. openHub() starts the main activity, builds
 * the search activity from the started intent and stores it in hub. top(hub), brandsTab(),
 * searchPage() and brand() rely on that, so openHub() must run first. views() and texts() walk the
 * shown view tree depth first, so asserted lists follow layout order. Tests edit the server's
 * arrays, open a screen and compare the texts shown.
 */
package com.sample.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DBrand;
import com.sample.ui.v2.ActivitySearch0;
import com.sample.ui.v2.FragmentBrandDetail;
import com.sample.ui.v2.FragmentCategorySpecial;
import com.sample.ui.v2.FragmentMyComments;
import com.sample.ui.v2.FragmentSearchSingle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

// Jobs 45-51: search hub, keyword search, brand detail, category goods, categories v1, billboard and wishes, my comments
public class SearchTest extends AppTest {

	/**
	 * Set by openHub() and null before it runs.
	 */
	FragmentActivity hub;

	JsonArray db(String name) {
		return server.shop.db.getAsJsonArray(name);
	}

	static JsonObject json(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static Fragment top(FragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.id_fragment);
	}

	// The shown views under root that are of the given id (0: any) and carry a tag of the given type (null: any).
	static List<View> views(View root, int id, Class<?> tag) {
		// A parent is added before its children, and children in index order, which matches layout
		// order. Children of a hidden view are visited but never match, since isShown also
		// requires shown ancestors.
		List<View> l = new ArrayList<>();
		if (root.isShown() && (id == 0 || root.getId() == id) && (tag == null || tag.isInstance(root.getTag()))) {
			l.add(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			l.addAll(views(((ViewGroup) root).getChildAt(i), id, tag));
		}
		return l;
	}

	static List<String> texts(View root, int id) {
		List<String> l = new ArrayList<>();
		for (View v : views(root, id, null)) {
			// Every matched view must be a TextView, or the cast fails.
			l.add(((TextView) v).getText().toString());
		}
		return l;
	}

	// Clicks the view that handles a click on this text (e.g. a tab).
	static void tap(View v) {
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		click(v);
	}

	static String spaced(String s) {
		// Replacing the empty string puts a space before, between and after every character, and
		// trim drops the outer two. For example, "香氛" becomes "香 氛", the spaced form the hub uses
		// for titles.
		return s.replace("", " ").trim();
	}

	// The user opens the pretty-goods tab and taps its search entry.
	View openHub() {
		startMain();
		click(main.findViewById(R.id.ll_prettygoods));
		click(main.findViewById(R.id.prettygoods_menu));
		// The search activity is built from the intent that main started. run(500) lets its first
		// requests answer.
		hub = Robolectric.buildActivity(ActivitySearch0.class, shadowOf(main).getNextStartedActivity()).setup().get();
		run(500);
		return top(hub).getView();
	}

	View brandsTab() {
		View root = openHub();
		tap(find(root, hub.getString(R.string.searching_brand)));
		return root;
	}

	@Test
	public void job45_theSearchHubShowsTheServersCategoriesAndBrands() {
		// Only the third category is renamed on the server, so the hub must show the server's name
		// for it.
		db("categories").get(2).getAsJsonObject().addProperty("category_name", "香氛");
		db("brands").add(json("{brand_id:4,brand_name:'Aurora',brand_thumb:'x',hot:true}"));
		View root = openHub();
		assertEquals(asList(spaced("护肤 Skincare"), spaced("彩妆 Makeup"), "香 氛"), texts(root, R.id.tv_title));

		tap(find(root, hub.getString(R.string.searching_brand)));
		assertNotNull(find(root, hub.getString(R.string.brand_recommended)));
		assertNotNull(find(root, hub.getString(R.string.brand_hot)));
		List<String> brands = new ArrayList<>();
		for (View v : views(root, 0, DBrand.class)) {
			brands.add(((DBrand) v.getTag()).brand_name);
		}
		// Every shown brand tile is collected in layout order, so a brand listed in several
		// sections appears once per section. The added Aurora, marked hot, appears twice.
		assertEquals(asList("Lumière", "Nordic", "Lumière", "Sakura", "Aurora", "Lumière", "Sakura", "Nordic", "Aurora"), brands);
	}

	View searchPage() {
		click(openHub().findViewById(R.id.ll_search));
		assertTrue(top(hub) instanceof FragmentSearchSingle);
		return top(hub).getView();
	}

	static View type(View page, String keyword) {
		((EditText) page.findViewById(R.id.et_search)).setText(keyword);
		((EditText) page.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// run(1000) gives the search request time to answer and the list time to update.
		run(1000);
		return page;
	}

	@Test
	public void job46_aKeywordFindsTheMatchingGoodsAndTheSortReordersThem() {
		View page = type(searchPage(), "香");
		assertEquals(asList("森林淡香水 Forest EDT", "香氛蜡烛 Candle"), texts(page, R.id.tv_info1));
		// prettygoods_menu switches the sort, which reverses the two results.
		click(page.findViewById(R.id.prettygoods_menu));
		assertEquals(asList("香氛蜡烛 Candle", "森林淡香水 Forest EDT"), texts(page, R.id.tv_info1));
		// A lowercase keyword still finds the goods named "Rose Serum".
		type(page, "rose serum");
		assertEquals(asList("玫瑰保湿精华 Rose Serum"), texts(page, R.id.tv_info1));
	}

	@Test
	public void job46_noMatchShowsTheEmptyView() {
		View page = type(searchPage(), "xyz");
		assertEquals(0, texts(page, R.id.tv_info1).size());
		assertEquals(String.format(hub.getString(R.string.empty_search), "xyz"), ((TextView) page.findViewById(R.id.tv_empty_content)).getText().toString());
	}

	@Test
	public void job46_serverDownShowsTheErrorToast() {
		View page = searchPage();
		// The server is stopped after the page has opened, so the search request fails and a toast
		// reports it.
		server.stop();
		type(page, "香");
		assertEquals("请求失败，请稍后重试", lastToast());
	}

	View brand(String name) {
		// Returns the detail page of the first brand tile whose name matches, or null when none
		// does.
		View root = brandsTab();
		for (View v : views(root, 0, DBrand.class)) {
			if (((DBrand) v.getTag()).brand_name.equals(name)) {
				click(v);
				run(300);
				return top(hub).getView();
			}
		}
		return null;
	}

	@Test
	public void job47_aBrandShowsItsIntroAndGoods() {
		// Giving goods 0 brand_id 3 adds it to that brand, so three goods are listed.
		db("goods").get(0).getAsJsonObject().addProperty("brand_id", 3);
		View page = brand("Nordic");
		assertTrue(top(hub) instanceof FragmentBrandDetail);
		assertEquals(asList("Nordic"), texts(page, R.id.tv_line1));
		assertEquals(asList("北欧香氛"), texts(page, R.id.tv_line3));
		assertEquals(asList("玫瑰保湿精华 Rose Serum", "森林淡香水 Forest EDT", "香氛蜡烛 Candle"), texts(page, R.id.tv_info1));
	}

	@Test
	public void job47_aBrandGoneFromTheServerShowsItsMessage() {
		View root = brandsTab();
		// The brand is removed after its tile is shown, so the tile still opens the detail page
		// but the server's lookup fails.
		db("brands").remove(2);
		for (View v : views(root, 0, DBrand.class)) {
			if (((DBrand) v.getTag()).brand_id == 3) {
				click(v);
				break;
			}
		}
		run(300);
		assertEquals("品牌不存在 / brand not found", lastToast());
	}

	@Test
	public void job47_aBrandGoneFromTheServerHasNothingToShare() {
		job47_aBrandGoneFromTheServerShowsItsMessage();
		// With no brand loaded, ll_right must leave the detail page on top.
		click(top(hub).getView().findViewById(R.id.ll_right));
		assertTrue(top(hub) instanceof FragmentBrandDetail);
	}

	@Test
	public void job48_aCategoryShowsItsGoodsAndTheNextPageAtTheEnd() {
		for (int i = 0; i < 10; i++) {
			// Each of the ten copies of goods 2 gets goods_id 20 + i and a numbered name. The
			// category therefore lists 2 + 10 = 12 goods.
			db("goods").add(json(db("goods").get(2).toString().replace("\"goods_id\":3", "\"goods_id\":" + (20 + i)).replace("丝绒口红", "口红" + i)));
		}
		View root = openHub();
		// The second checkall opens the second category, Makeup.
		click(views(root, R.id.tv_checkall, null).get(1));
		run(500);
		View page = top(hub).getView();
		assertTrue(top(hub) instanceof FragmentCategorySpecial);
		assertEquals(asList("彩妆 Makeup"), texts(page, R.id.tv_title));
		List<String> names = texts(page, R.id.tv_info1);
		assertEquals(12, names.size());
		assertEquals(asList("丝绒口红 Velvet Lipstick", "气垫粉底 Cushion", "口红0 Velvet Lipstick"), names.subList(0, 3));
		assertEquals("口红9 Velvet Lipstick", names.get(11));
	}

	FragmentBillboard billboard(BillboardType type) {
		startMain();
		// The BillboardType passed when pushing decides which list the billboard shows.
		push(FragmentBillboard.class, type);
		run(500);
		return top();
	}

	@Test
	public void job49_categoriesOpenTheirGoodsTabs() {
		db("categories").get(1).getAsJsonObject().addProperty("category_name", "唇妆");
		billboard(BillboardType.NEWGOODS);
		click(top().getView().findViewById(R.id.ll_add));
		run(300);
		assertTrue(top() instanceof FragmentCategoryL1);
		assertEquals(asList("护肤 Skincare", "唇妆", "香水 Perfume"), texts(top().getView(), R.id.tv_name));

		click(views(top().getView(), R.id.rl_category, null).get(1));
		ActivityCategoryL2 l2 = Robolectric.buildActivity(ActivityCategoryL2.class, shadowOf(main).getNextStartedActivity()).setup().get();
		run(500);
		View root = top(l2).getView();
		// Tab 0 is the added "全部" tab, so the second category (index 1 in the L1 list) opens as
		// pager item 2.
		assertEquals(asList("全部", "护肤 Skincare", "唇妆", "香水 Perfume"), texts(root, R.id.tv_ht_bimai_cat_item_title));
		assertEquals(2, ((ViewPager) root.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(asList("丝绒口红 Velvet Lipstick", "气垫粉底 Cushion"), texts(page(l2, 2), R.id.tv_info1));
		tap(find(root, "全部"));
		assertEquals(2, texts(page(l2, 1), R.id.tv_info1).size());
		// On "全部", page 0 lists all 6 goods and page 1 the 2 of the first category.
		assertEquals(6, texts(page(l2, 0), R.id.tv_info1).size());
	}

	@Test
	public void job49_categoryTabsOpenWithoutTheCategoryListAndKeepTheirGoodsWhenRecreated() {
		billboard(BillboardType.NEWGOODS);
		// Clearing these static fields makes the activity open with no category list handed to it,
		// so only "全部" is shown.
		FragmentCategoryL2Container.categoryList = null;
		FragmentCategoryL2Container.selectedCategoryId = 0;
		ActivityCategoryL2 l2 = Robolectric.buildActivity(ActivityCategoryL2.class).setup().get();
		run(500);
		assertEquals(asList("全部"), texts(top(l2).getView(), R.id.tv_ht_bimai_cat_item_title));

		click(top().getView().findViewById(R.id.ll_add));
		click(views(top().getView(), R.id.rl_category, null).get(1));
		// recreate() destroys and rebuilds the activity, and tab 2 must still list its goods
		// afterwards.
		l2 = Robolectric.buildActivity(ActivityCategoryL2.class, shadowOf(main).getNextStartedActivity()).setup().recreate().get();
		run(500);
		assertEquals(asList("丝绒口红 Velvet Lipstick", "气垫粉底 Cushion"), texts(page(l2, 2), R.id.tv_info1));
	}

	static View page(FragmentActivity a, int i) {
		// Uses FragmentPagerAdapter's tag: "android:switcher:" plus the pager id and the page
		// index.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
	}

	@Test
	public void job50_newAndHotGoodsComeFromTheServer() {
		// sell_nums 999 puts goods 5 first in the hot list.
		db("goods").get(5).getAsJsonObject().addProperty("sell_nums", 999);
		billboard(BillboardType.HOTGOODS);
		assertEquals(asList("香氛蜡烛 Candle", "丝绒口红 Velvet Lipstick", "水润面霜 Hydra Cream", "玫瑰保湿精华 Rose Serum", "气垫粉底 Cushion", "森林淡香水 Forest EDT"),
				texts(top().getView(), R.id.tv_info1));
		// Back removes the hot billboard before the new-goods one is pushed.
		main.onBackPressed();
		push(FragmentBillboard.class, BillboardType.NEWGOODS);
		run(500);
		assertEquals(asList("香氛蜡烛 Candle", "森林淡香水 Forest EDT", "气垫粉底 Cushion", "丝绒口红 Velvet Lipstick", "水润面霜 Hydra Cream", "玫瑰保湿精华 Rose Serum"),
				texts(top().getView(), R.id.tv_info1));
	}

	View wishes() {
		JsonObject u = db("users").get(0).getAsJsonObject();
		// Two wishes, ids 7 and 8 for goods 3 and 5, are listed in that order.
		u.add("wishes", JsonParser.parseString("[{id:7,goods_id:3},{id:8,goods_id:5}]"));
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_mshop));
		click(main.findViewById(R.id.rl_wishorder));
		run(500);
		assertTrue(top() instanceof FragmentBillboard);
		return top().getView();
	}

	@Test
	public void job50_theWishListDeletesAWishOnTheServer() {
		View page = wishes();
		assertEquals(asList("丝绒口红 Velvet Lipstick", "森林淡香水 Forest EDT"), texts(page, R.id.tv_info1));
		// Deleting the first row removes wish 7 on the server, leaving only wish 8 there and on
		// screen.
		click(views(page, R.id.delete_btn, null).get(0));
		run(500);
		assertEquals("[{\"id\":8,\"goods_id\":5}]", db("users").get(0).getAsJsonObject().get("wishes").toString());
		assertEquals(asList("森林淡香水 Forest EDT"), texts(page, R.id.tv_info1));
	}

	@Test
	public void job50_deletingAWishAlreadyGoneShowsTheServersMessage() {
		View page = wishes();
		// The first wish is removed on the server while still listed, so the delete is refused.
		// Afterwards the list shows only the second goods.
		db("users").get(0).getAsJsonObject().getAsJsonArray("wishes").remove(0);
		click(views(page, R.id.delete_btn, null).get(0));
		run(500);
		assertEquals("心愿不存在 / wish not found", lastToast());
		assertEquals(asList("森林淡香水 Forest EDT"), texts(page, R.id.tv_info1));
	}

	View myComments() {
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_mshop));
		click(main.findViewById(R.id.rl_comment));
		run(500);
		assertTrue(top() instanceof FragmentMyComments);
		return top().getView();
	}

	@Test
	public void job51_myCommentsAndTheRepliesToThem() {
		db("comments").add(json("{comment_id:2,article_id:3,user_id:1,contents:'好闻',create_time:'2024-03-11 10:00:00'}"));
		db("comments").add(json("{comment_id:3,article_id:1,user_id:1,contents:'在这里',create_time:'2024-03-12 10:00:00',reply_comment_id:1}"));
		// Comment 4 is by user 2 and replies to comment 2, so it is the one listed on the replies
		// tab.
		db("comments").add(json("{comment_id:4,article_id:3,user_id:2,contents:'同感',create_time:'2024-03-13 10:00:00',reply_comment_id:2}"));
		View page = myComments();
		// User 1's own comments, 3 and 2, are listed newest first.
		assertEquals(asList("在这里", "好闻"), texts(page, R.id.tv_reply_content));
		assertEquals(asList("回复Lily ", "评价 "), texts(page, R.id.tv_my_content1));
		assertEquals(asList("美妆达人Amy的测评：春季保湿攻略", "精选：夏日香氛精选"), texts(page, R.id.tv_my_content2));

		// tv_reply switches the page to the replies that others made to the user's comments.
		click(page.findViewById(R.id.tv_reply));
		run(300);
		assertEquals(asList("同感"), texts(page, R.id.tv_reply_content));
		assertEquals(asList("Lily"), texts(page, R.id.tv_my_content1));
		assertEquals(asList("回复我：精选：夏日香氛精选"), texts(page, R.id.tv_my_content2));
	}

	@Test
	public void job51_noCommentsShowsTheEmptyView() {
		View page = myComments();
		// With no comments by the user, only the empty view's text is shown.
		assertEquals(asList(page.getContext().getString(R.string.master_no_comment)), texts(page, R.id.tv_empty_content));
	}
}
