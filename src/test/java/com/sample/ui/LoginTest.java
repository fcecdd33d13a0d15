/*
 * Exercises sign-in, registration, social sign-in and password changes against the test shop
 * server, checking both the screens and the stored user records in server.shop.db. Helpers act on
 * the current top fragment: type fills a field, text reads one, and toast waits for an exact
 * message. sendCode waits for the server to issue a code, which later steps read back through
 * lastCode. Tests start logged out through openLogin or logged in through loginAs, then assert on
 * AppSession, PrefsStore and the server's users.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AppSession;
import app.common.Md5Digest;
import app.common.PrefsStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.weibo.sdk.android.sso.SsoHandler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTest {
	/**
	 * U1 signs in with 123456 in these tests. NEW has no user record until a registration test
	 * creates one.
	 */
	static final String U1 = "13800000001", NEW = "13900000009", WRONG_CODE = "验证码错误 / wrong verification code";

	@After
	public void noWeChat() {
		WXAPIFactory.installed = false;
	}

	/**
	 * Linear scan by username; returns null when no user has that phone, which the tests use to
	 * show that no account was made.
	 */
	JsonObject user(String phone) {
		for (JsonElement u : server.shop.db.getAsJsonArray("users")) {
			if (phone.equals(u.getAsJsonObject().get("username").getAsString())) {
				return u.getAsJsonObject();
			}
		}
		return null;
	}

	boolean hasPassword(String phone, String pw) {
		// Compares the MD5 of pw with the stored password regardless of letter case; throws if the
		// user does not exist.
		return Md5Digest.md5(pw).equalsIgnoreCase(user(phone).get("password").getAsString());
	}

	/**
	 * Reads the current top fragment on each call, so after a screen change every field helper
	 * acts on the new screen.
	 */
	View v(int id) {
		return top().getView().findViewById(id);
	}

	void type(int id, String text) {
		((EditText) v(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	void toast(String expected) {
		// Waits for the exact text rather than any toast, because an earlier toast may still be
		// the latest one.
		until(() -> expected.equals(lastToast()));
		assertEquals(expected, lastToast());
	}

	void loggedIn(String phone) {
		// Waits for AppSession's user info to be set, then checks that its username is the phone
		// number.
		until(() -> AppSession.getInstance().getUserInfo() != null);
		assertEquals(phone, AppSession.getInstance().getUserInfo().username);
	}

	// Logged out, the Mine tab opens the login page.
	FragmentLogin openLogin() {
		// Clearing who-am-I before starting keeps the app logged out, so the Mine tab leads to the
		// login page.
		PrefsStore.getInstance().setWhoAmI("");
		startMain();
		click(main.findViewById(R.id.ll_mshop));
		return top();
	}

	void sendCode(String phone, int button) {
		type(R.id.et_phone, phone);
		click(v(button));
		// Waits on the server issuing a code, not on the UI, so lastCode(phone) can be read right
		// after.
		until(() -> server.shop.lastCode(phone) != null);
	}

	void login(String phone, String pw) {
		type(R.id.et_phone, phone);
		type(R.id.et_pass, pw);
		click(v(R.id.btn_login));
	}

	void acceptCoupons() {
		// Registration shows an alert dialog that must be confirmed before the login completes.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void autoLoginShowsTheCartCount() {
		// Two cart lines with num 2 and 1 are expected to give a badge of 3, the sum of the
		// quantities rather than the line count.
		user(U1).add("cart", JsonParser.parseString("[{goods_id:1,product_id:11,num:2},{goods_id:1,product_id:12,num:1}]"));
		loginAs(U1, "123456");
		FragmentMainpage page = top();
		until(() -> page.cartBadge.isShown());
		assertEquals("3", page.cartBadge.getText().toString());
	}

	@Test
	public void savedWeChatSignInLogsInAtStart() {
		// A saved SNS type 3 with an open id that the server maps to U1 signs in at start without
		// the login page.
		PrefsStore.getInstance().setSnsLogin(3);
		PrefsStore.getInstance().setSnsOpenId("wx-openid-demo");
		startMain();
		loggedIn(U1);
	}

	@Test
	public void firstLoginOfTheDayChecksInOnce() {
		loginAs(U1, "123456");
		FragmentMainpage page = top();
		// The first login shows the check-in popup and the server total reaches 325 points.
		// Confirming opens My Points, which shows the same total.
		until(() -> page.popup != null && page.popup.isShowing());
		assertEquals(325, user(U1).get("point").getAsInt());
		click(page.popup.getContentView().findViewById(R.id.tv_confirm));
		assertTrue(top() instanceof FragmentMyPoints);
		until(() -> text(R.id.tv_points).equals("325"));
		assertEquals("325", text(R.id.tv_points));

		// Even with signin removed from the record, a second login is expected to show no popup
		// and leave the points at 325.
		user(U1).remove("signin");
		loginAs(U1, "123456");
		run(500);
		assertNull(((FragmentMainpage) top()).popup);
		assertEquals(325, user(U1).get("point").getAsInt());
	}

	@Test
	public void loginWithPasswordReturnsToTheTabAsked() {
		openLogin();
		// "12345" fails the local phone-format check, so its toast is read without waiting; the
		// wrong password is rejected by the server, so that toast is awaited.
		login("12345", "123456");
		assertEquals(main.getString(R.string.errhint_inputincorrectphonenumstyle), lastToast());
		login(U1, "654321");
		toast("密码错误 / wrong password");
		assertNull(AppSession.getInstance().getUserInfo());

		login(U1, "123456");
		loggedIn(U1);
		FragmentMainpage page = top();
		// The main pager returns to page 3, the tab that asked for login, and U1 is saved as
		// who-am-I.
		assertEquals(3, page.viewPager.getCurrentItem());
		until(() -> find(page.getView(), "小星") != null);
		assertEquals(U1, PrefsStore.getInstance().getWhoAmI());
	}

	@Test
	public void registerBySmsCode() {
		openLogin();
		click(v(R.id.tv_register));
		type(R.id.et_pass, "abc123");
		sendCode(NEW, R.id.btn_sendcode);
		run(800);
		// 800 ms after sending, the button is disabled and shows the resend text with 59 seconds
		// left.
		assertFalse(v(R.id.btn_sendcode).isEnabled());
		assertEquals(String.format(main.getString(R.string.resend_verifycode_s), 59), text(R.id.btn_sendcode));

		type(R.id.et_code, "000000");
		click(v(R.id.btn_login));
		toast(WRONG_CODE);
		// A wrong code re-enables the send button and creates no user.
		assertTrue(v(R.id.btn_sendcode).isEnabled());
		assertNull(user(NEW));

		type(R.id.et_code, server.shop.lastCode(NEW));
		click(v(R.id.btn_login));
		acceptCoupons();
		loggedIn(NEW);
		assertTrue(top() instanceof FragmentMainpage);
		assertTrue(hasPassword(NEW, "abc123"));
	}

	@Test
	public void registerInTwoSteps() {
		startMain();
		push(FragmentRegister1.class, null);
		sendCode(NEW, R.id.btn_sendcode);
		type(R.id.et_code, server.shop.lastCode(NEW));
		click(v(R.id.btn_completed));
		until(() -> top() instanceof FragmentRegister2);
		type(R.id.et_pass1, "abc123");
		type(R.id.et_pass2, "abc124");
		click(v(R.id.btn_completed));
		// The mismatch is caught on the form, so the toast is checked without waiting.
		assertEquals(main.getString(R.string.errhint_pass1noteqpass2), lastToast());

		type(R.id.et_pass2, "abc123");
		click(v(R.id.btn_completed));
		acceptCoupons();
		loggedIn(NEW);
		assertTrue(top() instanceof FragmentMainpage);
		assertTrue(hasPassword(NEW, "abc123"));
	}

	void weChatAnswers(String openId) {
		WXAPIFactory.installed = true;
		click(v(R.id.iv_weixin));
		// The tap must send an auth request. The test then hands the response back by launching
		// WXEntryActivity with it in the intent extra under RESP.
		assertTrue(WXAPIFactory.lastReq instanceof SendAuth.Req);
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.openId = openId;
		resp.code = "auth-code";
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WXAPIFactory.RESP, resp)).setup();
		// run(500) gives the response handling time before the caller checks the result.
		run(500);
	}

	@Test
	public void weChatSignInOfABoundAccount() {
		openLogin();
		weChatAnswers("wx-openid-demo");
		loggedIn(U1);
		assertTrue(top() instanceof FragmentMainpage);
		assertEquals(3, PrefsStore.getInstance().getSnsLogin());
	}

	@Test
	public void qqAndWeiboSignInCancelledStaysOnTheLoginPage() {
		openLogin();
		click(v(R.id.iv_qq));
		click(v(R.id.iv_weibo));
		// Both taps start their SDK sign-in (QQ with scope "all"), but no answer is delivered, so
		// the login page stays and nobody is signed in.
		assertEquals("all", Tencent.lastScope);
		assertNotNull(SsoHandler.lastWeibo);
		assertTrue(top() instanceof FragmentLogin);
		assertNull(AppSession.getInstance().getUserInfo());
	}

	@Test
	public void unboundWeChatAccountIsBoundToAPhone() {
		openLogin();
		weChatAnswers("wx-new");
		// An unbound open id leads to the bind page. Once the phone's code is verified, "3:wx-new"
		// is stored in that user's openids.
		until(() -> top() instanceof FragmentBindSNS);
		sendCode("13800000002", R.id.btn_sendcode);
		type(R.id.et_code, "000000");
		click(v(R.id.btn_completed));
		toast(WRONG_CODE);

		type(R.id.et_code, server.shop.lastCode("13800000002"));
		click(v(R.id.btn_completed));
		loggedIn("13800000002");
		assertTrue(top() instanceof FragmentMainpage);
		assertTrue(user("13800000002").getAsJsonArray("openids").toString().contains("3:wx-new"));
		assertEquals("wx-new", PrefsStore.getInstance().getSnsOpenId());
	}

	void resetPassword(String code, String pw) {
		type(R.id.et_code, code);
		type(R.id.et_pass, pw);
		click(v(R.id.btn_completed));
	}

	@Test
	public void forgotPasswordFromTheLoginPage() {
		openLogin();
		login(U1, "111111");
		toast("密码错误 / wrong password");
		click(v(R.id.tv_forgotpass));
		assertEquals(main.getString(R.string.forgot_pass), text(R.id.tv_title));
		type(R.id.et_phone, NEW);
		click(v(R.id.btn_sendcode));
		// An unregistered phone is refused, and the send button becomes usable again.
		toast("该手机号未注册 / mobile not registered");
		assertTrue(v(R.id.btn_sendcode).isEnabled());

		sendCode(U1, R.id.btn_sendcode);
		resetPassword("000000", "654321");
		toast(WRONG_CODE);
		resetPassword(server.shop.lastCode(U1), "654321");
		loggedIn(U1);
		assertTrue(top() instanceof FragmentMainpage);
		// The reset signs the user in and saves the new password both on the server and in
		// PrefsStore.
		assertTrue(hasPassword(U1, "654321"));
		assertEquals("654321", PrefsStore.getInstance().getPassword());
	}

	@Test
	public void changePasswordFromAccountSafety() {
		// loginAs returns the activity; its fragment in id_fragment gives access to the mine tab's
		// settings button.
		FragmentMainpage page = (FragmentMainpage) loginAs(U1, "123456").getSupportFragmentManager().findFragmentById(R.id.id_fragment);
		click(page.mineFragment.getView().findViewById(R.id.ll_right));
		click(v(R.id.rl_accountsafe));
		click(v(R.id.rl_modifypass));
		assertEquals(main.getString(R.string.setting_accountsafe), text(R.id.tv_title));
		sendCode(U1, R.id.btn_sendcode);
		resetPassword(server.shop.lastCode(U1), "654321");
		// Changing the password logs the user out onto the login page, where only the new password
		// is accepted.
		until(() -> top() instanceof FragmentLogin);
		assertNull(AppSession.getInstance().getUserInfo());

		login(U1, "123456");
		toast("密码错误 / wrong password");
		login(U1, "654321");
		loggedIn(U1);
	}

	@Test
	public void setNewPasswordOnItsOwnForm() {
		openLogin();
		click(v(R.id.tv_forgotpass));
		FragmentSettingpass1 pass1 = top();
		sendCode(U1, R.id.btn_sendcode);
		type(R.id.et_code, server.shop.lastCode(U1));
		// Pushes the second form with the first one, which holds the typed phone and code, as its
		// argument.
		push(FragmentSettingpass2.class, pass1);
		type(R.id.et_pass1, "777777");
		type(R.id.et_pass2, "777778");
		click(v(R.id.btn_completed));
		assertEquals(main.getString(R.string.errhint_pass1noteqpass2), lastToast());

		type(R.id.et_pass2, "777777");
		click(v(R.id.btn_completed));
		loggedIn(U1);
		assertTrue(hasPassword(U1, "777777"));
		assertEquals("777777", PrefsStore.getInstance().getPassword());
	}
}
