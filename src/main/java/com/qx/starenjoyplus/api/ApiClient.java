/*
 * Builds and sends GET requests to a backend API, then turns each reply into a ResultEvent for the
 * dispatcher it extends. Every request method follows one pattern: a one-element list holding a
 * path fragment that ends in "?", a HashMap of query parameters, and a GetNetRequest
 * (RawGetNetRequest for the H5 image call) that is sent at once and returned. The client passes
 * itself into each request, and as the ResponseListener its onSuccess and onError wrap the outcome
 * together with that request, so the caller's tag and callback travel with the result. Where a
 * method needs the signed-in user, it reads the id from the shared AppSession.
 */
package com.qx.starenjoyplus.api;

import cn.jpush.android.api.JPushInterface;

import app.common.AppSession;
import app.common.PrefsStore;
import app.obreno.CacheStatus;
import app.obreno.DispatchHandler;
import app.obreno.ResultCallback;
import app.obreno.ResultDispatcher;
import app.obreno.ResultEvent;
import app.net.GetNetRequest;
import app.net.NetRequest;
import app.net.RawGetNetRequest;
import app.net.ResponseListener;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.ThisApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the ResultDispatcher that posts results and as the listener for every request it
 * creates; ApiManager builds one instance on its shared DispatchHandler.
 */
public class ApiClient extends ResultDispatcher implements ResponseListener {

	/**
	 * Hands the handler to ResultDispatcher, so this client's events go through the same handler
	 * as the other API classes that ApiManager builds.
	 */
	public ApiClient(DispatchHandler handler) {
		super(handler);
	}

	@Override
	public void onError(long taskId, int errorCode, NetRequest request) {
		ResultEvent re = new ResultEvent(CacheStatus.CACHE_UPDATED_FAILED,
				request, errorCode + "", this);
		post(re);
	}

	@Override
	public void onSuccess(long taskId, String json, NetRequest request) {
		ResultEvent re = new ResultEvent(CacheStatus.CACHE_UPDATED_REACHEND,
				request, json, this);
		post(re);
	}

	/**
	 * Paged article list; page number and size are sent as the given strings. user_id is added
	 * only when a session user exists, so a signed-out user still gets the list.
	 */
	public NetRequest getArticles(String pageNum, String pageSize,
			Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("article?");
		Map<String, String> params = new HashMap<String, String>();
		if (AppSession.getInstance().getUserInfo() != null)
			params.put("user_id", AppSession.getInstance().getUserInfo().userid
					+ "");
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("datetime", PriceFormatter.now());

		// The client itself is passed in as the listener, and send() runs before the return, so
		// the request is already in flight when the caller gets it. The returned object is the
		// same request that later comes back inside the ResultEvent.
		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * article_id goes into both the path and the query; a null id gives the path "article/null?"
	 * by Java string concatenation.
	 */
	public NetRequest getArticle(String article_id, final Object tag,
                                 final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("article/" + article_id + "?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("article_id", article_id);
		if (AppSession.getInstance().getUserInfo() != null)
			params.put("user_id", AppSession.getInstance().getUserInfo().userid
					+ "");
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * category_id and flag are optional, and a null leaves the key out. The page values are put
	 * without a check, so a null is stored as a null map value.
	 */
	public NetRequest getGoods(String category_id, String pageNum,
			String pageSize, final String flag, Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("goods?");
		Map<String, String> params = new HashMap<String, String>();
		if (category_id != null)
			params.put("category_id", category_id);
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("datetime", PriceFormatter.now());
		if (flag != null)
			params.put("flag", flag);

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Unlike getArticles, user_id comes from the argument and not from AppSession, so the caller
	 * decides whether it is sent; null leaves it out.
	 */
	public NetRequest getGoodsDetail(String goods_id, String user_id,
			Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("goods/" + goods_id + "?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		params.put("datetime", PriceFormatter.now());

		if (user_id != null)
			params.put("user_id", user_id);

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Sends only the datetime parameter, with no user or paging data; getLaunchImage below has the
	 * same shape.
	 */
	public NetRequest getGoodsCategories(Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("goods/category?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	public NetRequest getLaunchImage(Object tag,
                                     final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("home/launchimg?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Same optional user id rule as getArticles: it is sent only when a session user is present.
	 */
	public NetRequest getHome(Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("home?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("datetime", PriceFormatter.now());
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id",
					AppSession.getInstance().getUserInfo().userid + "");
		}

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * bannerId is put without a null check, unlike the optional keys elsewhere.
	 */
	public NetRequest getBanner(String bannerId, Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("home/banner?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("banner_id", bannerId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Paged talent list; userId is optional and comes from the caller, not from the session.
	 */
	public NetRequest getTalents(String userId, String pageNum,
			String pageSize, Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("talent?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		if (userId != null)
			params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * talentId is placed in both the path and the query, and page number and size are sent as
	 * given.
	 */
	public NetRequest getTalentDetail(String talentId, String userId,
			String pageNum, String pageSize, Object tag,
            final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("talent/" + talentId + "?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("talent_id", talentId);
		if (userId != null)
			params.put("user_id", userId);
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * mobile and flag are sent exactly as passed; this client does not interpret flag.
	 */
	public NetRequest getVerifyCode(String mobile, String flag, Object tag,
            final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/verifycode?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("flag", flag);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * username, captcha and flag are put without null checks; this client does not interpret flag.
	 */
	public NetRequest checkCaptcha(String username, String captcha, String flag,
			Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/chkcaptcha?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("captcha", captcha);
		params.put("flag", flag);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Unlike most methods, login sends no datetime parameter. Credentials are put as passed, and
	 * the push fields below are added only when a registration id is available.
	 */
	public NetRequest login(String userName, String password, Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/login?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName);
		params.put("password", password);
		// JPush
		String jpushRegID = JPushInterface
				.getRegistrationID(ThisApplication.appContext);

		// All four push keys are sent together or not at all; a null or empty registration id,
		// such as "", leaves all of them out, and device_id comes from the client id in
		// PrefsStore.
		if (jpushRegID != null && jpushRegID.length() > 0) {
			params.put("device_id", PrefsStore.getInstance().getClientId());
			params.put("jpush_alias", "jpush.alias.example");
			params.put("jpush_platform", "android");
			params.put("jpush_registrationid", jpushRegID);
		}

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * The int flag is sent as text (2 becomes "2"). This method adds the same push block as login,
	 * and unlike login it also sends datetime.
	 */
	public NetRequest thirdPartyLogin(String openid, String token, int flag,
                                      Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/thirdpartylogin?");
		Map<String, String> params = new HashMap<String, String>();
		// fall back to the stored third-party credentials
		if (openid == null)
			params.put("openid", PrefsStore.getInstance().getSnsOpenId());
		else
			params.put("openid", openid);
		if (token == null)
			params.put("token", PrefsStore.getInstance().getSnsToken());
		else
			params.put("token", token);
		params.put("flag", flag + "");
		// JPush
		String jpushRegID = JPushInterface
				.getRegistrationID(ThisApplication.appContext);

		// Same all-or-nothing push block as in login: any non-empty registration id adds all four
		// keys.
		if (jpushRegID != null && jpushRegID.length() > 0) {
			params.put("device_id", PrefsStore.getInstance().getClientId());
			params.put("jpush_alias", "jpush.alias.example");
			params.put("jpush_platform", "android");
			params.put("jpush_registrationid", jpushRegID);
		}

		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * From here on, most user-scoped calls read the user id straight from AppSession.
	 */
	public NetRequest logout(final Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/logout?");
		Map<String, String> params = new HashMap<String, String>();
		// A signed-in user is required: getUserInfo() is dereferenced without a check, so a null
		// user throws NullPointerException before any request is built. The same holds wherever
		// this line pattern recurs below.
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * userId appears in both the path and the query; it comes from the caller, so any user's
	 * record can be asked for.
	 */
	public NetRequest getUser(String userId, Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/" + userId + "?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * address_id is optional and is sent under the key addressid; the user id always comes from
	 * the session.
	 */
	public NetRequest getAddress(String address_id, final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/address?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		if (address_id != null) {
			params.put("addressid", address_id);
		}
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	public NetRequest getWishes(final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/wish?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	public NetRequest getUserTalents(final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/talent?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Unlike the other user/ calls, a missing session user only drops user_id instead of throwing.
	 */
	public NetRequest getPoints(Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/point?");
		Map<String, String> params = new HashMap<String, String>();
		if (AppSession.getInstance().getUserInfo() != null)
			params.put("user_id",
					AppSession.getInstance().getUserInfo().userid + "");
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	public NetRequest getMessages(final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/message?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Paging arguments are ints here and are turned into strings, so 1 and 20 become "1" and "20".
	 */
	public NetRequest getOrders(int pageNum, int pageSize, final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("order?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_num", pageNum + "");
		params.put("page_size", pageSize + "");
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * order_id goes into the path only, and paging is sent as with getOrders.
	 */
	public NetRequest getOrderDetail(String order_id, int pageNum,
			int pageSize, final Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("order/" + order_id + "?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("page_num", pageNum + "");
		params.put("page_size", pageSize + "");
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * pay_type is an int sent as text, and order_id goes in the query rather than the path.
	 */
	public NetRequest payOrder(String order_id, int pay_type, Object tag,
            final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("order/payment?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order_id);
		params.put("pay_type", pay_type + "");
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * The cart owner comes from the argument rather than the session, so this call does not depend
	 * on AppSession.
	 */
	public NetRequest getCart(String userid, Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/cart?");
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", userid);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Session user id plus string paging values passed through unchanged.
	 */
	public NetRequest getCoupons(String pageNum, String pageSize,
			Object tag, final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/coupon?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Needs a session user, like the other user/ calls that read userid directly.
	 */
	public NetRequest getPointRanking(final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/pointranking?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * Needs a session user; only user_id and datetime are sent.
	 */
	public NetRequest getAchievements(final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("user/achievement?");
		Map<String, String> params = new HashMap<String, String>();
		String userId = AppSession.getInstance().getUserInfo().userid + "";
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());

		NetRequest request = new GetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}

	/**
	 * The odd one out: an empty path fragment, a single parameter carrying the h5 value, no
	 * datetime, and a RawGetNetRequest instead of a GetNetRequest.
	 */
	public NetRequest getImageFromH5(String h5, final Object tag,
			final ResultCallback callback) {

		List<String> sections = new ArrayList<String>();
		sections.add("");
		Map<String, String> params = new HashMap<String, String>();
		params.put("ejpgetImageFromH5", h5);

		NetRequest request = new RawGetNetRequest(this, sections, params, tag,
				callback);
		request.send();
		return request;
	}
}
