/*
 * Exercises the talent screens against the fake shop server. These are the all-talents and
 * followed-talents lists, the talent detail page, the master activity's homepage, dynamics,
 * collection and comments, the liked lists under the Mine tab, and the apply-to-be-a-talent form.
 * Tests seed or read the server's JSON tables directly through my and db, drive the UI by clicks,
 * and wait for results with see. row finds a list item by a text it shows, so clicks and
 * assertions stay on one item whatever its position.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qx.starenjoyplus.R;
import com.sample.ui.v2.ActivityMaster;
import com.sample.ui.v2.FragmentMasterCollection;
import com.sample.ui.v2.FragmentMasterComment;
import com.sample.ui.v2.FragmentMasterDynamic;
import com.sample.ui.v2.FragmentMasterHomepage;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TalentsTest extends AppTest {

	/**
	 * Returns the named array on the first server user, adding an empty one if absent. Gson hands
	 * back the live element, so adding to it changes what the server holds, which tests use to
	 * seed follows and likes before a screen loads.
	 */
	JsonArray my(String key) {
		JsonObject u = server.shop.db.getAsJsonArray("users").get(0).getAsJsonObject();
		if (!u.has(key)) {
			u.add(key, new JsonArray());
		}
		return u.getAsJsonArray(key);
	}

	JsonObject db(String table, int i) {
		return server.shop.db.getAsJsonArray(table).get(i).getAsJsonObject();
	}

	// The list row (the item view, tagged with its position) that shows the text.
	static View row(View root, String text) {
		// Climbs parents from the view showing the text until one carries an Integer tag.
		View v = find(root, text);
		while (!(v.getTag() instanceof Integer)) {
			v = (View) v.getParent();
		}
		return v;
	}

	static void see(BooleanSupplier condition) {
		// Re-checks the condition after until, so the test fails here if the condition still does
		// not hold.
		until(condition);
		assertTrue(condition.getAsBoolean());
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	View mine(int entry) {
		// Logs in, opens the Mine tab and one of its entries, runs for 500 and returns the view of
		// the fragment then on top.
		loginAs("13800000001", "123456");
		click(main.findViewById(R.id.ll_mshop));
		click(main.findViewById(entry));
		run(500);
		return top().getView();
	}

	@Test
	public void allTalentsFollowAndOpenTheMaster() {
		loginAs("13800000001", "123456");
		View v = push(FragmentTalentmore.class, null).getView();
		see(() -> find(v, "Perfume Leo") != null);
		assertEquals("全部达人", text(v, R.id.tv_title));
		View leo = row(v, "Perfume Leo");
		assertEquals("关注", text(leo, R.id.btn_follow));
		// Following talent id 2 stores 2 in the user's follows and raises the second talent row's
		// count to 57. The button label then switches to the unfollow text.
		click(leo.findViewById(R.id.btn_follow));
		see(() -> my("follows").size() == 1);
		assertEquals(new JsonPrimitive(2), my("follows").get(0));
		assertEquals(57, db("talents", 1).get("follows").getAsInt());
		see(() -> text(leo, R.id.btn_follow).equals("取消关注"));

		// Tapping the row itself, not its button, starts ActivityMaster with the talent id as
		// master_id, here 1.
		click(row(v, "美妆达人Amy"));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityMaster.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("master_id", 0));
	}

	@Test
	public void followedTalentsFromMineUnfollow() {
		// Seeds a follow of talent 1 before the screen loads, so the followed list holds that
		// talent alone. Unfollowing empties both the server array and the list, which then shows
		// its empty message.
		my("follows").add(1);
		View v = mine(R.id.like_master);
		see(() -> find(v, "美妆达人Amy") != null);
		assertEquals("关注的达人", text(v, R.id.tv_title));
		assertNull(find(v, "Perfume Leo"));
		click(row(v, "美妆达人Amy").findViewById(R.id.btn_follow));
		see(() -> my("follows").size() == 0);
		see(() -> find(v, "还没有关注的达人") != null);
		assertNull(find(v, "美妆达人Amy"));
	}

	@Test
	public void talentDetailFollowAndNextPage() {
		// Ten copies of article 2 with ids 100 to 109 give talent 2 eleven articles in all. The
		// test waits for all 11, the last copy's title included.
		for (int i = 0; i < 10; i++) {
			JsonObject a = db("articles", 2).deepCopy();
			a.addProperty("id", 100 + i);
			a.addProperty("title", "Leo " + i);
			server.shop.db.getAsJsonArray("articles").add(a);
		}
		loginAs("13800000001", "123456");
		FragmentTalentdetail f = push(FragmentTalentdetail.class, "2");
		View v = f.getView();
		see(() -> f.articles.size() == 11);
		assertNotNull(find(v, "夏日香氛精选"));
		assertNotNull(find(v, "Leo 9"));
		// The header is found as a row too. Following moves its count from 56 to 57 and stores
		// talent id 2 in the user's follows.
		View head = row(v, "Perfume Leo");
		assertEquals("France", text(head, R.id.tv_info1));
		assertEquals("56", text(head, R.id.tv_followcount));
		click(head.findViewById(R.id.btn_follow));
		see(() -> text(head, R.id.btn_follow).equals("取消关注"));
		assertEquals("57", text(head, R.id.tv_followcount));
		assertEquals(new JsonPrimitive(2), my("follows").get(0));
	}

	@Test
	public void talentDetailServerRefusesTheFollow() {
		loginAs("13800000001", "123456");
		View v = push(FragmentTalentdetail.class, "1").getView();
		see(() -> find(v, "美妆达人Amy") != null);
		// Added after the page has loaded, so the screen still shows the follow label while the
		// server already counts the follow. The server answers with its refusal message, and the
		// label must stay unchanged.
		my("follows").add(1);
		click(row(v, "美妆达人Amy").findViewById(R.id.btn_follow));
		see(() -> "已关注 / already following".equals(lastToast()));
		assertEquals("关注", text(row(v, "美妆达人Amy"), R.id.btn_follow));
	}

	@Test
	public void allTalentsWithNoTalentOnTheServerShowAnEmptyList() {
		// With the talents table empty there are no rows and so no follow label, and the fragment
		// stays on top.
		server.shop.db.add("talents", new JsonArray());
		startMain();
		View v = push(FragmentTalentmore.class, null).getView();
		run(500);
		assertTrue(top() instanceof FragmentTalentmore);
		assertNull(find(v, "关注"));
	}

	@Test
	public void talentsWithTheServerDown() {
		loginAs("13800000001", "123456");
		// Stopped before the push, so the list request fails, the error toast shows and the list
		// never fills.
		server.stop();
		View v = push(FragmentTalentmore.class, null).getView();
		see(() -> "请求失败，请稍后重试".equals(lastToast()));
		assertNull(find(v, "美妆达人Amy"));
	}

	ActivityMaster master() {
		loginAs("13800000001", "123456");
		View v = push(FragmentTalentmore.class, null).getView();
		see(() -> find(v, "美妆达人Amy") != null);
		click(row(v, "美妆达人Amy"));
		// Builds the activity from the intent the row click started, as follow does in StartTest.
		ActivityMaster m = Robolectric.buildActivity(ActivityMaster.class, shadowOf(main).getNextStartedActivity()).setup().get();
		run(500);
		return m;
	}

	@Test
	public void masterHomepageFollowLikeAndCollections() {
		ActivityMaster m = master();
		View v = m.findViewById(R.id.id_fragment);
		see(() -> find(v, "两款热门色号") != null);
		assertEquals("美妆达人Amy", text(v, R.id.tv_title));
		assertNotNull(find(v, "每天美一点中国"));
		assertNotNull(find(v, "三步保湿"));
		// The title bar's right button follows talent 1, stores the follow on the server and
		// switches tv_righttext to the unfollow text.
		click(v.findViewById(R.id.ll_right));
		see(() -> my("follows").size() == 1);
		see(() -> text(v, R.id.tv_righttext).equals("取消关注"));

		// Liking the article takes its count from 12 to 13, both in the server table and on
		// screen.
		View spring = row(v, "三步保湿");
		assertEquals("12", text(spring, R.id.tv_like_number));
		click(spring.findViewById(R.id.img_heart));
		see(() -> my("like_articles").size() == 1);
		assertEquals(13, db("articles", 0).get("like_nums").getAsInt());
		see(() -> text(row(v, "三步保湿"), R.id.tv_like_number).equals("13"));

		// The collection tab replaces the articles with the talent's goods, here goods 2 and 0 of
		// the server table.
		click(v.findViewById(R.id.tv_collection));
		see(() -> find(v, db("goods", 2).get("goods_name").getAsString()) != null);
		assertNotNull(find(v, db("goods", 0).get("goods_name").getAsString()));
		assertNull(find(v, "三步保湿"));
	}

	@Test
	public void masterDynamicAndCollectionOnTheirOwn() {
		loginAs("13800000001", "123456");
		// Pushed alone with talent id 2, the dynamics and collection fragments load that talent's
		// items, goods 5 and 4 for the collection.
		View d = push(FragmentMasterDynamic.class, 2).getView();
		see(() -> find(d, "清新木质调") != null);
		View c = push(FragmentMasterCollection.class, 2).getView();
		see(() -> find(c, db("goods", 5).get("goods_name").getAsString()) != null);
		assertNotNull(find(c, db("goods", 4).get("goods_name").getAsString()));
	}

	@Test
	public void articleCommentsWriteReplyReport() {
		ActivityMaster m = master();
		View h = m.findViewById(R.id.id_fragment);
		see(() -> find(h, "三步保湿") != null);
		click(row(h, "三步保湿").findViewById(R.id.img_comment));
		View v = ((FragmentMasterComment) m.getSupportFragmentManager().findFragmentById(R.id.id_fragment)).getView();
		see(() -> find(v, "求链接 / link please") != null);
		assertEquals("Lily", text(row(v, "求链接"), R.id.tv_name));
		JsonArray comments = server.shop.db.getAsJsonArray("comments");

		// Opens the editor from the title bar. Sending it empty must add nothing, so the comments
		// table keeps its single seeded entry.
		click(v.findViewById(R.id.ll_right));
		EditText editor = (EditText) v.findViewById(R.id.edit_comment);
		assertTrue(v.findViewById(R.id.edit).isShown());
		editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
		run(300);
		assertEquals(1, comments.size());

		editor.setText("好文");
		editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
		see(() -> find(v, "好文") != null);
		assertEquals("好文", comments.get(1).getAsJsonObject().get("contents").getAsString());
		assertEquals("评论成功 / comment posted", lastToast());

		// Tapping a comment row makes the next send a reply to it: the third entry stores
		// reply_comment_id 1, and the row shows the reply embedded under the replier's and
		// commenter's names.
		click(row(v, "求链接"));
		editor.setText("谢谢");
		editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
		see(() -> find(v, "谢谢") != null);
		assertEquals(1, comments.get(2).getAsJsonObject().get("reply_comment_id").getAsInt());
		assertEquals("小星回复Lily：谢谢", text(row(v, "求链接"), R.id.tv_commentembed));

		click(row(v, "求链接").findViewById(R.id.img_report));
		// The report icon opens a confirmation dialog; pressing its positive button adds one entry
		// to the server's reports table.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		see(() -> server.shop.db.getAsJsonArray("reports").size() == 1);
		see(() -> "举报成功 / reported".equals(lastToast()));
	}

	@Test
	public void likedEvaluationsFromMine() {
		// Seeds article 3 as liked, so the other article is left off the list. Unliking empties
		// the array and drops the shown like count to 7.
		my("like_articles").add(3);
		View v = mine(R.id.like_evaluation);
		see(() -> find(v, "夏日香氛精选") != null);
		assertNull(find(v, "口红试色"));
		View row = row(v, "夏日香氛精选");
		click(row.findViewById(R.id.iv_like));
		see(() -> my("like_articles").size() == 0);
		see(() -> text(row, R.id.tv_like_number).equals("7"));
	}

	@Test
	public void likedGoodsFromMineNextPage() {
		JsonArray goods = server.shop.db.getAsJsonArray("goods");
		// Appends copies of the first six goods with ids 200 to 205 and names Copy 0 to Copy 5,
		// then likes the first twelve entries of the goods table. The test waits for the last
		// copy's name and also expects the first item's name.
		for (int i = 0; i < 6; i++) {
			JsonObject g = goods.get(i).getAsJsonObject().deepCopy();
			g.addProperty("goods_id", 200 + i);
			g.addProperty("goods_name", "Copy " + i);
			goods.add(g);
		}
		for (int i = 0; i < 12; i++) {
			my("like_goods").add(goods.get(i).getAsJsonObject().get("goods_id"));
		}
		View v = mine(R.id.like_goods);
		see(() -> find(v, "Copy 5") != null);
		assertNotNull(find(v, goods.get(0).getAsJsonObject().get("goods_name").getAsString()));
	}

	@Test
	public void followedTopics() {
		my("follows").add(2);
		loginAs("13800000001", "123456");
		View v = push(FragmentLikedTopic.class, null).getView();
		see(() -> find(v, "夏日香氛精选") != null);
		assertNull(find(v, "口红试色"));
	}

	@Test
	public void applyToBecomeATalent() {
		loginAs("13800000001", "123456");
		FragmentApplay2Talent f = push(FragmentApplay2Talent.class, null);
		// The complete button stays disabled with reason, weibo and weixin filled but no phone;
		// setting the phone enables it.
		assertFalse(f.completeButton.isEnabled());
		f.reasonEdit.setText("爱分享");
		f.weiboEdit.setText("@xing");
		f.weixinEdit.setText("xing_wx");
		assertFalse(f.completeButton.isEnabled());
		f.phoneEdit.setText("13800000001");
		assertTrue(f.completeButton.isEnabled());
		click(f.completeButton);
		see(() -> "申请已提交 / application sent".equals(lastToast()));
		JsonObject a = db("applies", 0);
		assertEquals("爱分享", a.get("apply_reson").getAsString());
		assertEquals("@xing", a.get("weibo").getAsString());
		assertEquals("xing_wx", a.get("weixin").getAsString());
		assertFalse(f.completeButton.isEnabled());

		// After a successful submit the button is disabled again. A second application with
		// another phone is refused by the server, leaving one entry in applies.
		f.phoneEdit.setText("13800000009");
		click(f.completeButton);
		see(() -> "已提交过申请 / already applied".equals(lastToast()));
		assertEquals(1, server.shop.db.getAsJsonArray("applies").size());
	}
}
