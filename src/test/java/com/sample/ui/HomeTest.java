/*
 * Drives the app's home screens under Robolectric against the test shop server. It checks what the
 * lists, banners, article pages and share popup show, and what the server's JSON database holds
 * afterwards. Helpers find views by their structure: page looks up a pager fragment by the tag the
 * support FragmentPagerAdapter gives it, rows and row walk a RecyclerView's nesting, tap climbs to
 * the nearest clickable ancestor, and banner matches a slider page by its image URL. Tests edit
 * server.shop.db before or between UI steps to stage liked, followed, deleted or extra records.
 * They then wait for the asynchronous UI with until or see before asserting.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.TestServer;
import com.sample.ui.v2.FragmentArticalDetail;
import com.sample.ui.v2.FragmentGoodsDetail2;
import com.sina.weibo.sdk.WeiboSDK;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import in.srain.cube.image.CubeImageView;

import java.io.IOException;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	/**
	 * Runs after every test because the installed flags are static fields. Left set, they would
	 * carry into the next test, where a share would go through instead of toasting the install
	 * hint.
	 */
	@After
	public void noShareApps() {
		WXAPIFactory.installed = WeiboSDK.installed = false;
	}

	/**
	 * Returns the live JSON object at zero-based index i of the named top-level array, so edits
	 * made through it change what the server answers; db("articles", 1) is the second article.
	 * Throws if the list is absent or i is out of range.
	 */
	JsonObject db(String list, int i) {
		return server.shop.db.getAsJsonArray(list).get(i).getAsJsonObject();
	}

	// The view of a pager's page, found by FragmentPagerAdapter's tag.
	View page(int pager, int pos) {
		android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + pos);
		// Gives null both before the page fragment exists and when it has no view yet, so until
		// loops can poll it without throwing.
		return f == null ? null : f.getView();
	}

	// The rows of a RecyclerView (its scroller's list).
	static ViewGroup rows(View list) {
		// The cast chain assumes exactly two nested ViewGroup layers between the list view and its
		// rows; a different nesting throws here.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
	}

	// The list row holding the text.
	static View row(View root, String text) {
		View v = find(root, text);
		// Climbs until the great-grandparent is a RecyclerView, stopping at the level of the rows
		// that rows() returns. find must return non-null, and text outside any list climbs past
		// the root and fails with an exception.
		while (!(v.getParent().getParent().getParent() instanceof RecyclerView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	// The view the user taps to reach the text (the nearest one with a click listener).
	static View tap(View root, String text) {
		View v = find(root, text);
		// If no ancestor has a listener, the climb runs off the root and fails with an exception
		// rather than returning null.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		return v;
	}

	// Waits until the screen shows the expected value, then checks it.
	static void see(Supplier<Object> actual, Object expected) {
		// The closing assertEquals reports both values if the wait ends without a match.
		until(() -> expected.equals(actual.get()));
		assertEquals(expected, actual.get());
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// The banner page showing the server's banner image bn<n>.png.
	static View banner(View root, int n) {
		// The slider's first child is taken as the pager, and each of its children as one banner
		// page. Only pages currently attached are searched, so a banner not yet laid out gives
		// null.
		ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.slider_banner)).getChildAt(0);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The slash is part of the suffix, so n = 1 matches ".../bn1.png" but not
			// ".../bn11.png".
			if (((CubeImageView) pager.getChildAt(i).findViewById(R.id.banner_item_image)).getUrl().endsWith("/bn" + n + ".png")) {
				return pager.getChildAt(i);
			}
		}
		return null;
	}

	View homeTab(int tab) {
		// Waits for both the vp page and at least one of its rows, since the fragment and its list
		// data arrive separately.
		click(main.findViewById(R.id.ll_main_page));
		until(() -> page(R.id.vp, tab) != null && rows(page(R.id.vp, tab).findViewById(R.id.rc_list)).getChildCount() > 0);
		return page(R.id.vp, tab);
	}

	View prettyGoods() {
		startMain();
		// Waits for a known goods name on the first category page, which shows that page's data
		// has arrived.
		until(() -> page(R.id.pager, 0) != null && find(page(R.id.pager, 0), "香氛蜡烛 Candle") != null);
		return page(R.id.pager, 0);
	}

	@Test
	public void homeTabsListTheTalentsArticlesAndALikeCountsOnScreenAndOnTheServer() {
		// Liking the second article on the All tab raises its count from 30 to 31 on screen and on
		// the server, and records id 2 in the first user's like_articles. Tab 1 and the tab
		// reached through ll_item3 each show one of the two titles and not the other.
		loginAs("13800000001", "123456");
		View all = homeTab(0);
		assertNotNull(find(all, "夏日香氛精选"));
		assertEquals("美妆达人Amy", text(row(all, "两款热门色号"), R.id.tv_master_name));
		assertNotNull(find(page(R.id.vp, 1), "两款热门色号"));
		assertNull(find(page(R.id.vp, 1), "夏日香氛精选"));
		click(row(all, "两款热门色号").findViewById(R.id.img_heart));
		// Looks the row up again on each poll, so a row rebound after the update is still found.
		see(() -> text(row(page(R.id.vp, 0), "两款热门色号"), R.id.tv_like_number), "31");
		assertEquals(31, db("articles", 1).get("like_nums").getAsInt());
		assertTrue(db("users", 0).getAsJsonArray("like_articles").contains(new JsonPrimitive(2)));
		click(main.findViewById(R.id.ll_item3));
		until(() -> page(R.id.vp, 2) != null && find(page(R.id.vp, 2), "夏日香氛精选") != null);
		assertNotNull(find(page(R.id.vp, 2), "夏日香氛精选"));
		assertNull(find(page(R.id.vp, 2), "两款热门色号"));
	}

	@Test
	public void likingAnArticleLikedElsewhereToastsTheServersMessage() {
		loginAs("13800000001", "123456");
		View all = homeTab(0);
		// Replacing like_articles with a fresh array holding 2 makes the server treat article 2 as
		// already liked while the screen still shows it unliked. The tap should therefore be
		// refused, and the count stays at 30.
		db("users", 0).add("like_articles", new JsonArray());
		db("users", 0).getAsJsonArray("like_articles").add(2);
		click(row(all, "两款热门色号").findViewById(R.id.img_heart));
		until(() -> lastToast() != null);
		assertEquals("已经喜欢过了 / already liked", lastToast());
		assertEquals("30", text(row(all, "两款热门色号"), R.id.tv_like_number));
	}

	FragmentHome homeV1() {
		loginAs("13800000001", "123456");
		// Pushes FragmentHome directly with no argument and waits for homeData, which the test
		// uses as the sign that loading finished.
		FragmentHome home = push(FragmentHome.class, null);
		until(() -> home.homeData != null);
		return home;
	}

	@Test
	public void homeV1ShowsBannerQuickPurchaseBillboardAndStarsAndFollowsAStar() {
		FragmentHome home = homeV1();
		View v = home.getView();
		assertEquals("水润面霜 Hydra Cream", text(v, R.id.tv_quickpurchase));
		// Accepts any two-digit countdown such as "距结束 01:59:07", since the remaining time depends
		// on when the test runs.
		assertTrue(text(v, R.id.bt_quickpurchase).matches("距结束 \\d\\d:\\d\\d:\\d\\d"));
		assertNotNull(v.findViewById(R.id.rl_hotgoods));
		assertNotNull(find(v, "每天美一点"));
		assertEquals("关注", text(row(v, "口红试色"), R.id.bt_quickpurchase));
		// Following from the 春季保湿攻略 row is expected to switch the 口红试色 row's button too. The
		// server then holds follow id 1, and the first talent's count is 129.
		click(row(v, "春季保湿攻略").findViewById(R.id.bt_quickpurchase));
		see(() -> text(row(v, "口红试色"), R.id.bt_quickpurchase), "取消关注");
		assertEquals("取消关注", text(row(v, "春季保湿攻略"), R.id.bt_quickpurchase));
		assertTrue(db("users", 0).getAsJsonArray("follows").contains(new JsonPrimitive(1)));
		assertEquals(129, db("talents", 0).get("follows").getAsInt());
		click(banner(v, 1));
		assertTrue(top() instanceof FragmentGoodsDetail);
	}

	@Test
	public void followingAStarFollowedElsewhereToastsTheServersMessage() {
		FragmentHome home = homeV1();
		// Stages a follow of talent 1 on the server before the tap, so the request meets an
		// existing follow and the server's message is toasted.
		db("users", 0).add("follows", new JsonArray());
		db("users", 0).getAsJsonArray("follows").add(1);
		click(row(home.getView(), "春季保湿攻略").findViewById(R.id.bt_quickpurchase));
		until(() -> lastToast() != null);
		assertEquals("已关注 / already following", lastToast());
	}

	@Test
	public void prettyGoodsHasATabPerCategoryAndACategoryLoadsItsNextPageAtTheEnd() {
		// Adds ten copies of the third article with ids 10 to 19. The Picks page is then expected
		// to reach 11 rows, which takes loading beyond its first page.
		for (int i = 0; i < 10; i++) {
			JsonObject a = db("articles", 2).deepCopy();
			a.addProperty("id", 10 + i);
			server.shop.db.getAsJsonArray("articles").add(a);
		}
		View home = prettyGoods();
		assertNotNull(find(home, "玫瑰保湿精华 Rose Serum"));
		assertNotNull(banner(home, 1));
		View tabs = main.findViewById(R.id.indicator);
		assertNotNull(find(tabs, "推荐 Home"));
		assertNotNull(find(tabs, "测评 Reviews"));
		click(tap(tabs, "精选 Picks"));
		// Yields 0 while the page does not exist yet, so the supplier never throws during the
		// wait.
		see(() -> page(R.id.pager, 2) == null ? 0 : rows(page(R.id.pager, 2).findViewById(R.id.rc_list)).getChildCount(), 11);
		assertNotNull(find(page(R.id.pager, 2), "香氛蜡烛 Candle"));
	}

	@Test
	public void aCategoryPageComesBackWhenTheMainPageIsRecreated() {
		// Builds the activity directly instead of through startMain so the controller is kept for
		// recreate. After recreation, the Picks page at position 2 must come back with its
		// content.
		ActivityController<ActivityMainPage> c = Robolectric.buildActivity(ActivityMainPage.class).setup();
		main = c.get();
		until(() -> page(R.id.pager, 0) != null && find(page(R.id.pager, 0), "香氛蜡烛 Candle") != null);
		click(tap(main.findViewById(R.id.indicator), "精选 Picks"));
		until(() -> page(R.id.pager, 2) != null && find(page(R.id.pager, 2), "香氛蜡烛 Candle") != null);
		main = c.recreate().get();
		until(() -> page(R.id.pager, 2) != null && find(page(R.id.pager, 2), "香氛蜡烛 Candle") != null);
		assertNotNull(find(page(R.id.pager, 2), "香氛蜡烛 Candle"));
	}

	@Test
	public void prettyGoodsToastsTheServersError() {
		// Removing the banners list makes the home request fail; only the prefix of the toasted
		// message is checked.
		server.shop.db.remove("banners");
		startMain();
		until(() -> lastToast() != null);
		assertTrue(lastToast().startsWith("参数错误"));
	}

	@Test
	public void aBannerOpensItsPromotionWithTheServersGoodsAndAGoodsOpensItsDetail() {
		click(banner(prettyGoods(), 1));
		FragmentPromotionDetail promotion = top();
		until(() -> find(promotion.getView(), "水润面霜 Hydra Cream") != null);
		assertNotNull(find(promotion.getView(), "玫瑰保湿精华 Rose Serum"));
		// Clearing lastReq first lets the wait below detect a new request rather than one left
		// from an earlier share.
		WXAPIFactory.installed = true;
		WXAPIFactory.lastReq = null;
		share(promotion.getView(), R.id.ll_weixin);
		until(() -> WXAPIFactory.lastReq != null);
		assertEquals("春季焕新", ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.title);
		assertEquals("http://share.shop.example/banner?id=1", ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.mediaObject.webpageUrl);
		click(tap(promotion.getView(), "水润面霜 Hydra Cream"));
		assertTrue(top() instanceof FragmentGoodsDetail);
	}

	@Test
	public void aWebBannerOpensItsPageAndAServerDownToastsInThePromotion() {
		// Turns the second banner into type 4 whose name is a URL on the test server. The app is
		// expected to load that URL into a webview screen instead of a promotion.
		db("banners", 1).addProperty("type", 4);
		db("banners", 1).addProperty("name", "http://127.0.0.1:" + server.shop.port() + "/html/goods/3.html");
		View home = prettyGoods();
		click(banner(home, 2));
		FragmentPromotionWebviewDetail web = top();
		assertEquals(db("banners", 1).get("name").getAsString(), shadowOf(web.webView).getLastLoadedUrl());
		main.onBackPressed();
		// With the server stopped after going back, the next banner tap fails at the network level
		// and gives the generic failure toast.
		server.stop();
		click(banner(home, 1));
		until(() -> lastToast() != null);
		assertEquals("请求失败，请稍后重试", lastToast());
	}

	// Points the app at a server that answers every request with a web page (as a Wi-Fi login page does), not the shop's JSON.
	static HttpServer webPage() throws IOException {
		return TestServer.answering(200, "<html><body>Wi-Fi</body></html>");
	}

	@Test
	public void aWebPageInsteadOfTheServersAnswerToastsTheErrorOnFollowAndArticleV1() throws IOException {
		FragmentHome home = homeV1();
		// Started after homeV1, so the home data has already loaded; the follow and article
		// requests made afterwards are both expected to toast the generic failure.
		HttpServer page = webPage();
		click(row(home.getView(), "春季保湿攻略").findViewById(R.id.bt_quickpurchase));
		until(() -> lastToast() != null);
		assertEquals("请求失败，请稍后重试", lastToast());
		click(row(home.getView(), "春季保湿攻略"));
		// Counting toasts tells the second failure apart from the first, since both carry the same
		// text.
		until(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("请求失败，请稍后重试", lastToast());
		assertTrue(top() instanceof FragmentArticaldetail);
		// With no article loaded, tapping share must leave the article screen on top.
		click(top().getView().findViewById(R.id.rl_share));
		assertTrue(top() instanceof FragmentArticaldetail);
		// Stops the page server at once, with no delay for open exchanges.
		page.stop(0);
	}

	FragmentArticaldetail articleV1() {
		loginAs("13800000001", "123456");
		// Opens the article through its image on the All tab, then waits until its data is set.
		click(row(homeTab(0), "夏日香氛精选").findViewById(R.id.img_goods));
		FragmentArticaldetail detail = top();
		until(() -> detail.article != null);
		return detail;
	}

	@Test
	public void articleV1ShowsTitleContentAndGoodsAndLikesToggleOnTheServer() {
		FragmentArticaldetail detail = articleV1();
		View v = detail.getView();
		assertEquals("夏日香氛精选", text(v, R.id.tv_articaltitle));
		// Only the path ending is checked, because the host and port come from the test server.
		assertTrue(shadowOf((WebView) v.findViewById(R.id.state_webview)).getLastLoadedUrl().endsWith("/html/article/3.html"));
		assertNotNull(find(v, "森林淡香水 Forest EDT"));
		// Two taps toggle the like: 8 becomes 9, then back to 8, and the server record follows
		// each step.
		click(v.findViewById(R.id.img_heart));
		see(() -> text(v, R.id.tv_like_number), "9");
		assertEquals(9, db("articles", 2).get("like_nums").getAsInt());
		click(v.findViewById(R.id.img_heart));
		see(() -> text(v, R.id.tv_like_number), "8");
		assertEquals(8, db("articles", 2).get("like_nums").getAsInt());
	}

	@Test
	public void articleV1FromTheStarsShowsTheTalentAndFollowToggles() {
		FragmentHome home = homeV1();
		click(row(home.getView(), "春季保湿攻略"));
		FragmentArticaldetail detail = top();
		until(() -> detail.article != null);
		View v = detail.getView();
		assertEquals("美妆达人Amy", text(v, R.id.tv_name));
		// The follow button toggles: following adds talent 1 to follows, and unfollowing leaves
		// the list empty again.
		click(v.findViewById(R.id.btn_focus));
		see(() -> text(v, R.id.btn_focus), "取消关注");
		assertTrue(db("users", 0).getAsJsonArray("follows").contains(new JsonPrimitive(1)));
		click(v.findViewById(R.id.btn_focus));
		see(() -> text(v, R.id.btn_focus), "关注");
		assertEquals(0, db("users", 0).getAsJsonArray("follows").size());
	}

	FragmentArticalDetail articleV2() {
		// Opens the third row of the first category page through its cover; the tests expect this
		// to be the version 2 article detail.
		click(rows(prettyGoods().findViewById(R.id.rc_list)).getChildAt(2).findViewById(R.id.cv_cover));
		FragmentArticalDetail detail = top();
		until(() -> find(detail.getView(), "水润面霜 Hydra Cream") != null);
		return detail;
	}

	@Test
	public void articleV2ShowsContentAndGoodsAndAGoodsOpensItsDetail() {
		View v = articleV2().getView();
		assertEquals("三步保湿", text(v, R.id.tv_line3));
		assertNotNull(find(v, "玫瑰保湿精华 Rose Serum"));
		click(tap(v, "水润面霜 Hydra Cream"));
		assertTrue(top() instanceof FragmentGoodsDetail2);
	}

	@Test
	public void articleV2OfADeletedArticleToastsTheServersMessage() {
		View home = prettyGoods();
		// Removing the first article after the list has loaded leaves a row whose article the
		// server no longer has.
		server.shop.db.getAsJsonArray("articles").remove(0);
		click(rows(home.findViewById(R.id.rc_list)).getChildAt(2).findViewById(R.id.cv_cover));
		until(() -> lastToast() != null);
		assertEquals("文章不存在 / article not found", lastToast());
	}

	@Test
	public void aDeletedArticleHasNothingToShare() {
		// Reuses the previous test to reach a detail screen with no article, then checks that the
		// share button leaves that screen on top.
		articleV2OfADeletedArticleToastsTheServersMessage();
		click(top().getView().findViewById(R.id.ll_right));
		assertTrue(top() instanceof FragmentArticalDetail);
	}

	// Opens the screen's share popup and picks the app.
	static void share(View screen, int app) {
		// Reads the latest popup the application showed, so no other popup may open between the
		// ll_right tap and the pick.
		click(screen.findViewById(R.id.ll_right));
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(app));
	}

	@Test
	public void shareHandsTheArticleToWeChatWeiboAndQq() {
		// Both apps are marked installed and the last requests cleared, so each wait below sees
		// only requests made by this test.
		WXAPIFactory.installed = WeiboSDK.installed = true;
		WXAPIFactory.lastReq = null;
		WeiboSDK.lastRequest = null;
		View v = articleV2().getView();
		share(v, R.id.ll_weixin);
		until(() -> WXAPIFactory.lastReq != null);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals("春季保湿攻略", req.message.title);
		assertEquals("三步保湿", req.message.description);
		assertTrue(req.message.mediaObject.webpageUrl.endsWith("/app/mall/article.php?id=1"));
		assertNotNull(req.message.thumb);
		// The first entry sends to the session scene. Waiting for lastReq to differ from req
		// detects the second request, which goes to the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		share(v, R.id.ll_weixinfriends);
		until(() -> WXAPIFactory.lastReq != req);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.lastReq).scene);
		share(v, R.id.ll_weibo);
		until(() -> WeiboSDK.lastRequest != null);
		// The Weibo text is the title, a space, and the same page URL sent in the WeChat request.
		assertEquals("春季保湿攻略 " + req.message.mediaObject.webpageUrl, WeiboSDK.lastRequest.multiMessage.textObject.text);
		assertNotNull(WeiboSDK.lastRequest.multiMessage.imageObject.image);
		share(v, R.id.ll_qzon);
		// The QQ share is read right after the tap, with no wait.
		assertEquals("春季保湿攻略", Tencent.lastShare.getString("title"));
		assertEquals("三步保湿", Tencent.lastShare.getString("summary"));
		assertTrue(Tencent.lastShare.getStringArrayList("imageUrl").get(0).endsWith("/img/a1.png"));
	}

	@Test
	public void shareWithoutWeChatOrWeiboToastsToInstallThem() {
		// With the @After defaults nothing is installed, so each share toasts the install hint.
		// The second wait matches on 微博 because the first toast stays the latest until the new one
		// appears.
		View v = articleV2().getView();
		share(v, R.id.ll_weixin);
		until(() -> lastToast() != null);
		assertEquals("没有安装微信，请安装后重新分享。", lastToast());
		share(v, R.id.ll_weibo);
		until(() -> lastToast().contains("微博"));
		assertEquals("没有安装微博，请安装后重新分享。", lastToast());
	}
}
