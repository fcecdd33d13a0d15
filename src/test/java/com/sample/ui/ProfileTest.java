/*
 * Checks the Mine tab and the screens it leads to against the in-process shop server. It covers
 * counters, profile edits, avatar upload, logout, about and the customer-service chat. Each test
 * seeds or changes the user record from me(), then drives the screens through mine() and the
 * v()/text() lookups on a fragment's view. sure() waits until the server record or the screen has
 * changed and then asserts it. After logout or a lost user, the tests check the session in
 * AppSession and the saved password in PrefsStore.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppSession;
import app.common.PrefsStore;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;
import com.sample.ui.easecom.ImageUtils;
import com.sample.ui.v2.ActivityOrder2;
import com.sample.ui.v2.FragmentLikedEvaluation;
import com.sample.ui.v2.FragmentLikedGoods;
import com.sample.ui.v2.FragmentMyComments;
import com.sun.net.httpserver.HttpServer;

import in.srain.cube.image.CubeImageView;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

// The Mine page, profile and avatar, settings and logout, about, customer-service chat (jobs 52-55, 57)
public class ProfileTest extends AppTest {
	static final String U1 = "13800000001";

	JsonObject me() {
		// The first user in the server's users array. Changes to it are seen by the app's later
		// requests.
		return server.shop.db.getAsJsonArray("users").get(0).getAsJsonObject();
	}

	// Logs in and opens the Mine tab.
	FragmentMine mine() {
		loginAs(U1, "123456");
		// Right after login the top fragment is FragmentMainpage, and Mine is taken from its
		// mineFragment field.
		FragmentMainpage page = top();
		click(v(page, R.id.ll_mshop));
		return page.mineFragment;
	}

	@SuppressWarnings("unchecked")
	static <V extends View> V v(Fragment f, int id) {
		return (V) f.getView().findViewById(id);
	}

	static void sure(BooleanSupplier condition) {
		// The condition is asserted again after waiting, so a wait that ends without it holding
		// fails here rather than at a later step.
		until(condition);
		assertTrue(condition.getAsBoolean());
	}

	static String text(Fragment f, int id) {
		return ((TextView) v(f, id)).getText().toString();
	}

	@Test
	public void mineShowsTheUserAndCountersFromTheServer() {
		me().add("follows", JsonParser.parseString("[1,2]"));
		me().add("like_articles", JsonParser.parseString("[1]"));
		me().add("like_goods", JsonParser.parseString("[1,2,3]"));
		JsonArray orders = server.shop.db.getAsJsonArray("orders");
		orders.add(JsonParser.parseString("{order_no:'A1',user_id:1,order_status:1,pay_status:0,goods_list:[]}"));
		for (String no : new String[] {"A2", "A3"}) {
			orders.add(JsonParser.parseString("{order_no:'" + no + "',user_id:1,order_status:2,pay_status:1,distribution_status:0,goods_list:[]}"));
		}
		FragmentMine mine = mine();
		sure(() -> text(mine, R.id.tv_name).equals("小星"));
		int[] ids = {R.id.tv_level, R.id.tv_points_count, R.id.tv_coupon_count, R.id.like_master_count, R.id.like_evaluation_count, R.id.like_goods_count,
				R.id.payment_cartnum, R.id.delivery_cartnum};
		String[] shown = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			shown[i] = text(mine, ids[i]);
		}
		// In the order of ids, the expected values read: level LV2, 325 points, 1 coupon, 2
		// follows, 1 liked article and 3 liked goods. The last two are 1 unpaid order (A1) and 2
		// paid but unsent orders (A2, A3).
		assertEquals("LV2,325,1张,2,1,3,1,2", String.join(",", shown));
		// No seeded order is sent, so the goods-receipt badge stays hidden.
		assertFalse(v(mine, R.id.goods_receipt_cartnum).isShown());
		assertEquals(me().get("head_ico").getAsString(), ((CubeImageView) v(mine, R.id.iv_headimg)).getUrl());
	}

	@Test
	public void mineEntriesOpenTheirScreens() {
		FragmentMine mine = mine();
		Object[] screens = {R.id.iv_headimg, FragmentModifyInfo.class, R.id.like_master, FragmentTalentmore.class, R.id.like_evaluation, FragmentLikedEvaluation.class,
				R.id.like_goods, FragmentLikedGoods.class, R.id.rl_wishorder, FragmentBillboard.class, R.id.rl_points, FragmentMyPoints.class, R.id.rl_coupon, FragmentMyCoupon.class,
				R.id.rl_address, FragmentMyAddr.class, R.id.rl_comment, FragmentMyComments.class, R.id.rl_invitation, FragmentInvitecodeShare.class, R.id.rl_about_us, FragmentAbout.class,
				R.id.ll_right, FragmentSetting.class, R.id.rl_order, ActivityOrder2.class, R.id.rl_contact, ActivityTalk2Service.class, R.id.tv_level, Activity_WebViewload.class};
		// Walks the array as pairs of the view to click and the screen it must open.
		for (int i = 0; i < screens.length; i += 2) {
			click(v(mine, (Integer) screens[i]));
			Class<?> screen = (Class<?>) screens[i + 1];
			// Activities are only recorded as started intents, so they are checked by class name.
			// Fragments are checked on top and then popped with back, so each click starts from
			// FragmentMainpage.
			if (Activity.class.isAssignableFrom(screen)) {
				assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			} else {
				assertEquals(screen, top().getClass());
				main.onBackPressed();
				run(300);
				assertTrue(top() instanceof FragmentMainpage);
			}
		}
	}

	@Test
	public void mineLogsOutWhenTheServerNoLongerKnowsTheUser() {
		loginAs(U1, "123456");
		// Removing the user after login makes the Mine tab's request fail. The app then clears the
		// session and the saved password and shows the login page.
		server.shop.db.getAsJsonArray("users").remove(0);
		click(v(top(), R.id.ll_mshop));
		sure(() -> top() instanceof FragmentLogin);
		assertEquals("用户不存在 / no such user", lastToast());
		assertNull(AppSession.getInstance().getUserInfo());
		assertEquals("", PrefsStore.getInstance().getPassword());
	}

	@Test
	public void profileChangesAreSavedAndShownOnMine() {
		FragmentMine mine = mine();
		click(v(mine, R.id.iv_headimg));
		FragmentModifyInfo info = top();
		assertEquals("小星", text(info, R.id.tv_nickname));
		click(v(info, R.id.rl_nickname));
		FragmentModifyInfoInput input = top();
		((EditText) v(input, R.id.et_input)).setText("星星");
		click(v(input, R.id.ll_right));
		sure(() -> "星星".equals(me().get("nickname").getAsString()));
		assertEquals("修改成功 / saved", lastToast());

		click(v(info, R.id.rl_sex));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.man_item));
		sure(() -> me().get("sex").getAsInt() == 1);

		click(v(info, R.id.rl_birthday));
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 0, 2);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		sure(() -> "1990-01-02".equals(me().get("birthday").getAsString()));

		// Going back makes Mine show the new nickname. Reopening the info page then shows the
		// saved sex and birthday.
		click(v(info, R.id.ll_back));
		sure(() -> text(mine, R.id.tv_name).equals("星星"));
		click(v(mine, R.id.iv_headimg));
		assertEquals("男", text(top(), R.id.tv_sex));
		assertEquals("1990-01-02", text(top(), R.id.tv_birthday));
	}

	@Test
	public void profileChangeTheServerRefusesShowsItsMessage() {
		FragmentMine mine = mine();
		click(v(mine, R.id.iv_headimg));
		FragmentModifyInfo info = top();
		// The user is removed while the info page is open, so the sex change is refused and
		// changed stays false.
		server.shop.db.getAsJsonArray("users").remove(0);
		click(v(info, R.id.rl_sex));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.man_item));
		sure(() -> "用户不存在 / user not found".equals(lastToast()));
		assertFalse(info.changed);
	}

	// AvatarUploadTask posts to http://api.appservice.example/... : the hosts file (pom argLine) names 127.0.0.1 for it, port 80 as the URL implies.
	@Test
	public void avatarIsUploadedToTheDefaultHostAndShownOnMine() throws IOException {
		HttpServer web;
		try {
			web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			// The BindException is rethrown as an AssertionError that states the port requirement.
			throw new AssertionError("the avatar upload goes to the default host on port 80: binding 127.0.0.1:80 needs root", e);
		}
		// Serves the same shop handler, so the upload lands in the database that the other
		// requests use.
		web.createContext("/", server.shop);
		web.start();
		try {
			FragmentMine mine = mine();
			click(v(mine, R.id.iv_headimg));
			FragmentModifyInfo info = top();
			click(v(info, R.id.rl_headimg));
			assertTrue(info.imageTools.isShown());
			click(v(info, R.id.tv_camera));
			Intent camera = shadowOf(main).getNextStartedActivity();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
			Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			// The camera result is faked with an 8x8 bitmap in the "data" extra. The page must
			// then show that very bitmap object.
			shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
			sure(() -> "上传成功 / uploaded".equals(lastToast()));
			assertSame(photo, ((BitmapDrawable) info.headImage.getDrawable()).getBitmap());
			String avatar = me().get("head_ico").getAsString();
			// The server stores the upload's path as head_ico, and Mine must later load exactly
			// that URL.
			assertTrue(avatar, avatar.contains("/upload/1-"));

			click(v(info, R.id.ll_back));
			CubeImageView shown = v(mine, R.id.iv_headimg);
			sure(() -> avatar.equals(shown.getUrl()));
		} finally {
			// Stopping in finally frees port 80 even when an assertion fails.
			web.stop(0);
		}
	}

	@Test
	public void logoutAsksTellsTheServerAndClearsTheSession() {
		FragmentMine mine = mine();
		click(v(mine, R.id.ll_right));
		FragmentSetting setting = top();
		click(v(setting, R.id.rl_exitacount));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出当前账号?", shadowOf(ask).getMessage().toString());
		// The negative button must leave both the session and the settings page unchanged.
		click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertNotNull(AppSession.getInstance().getUserInfo());
		assertSame(setting, top());

		click(v(setting, R.id.rl_exitacount));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		sure(() -> top() instanceof FragmentMainpage);
		assertNull(AppSession.getInstance().getUserInfo());
		assertEquals("", PrefsStore.getInstance().getPassword());
		// Confirming also logs out on the server, which records logout_time on the user.
		// Afterwards the Mine tab asks for login again.
		assertTrue(me().has("logout_time"));
		click(v(top(), R.id.ll_mshop));
		assertTrue(top() instanceof FragmentLogin);
	}

	@Test
	public void aboutShowsTheAppAndVersionFromMineAndSettings() {
		FragmentMine mine = mine();
		click(v(mine, R.id.rl_about_us));
		FragmentAbout about = top();
		assertNotNull(find(about.getView(), "星享"));
		assertEquals("版本 1.0", text(about, R.id.tv_version));
		click(v(about, R.id.ll_back));
		assertTrue(top() instanceof FragmentMainpage);

		click(v(mine, R.id.ll_right));
		click(v(top(), R.id.rl_aboutejp));
		click(v(top(), R.id.ll_back));
		assertTrue(top() instanceof FragmentSetting);
	}

	@Test
	public void chatWithTheServiceSendsTextAndShowsItsPicture() {
		click(v(mine(), R.id.rl_contact));
		ActivityTalk2Service activity = Robolectric.buildActivity(ActivityTalk2Service.class, shadowOf(main).getNextStartedActivity()).setup().get();
		FragmentTalk2Service chat = (FragmentTalk2Service) activity.getSupportFragmentManager().findFragmentById(R.id.id_fragment);
		// Sending waits until the chat login has finished, as shown by chatLoggedIn.
		sure(() -> chat.chatLoggedIn);
		// Sending with an empty input must add no message.
		chat.messageInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
		run(300);
		assertEquals(0, chat.messages.size());

		chat.messageInput.setText("在吗？");
		chat.messageInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
		sure(() -> find(chat.messageList, "在吗？") != null && chat.messages.get(0).status == EMMessage.Status.SUCCESS);
		assertEquals("", chat.messageInput.getText().toString());

		// The picture is served by the shop server, so the image view can decode a real bitmap.
		String url = "http://127.0.0.1:" + server.shop.port() + "/img/reply.png";
		ImageMessageBody picture = new ImageMessageBody(ImageUtils.getThumbnailImagePath(url), url, url);
		// The reply is built as a message from the service account to U1 and sent through the chat
		// manager. The test then waits for it on the chat page.
		EMMessage reply = EMMessage.createSendMessage(EMMessage.Type.TXT);
		reply.setFrom("kefu01");
		reply.setReceipt(U1);
		reply.addBody(picture);
		EMChatManager.getInstance().sendMessage(reply, new NoOpCallBack(chat));
		// The image view is found by its tag, the ImageMessageBody itself, and it must end up
		// holding a decoded bitmap.
		sure(() -> chat.messageList.findViewWithTag(picture) != null && ((ImageView) chat.messageList.findViewWithTag(picture)).getDrawable() instanceof BitmapDrawable);
		assertEquals(2, chat.messages.size());
	}
}
