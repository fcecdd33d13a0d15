/*
 * Sends account, address, cart, wish-list, talent-follow and order requests that create, update or
 * delete data. Each call chooses among JsonPostNetRequest, JsonPutNetRequest, PostNetRequest and
 * DeleteNetRequest. Each method builds a path list and a string parameter map, sends the request
 * at once with this object as listener, and returns it. Replies come back through onSuccess and
 * onError as ResultEvents posted via ResultDispatcher, in the same way as ContentApi. Every method
 * except register, bindMobile, resetPassword and submitOrder reads
 * AppSession.getInstance().getUserInfo().userid with no null check, so those calls need a
 * signed-in session and otherwise throw NullPointerException.
 */
package com.qx.starenjoyplus.api;

import com.google.gson.Gson;
import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.qx.starenjoyplus.datajson.request.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import addrsel.Region;
import app.common.AppSession;
import app.obreno.CacheStatus;
import app.obreno.DispatchHandler;
import app.obreno.ResultCallback;
import app.obreno.ResultDispatcher;
import app.obreno.ResultEvent;
import app.net.DeleteNetRequest;
import app.net.JsonPostNetRequest;
import app.net.JsonPutNetRequest;
import app.net.NetRequest;
import app.net.PostNetRequest;
import app.net.ResponseListener;

/**
 * Holds no per-request fields; the NetRequest passed to the listener methods identifies which call
 * a reply belongs to.
 */
public class UserOrderApi extends ResultDispatcher implements ResponseListener {
	public UserOrderApi(DispatchHandler handler) {
		super(handler);
	}

	@Override
	public void onError(long id, int errorCode, NetRequest request) {
		// The error code is turned into a string payload and marked CACHE_UPDATED_FAILED, so
		// callbacks see the same event type as in ContentApi.
		ResultEvent event = new ResultEvent(
				CacheStatus.CACHE_UPDATED_FAILED, request, errorCode + "",
				this);
		post(event);
	}

	@Override
	public void onSuccess(long id, String jsonString, NetRequest request) {
		// The raw JSON text is posted unchanged under CACHE_UPDATED_REACHEND.
		ResultEvent event = new ResultEvent(
				CacheStatus.CACHE_UPDATED_REACHEND, request, jsonString,
				this);
		post(event);		
	}
	
	/**
	 * Needs no session, since the account does not exist yet. The phone number is sent as
	 * "username" in a JSON POST to "user/create".
	 */
	public NetRequest register(String userPhone, String pwd, String captcha, String deviceId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/create");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", userPhone);
		params.put("password", pwd);
		params.put("captcha", captcha);
		params.put("device_id", deviceId);
		JsonPostNetRequest request = new JsonPostNetRequest(this,
				urlPaths, params, tag, callback);
		request.send();
		return request;
	}	
	
	/**
	 * Links a mobile number to the given openid, with the captcha, as a JSON PUT. The session user
	 * is not consulted.
	 */
	public NetRequest bindMobile(String mobile, String openId, String captcha, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/bindmobile");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("openid", openId);
		params.put("captcha", captcha);
		JsonPutNetRequest request = new JsonPutNetRequest(this,
				urlPaths, params, tag, callback);
		request.send();
		return request;
	}		
	
	/**
	 * A new address is always sent with id "0", and the mobile number fills both "mobile" and
	 * "telphone". freight and freepostprice are fixed at "0". A null region leaves out both its
	 * code and its name.
	 */
	public NetRequest addAddress(String mobilephone, Region city, Region province,
			Region area, String address, String receiver, boolean asDefault,
			Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/address");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", "0");
		params.put("mobile", mobilephone);
		if (asDefault) {
			params.put("default", "1");//类型: INT 是否为默认地址, 1为默认，0为否
		} else {
			params.put("default", "0");
		}
		// a region whose code is Integer.MAX_VALUE is left out
		if (city != null && !city.code.equals(String.valueOf(Integer.MAX_VALUE))) {
			params.put("city", city.code);			
			params.put("cityName", city.name);
		}
		params.put("telphone", mobilephone);
		if (province != null && !province.code.equals(String.valueOf(Integer.MAX_VALUE))) {
			params.put("province", province.code);			
			params.put("provinceName", province.name);
		}
		params.put("address", address);
		params.put("freight", "0");
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("accept_name", receiver);
		params.put("freepostprice", "0");
		if (area != null && !area.code.equals(String.valueOf(Integer.MAX_VALUE))) {
			params.put("area", area.code);			
			params.put("areaName", area.name);
		}
		params.put("datetime", PriceFormatter.now());	
		JsonPostNetRequest request = new JsonPostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Unlike addAddress, the id, regions, freight and freepostprice come from the existing
	 * AddressItem, and the region names come from the arguments.
	 */
	public NetRequest updateAddress(AddressItem address, String provinceName, String cityName, String areaName,
			boolean asDefault, Object tag, ResultCallback callback) {	
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/address");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", "" + address.id);
		params.put("mobile", address.mobile);
		if (asDefault) {
			params.put("default", "1");//类型: INT 是否为默认地址, 1为默认，0为否
		} else {
			params.put("default", "0");
		}
		params.put("city", address.city);			
		params.put("cityName", cityName);		
		// Falls back to the mobile number when the stored telephone is null, so "telphone" is
		// never left null unless mobile is too.
		params.put("telphone", address.telephone != null? address.telephone : address.mobile);
		params.put("province", address.province);
		params.put("provinceName", provinceName);				
		params.put("address", address.address);
		params.put("freight", "" + address.freight);
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("accept_name", address.accept_name);
		params.put("freepostprice", "" + address.freepostprice);		
		params.put("area", address.area);			
		params.put("areaName", areaName);	
		// The names and the street are joined with single spaces. For example, "P", "C", "A" and
		// "12 Road" give "P C A 12 Road". A null name shows up as the text "null".
		params.put("wholeaddress", provinceName + " " + cityName + " " + areaName + " " + address.address);
		params.put("datetime", PriceFormatter.now());	
		JsonPutNetRequest request = new JsonPutNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * The only inputs are the session user's id and a timestamp.
	 */
	public NetRequest signIn(Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/signin");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("datetime", PriceFormatter.now());		
		JsonPostNetRequest request = new JsonPostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}			
	
	/**
	 * The reason text is sent under the key "apply_reson", spelled exactly as the receiving side
	 * uses it here.
	 */
	public NetRequest applyTalent(String weibo, String mobile, String weixin, String applyReason,
			Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/applytalent");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("weibo", weibo);
		params.put("mobile", mobile);
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("weixin", weixin);
		params.put("apply_reson", applyReason);
		params.put("datetime", PriceFormatter.now());		
		JsonPostNetRequest request = new JsonPostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * The user id goes into the path ("user/15") rather than the body. The profile fields are sent
	 * as a JSON PUT.
	 */
	public NetRequest updateProfile(String nickname, String sex, String birthday, Object tag,
			ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/" + AppSession.getInstance().getUserInfo().userid);			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nickname", nickname);
		params.put("sex", sex);
		params.put("birthday", birthday);
		params.put("datetime", PriceFormatter.now());	
		JsonPutNetRequest request = new JsonPutNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * Like register, it needs no signed-in session: it identifies the account by phone number and
	 * captcha.
	 */
	public NetRequest resetPassword(String userPhone, String pwd, String captcha,
			Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/findpwd");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", userPhone);
		params.put("password", pwd);
		params.put("captcha", captcha);
		params.put("datetime", PriceFormatter.now());
		JsonPutNetRequest request = new JsonPutNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * A null promotionId is sent as an empty string, so the promotion_id key is always present.
	 * quantity is stringified, for example 3 becomes "3".
	 */
	public NetRequest addToCart(String promotionId, String productId, String goodsId,
			int quantity, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/cart");			
		HashMap<String, String> params = new HashMap<String, String>();
		if (promotionId != null) {
			params.put("promotion_id", promotionId);
		} else {
			params.put("promotion_id", "");
		}
		params.put("product_id", productId);
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("goods_id", goodsId);
		params.put("num", quantity + "");
		params.put("datetime", PriceFormatter.now());	
		JsonPostNetRequest request = new JsonPostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Builds the same parameters as addToCart, but sends them as a JSON PUT so the existing line's
	 * quantity is replaced rather than a new line added.
	 */
	public NetRequest updateCartItem(String promotionId, String productId, String goodsId,
			int quantity, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/cart");			
		HashMap<String, String> params = new HashMap<String, String>();
		if (promotionId != null) {
			params.put("promotion_id", promotionId);
		} else {
			params.put("promotion_id", "");
		}
		params.put("product_id", productId);
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("goods_id", goodsId);
		params.put("num", quantity + "");		
		params.put("datetime", PriceFormatter.now());	
		JsonPutNetRequest request = new JsonPutNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * The whole Order is serialized with Gson and stored under an empty-string key. The order's
	 * own datetime is repeated as a separate entry, so the caller must set order.datetime
	 * beforehand.
	 */
	public NetRequest submitOrder(Order order, Object tag,
			ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("order");	
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("", new Gson().toJson(order));
		params.put("datetime", order.datetime);
		PostNetRequest request = new PostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}			
	
	/**
	 * user_id and datetime are always sent. The goods list is wrapped in an Order and added as
	 * JSON only when goodsItems is non-null.
	 */
	public NetRequest preOrder(List<OrderGoodsItem> goodsItems, Object tag,
			ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("order/preorder");	
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("datetime", PriceFormatter.now());
		if (goodsItems != null) {
			// If building or serializing the Order throws, the stack trace is printed and the
			// request still goes out without the order entry.
			try{									
				Order preorderitem = new Order();						
				preorderitem.goods_list = goodsItems;
				preorderitem.user_id = "" + AppSession.getInstance().getUserInfo().userid;
				preorderitem.datetime = PriceFormatter.now();
		        params.put("", new Gson().toJson(preorderitem));
			}catch(Exception e){
			    e.printStackTrace();
			}		
		}
	
		PostNetRequest request = new PostNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}			
	
	/**
	 * The order id is embedded in the path ("order/88?"), while user_id and datetime travel as
	 * parameters of the DELETE.
	 */
	public NetRequest deleteOrder(String orderId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("order/" + orderId + "?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("datetime", PriceFormatter.now());			
		DeleteNetRequest request = new DeleteNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Delegates to updateOrderStatus with the fixed flag "2".
	 */
	public NetRequest refundOrder(String orderId, Object tag, ResultCallback callback) {
		return updateOrderStatus(orderId, "2", tag, callback);
	}
	
	/**
	 * Delegates to updateOrderStatus with the fixed flag "1".
	 */
	public NetRequest cancelOrder(String orderId, Object tag, ResultCallback callback) {
		return updateOrderStatus(orderId, "1", tag, callback);
	}
	
	/**
	 * The path carries the order id with no "?". The status string is sent unchanged as "flag" in
	 * a JSON PUT, alongside the user id and a timestamp.
	 */
	public NetRequest updateOrderStatus(String orderId, String status, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("order/" + orderId);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("datetime", PriceFormatter.now());
		params.put("flag", status);
		JsonPutNetRequest request = new JsonPutNetRequest(this, urlPaths, params, tag, callback);
		request.send();
		return request;
	}
	
	/**
	 * The productId argument is sent under "goods_id", as a JSON PUT to "user/wish".
	 */
	public NetRequest addWish(String productId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/wish");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" +  AppSession.getInstance().getUserInfo().userid);
		params.put("goods_id", productId);
		params.put("datetime", PriceFormatter.now());
		JsonPutNetRequest request = new JsonPutNetRequest(this, urlPaths, params, tag, callback);
		request.send();
		return request;
	}			
	
	/**
	 * The boolean becomes the text "true" or "false" in the "follow" parameter, so one call both
	 * follows and unfollows.
	 */
	public NetRequest followTalent(String talentId, boolean isFollow, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/talent");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" +  AppSession.getInstance().getUserInfo().userid);
		params.put("talent_id", talentId);
		params.put("follow", "" + isFollow);
		params.put("datetime", PriceFormatter.now());
		JsonPutNetRequest request = new JsonPutNetRequest(this, urlPaths, params, tag, callback);
		request.send();
		return request;
	}		
	
	/**
	 * The cart line is identified by both goods_id and product_id, for the session user.
	 */
	public NetRequest deleteCartItem(String goodsId, String productId, Object tag,
			ResultCallback callback) {	
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/cart?");
		HashMap<String, String> params = new HashMap<String, String>();		
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("goods_id", goodsId);
		params.put("product_id", productId);
		params.put("datetime", PriceFormatter.now());			
		params.put("datetime", PriceFormatter.now());				
		DeleteNetRequest request = new DeleteNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The productId argument is sent as "wishid", which identifies the wish-list entry to delete.
	 */
	public NetRequest deleteWish(String productId, Object tag, ResultCallback callback) {	
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/wish?");
		HashMap<String, String> params = new HashMap<String, String>();		
		params.put("wishid", productId);
		params.put("datetime", PriceFormatter.now());
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		DeleteNetRequest request = new DeleteNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}		
	
	/**
	 * Removes the address whose id is sent as "addressid", scoped to the session user.
	 */
	public NetRequest deleteAddress(String addressId, Object tag, ResultCallback callback) {	
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/address?");
		HashMap<String, String> params = new HashMap<String, String>();		
		params.put("addressid", addressId);
		params.put("datetime", PriceFormatter.now());
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		DeleteNetRequest request = new DeleteNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}			

}
