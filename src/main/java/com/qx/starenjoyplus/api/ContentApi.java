/*
 * Builds and sends GET requests that read content: the home page, articles, goods, brands,
 * categories, the cart, orders, and talent pages and comments. Each public method fills a list of
 * URL path segments and a string parameter map, then hands both, with the caller's tag and
 * callback, to a GetNetRequest that uses this object as its response listener. The method calls
 * send() at once and returns the request. Replies come back through onSuccess or onError, which
 * wrap them in a ResultEvent and post it through the inherited ResultDispatcher. The signed-in
 * user is read from the shared AppSession singleton at call time and sent as user_id only when one
 * exists.
 */
package com.qx.starenjoyplus.api;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppSession;
import app.obreno.CacheStatus;
import app.obreno.DispatchHandler;
import app.obreno.ResultCallback;
import app.obreno.ResultDispatcher;
import app.obreno.ResultEvent;
import app.net.GetNetRequest;
import app.net.NetRequest;
import app.net.ResponseListener;
import com.qx.starenjoyplus.PriceFormatter;

/**
 * Adds no fields of its own, so one instance can have many requests in flight. The NetRequest
 * handed back to onError or onSuccess is what carries each reply to its own tag and callback.
 */
public class ContentApi extends ResultDispatcher implements ResponseListener {
	/**
	 * The handler goes to ResultDispatcher, which the two listener methods use via post() to
	 * deliver results.
	 */
	public ContentApi(DispatchHandler handler) {
		super(handler);
	}

	@Override
	public void onError(long id, int errorCode, NetRequest request) {
		// The numeric error code becomes a decimal string, for example 404 becomes "404". Failure
		// and success events therefore both carry a String payload, told apart by their
		// CacheStatus.
		ResultEvent event = new ResultEvent(
				CacheStatus.CACHE_UPDATED_FAILED, request, errorCode + "",
				this);
		post(event);
	}

	@Override
	public void onSuccess(long id, String jsonString, NetRequest request) {
		// The JSON body is passed on unparsed; turning it into objects is left to whoever receives
		// the posted event.
		ResultEvent event = new ResultEvent(
				CacheStatus.CACHE_UPDATED_REACHEND, request, jsonString,
				this);
		post(event);		
	}
	
	/**
	 * The path and the parameters depend on the session. A signed-in user gets "home/home?" plus a
	 * user_id map. A guest gets "home/home" and a null map, so nothing is appended.
	 */
	public NetRequest getHome(Object tag, ResultCallback callback){
		ArrayList<String> urlPaths = new ArrayList<String>();
		HashMap<String, String> params = null;
		if (AppSession.getInstance().getUserInfo() != null) {
			urlPaths.add("home/home?");
			params = new HashMap<String, String>();
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);				
		} else {
			urlPaths.add("home/home");
		}
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}
	
	/**
	 * The three paging and category values are sent exactly as given. user_id is added only for a
	 * signed-in session, so guests can still browse a category.
	 */
	public NetRequest getArticleCategory(String catId, String pageNum,
			String pageSize, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("article/category?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cat_id", catId);
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);			
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);				
		}		
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Unlike most calls here, the user id comes from the argument rather than the session. The
	 * cart is therefore fetched for whatever id the caller passes, along with a datetime stamp.
	 */
	public NetRequest getCart(String userId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("user/cart2?");		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		params.put("datetime", PriceFormatter.now());	
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}
	
	/**
	 * The goods id is placed inside the path segment. For example, "42" gives "goods/42?", and
	 * user_id and datetime follow as parameters.
	 */
	public NetRequest getGoods(String goodsId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/" + goodsId + "?");		
		HashMap<String, String> params = new HashMap<String, String>();
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);				
		}	
		params.put("datetime", PriceFormatter.now());	
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Sends no parameters at all: the path has no "?" suffix and the map is null.
	 */
	public NetRequest getBrands(Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/brand");		
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, null, tag,
				callback);
		request.send();
		return request;
	}
	
	/**
	 * Same shape as getBrands: a bare path with a null parameter map.
	 */
	public NetRequest getCategories(Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/category");		
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, null, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The four caller values are put in unchecked, so a null argument is stored as a null map
	 * value.
	 */
	public NetRequest searchGoods(String pageNum, String pageSize, String searchkey, String sort, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/search?");
		HashMap<String, String> params = new HashMap<String, String>();
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		}
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("searchkey", searchkey);			
		params.put("sort", sort);			
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * A null categoryId or flag leaves that key out. For example, listGoods("1", "20", null,
	 * "hot", …) sends page_num=1, page_size=20, flag=hot and datetime, plus user_id when signed
	 * in.
	 */
	public NetRequest listGoods(String pageNum, String pageSize, String categoryId,
			String flag, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods?");
		HashMap<String, String> params = new HashMap<String, String>();
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);	
		}
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		if (categoryId != null) {
			params.put("category_id", categoryId);
		}
		if (flag != null) {
			params.put("flag", flag);
		}
		params.put("datetime", PriceFormatter.now());			
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
		
	/**
	 * Liking a goods item is sent as a GET to "goods/like?" with goods_id, and with user_id if
	 * someone is signed in.
	 */
	public NetRequest likeGoods(String goodsId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/like?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goodsId);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);	
		}
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Paged list of liked goods. user_id is added only when the session has a user.
	 */
	public NetRequest getLikedGoods(String pageNum, String pageSize, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/likelist?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);	
		}		
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * Comments are selected by goods_id and paged by page_num and page_size.
	 */
	public NetRequest getGoodsComments(String pageNum, String pageSize, String goodsId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/commentlist?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", pageNum);
		params.put("page_size", pageSize);
		params.put("goods_id", goodsId);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		}
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The int arguments become strings by concatenation. order_type is sent only when orderType is
	 * above zero: 0 or a negative value omits it and requests the unfiltered list, while 2 sends
	 * "2".
	 */
	public NetRequest getOrders(int pageNum, int pageSize, int orderType, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("order?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", "" + pageNum);
		params.put("page_size", "" + pageSize);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		}
		params.put("datetime", PriceFormatter.now());
		if (orderType > 0) {
			params.put("order_type", "" + orderType);
		}		
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The article id appears twice, once in the path ("article/7?") and once as the article_id
	 * parameter.
	 */
	public NetRequest getArticle(int articleId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("article/" + articleId + "?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("article_id", articleId + "");
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);	
		}
		params.put("datetime", PriceFormatter.now());			
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
		
	/**
	 * Shares the "goods/brand" endpoint with getBrands but adds "?" and a brand_id parameter to
	 * select one brand.
	 */
	public NetRequest getBrand(int brandId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("goods/brand?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("brand_id", "" + brandId);		
		params.put("datetime", PriceFormatter.now());
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The userId argument is sent under the key "type" and commentState under "flag". Both paging
	 * ints are stringified.
	 */
	public NetRequest getTalentArticles(String userId, int pageNum, int pageSize,
			int commentState, Object tag, ResultCallback callback) {			
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("talent/article?");
		HashMap<String, String> params = new HashMap<String, String>();			
		params.put("type", userId);
		params.put("flag", "" + commentState);
		params.put("page_num", "" + pageNum);
		params.put("page_size", "" + pageSize);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);					
		}
		params.put("datetime", PriceFormatter.now());
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}				
	
	/**
	 * The id goes both into the path ("talent/15?") and into the talent_id parameter. The
	 * signed-in user, if any, is sent separately as user_id.
	 */
	public NetRequest getTalent(String userId, int pageNum, int pageSize, Object tag,
			ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("talent/" + userId + "?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", "" + pageNum);
		params.put("page_size", "" + pageSize);
		if (AppSession.getInstance().getUserInfo() != null) {			
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		}
		params.put("datetime", PriceFormatter.now());	
		params.put("talent_id", userId);
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}
	
	/**
	 * Filtered by article_id only; no user_id is sent, even when someone is signed in.
	 */
	public NetRequest getTalentComments(int pageNum, int pageSize, String articleId,
			Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("talent/commentlist?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", "" + pageNum);
		params.put("page_size", "" + pageSize);
		params.put("article_id", articleId);
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	/**
	 * The int talentId is sent as a string, for example 15 becomes "15".
	 */
	public NetRequest getTalentCollections(int talentId, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("talent/collection?");			
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("talent_id", "" + talentId);
		if (AppSession.getInstance().getUserInfo() != null) {			
			params.put("user_id", "" +  AppSession.getInstance().getUserInfo().userid);
		}
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}
	
	/**
	 * Hits the same "talent/commentlist?" endpoint as getTalentComments, but filters by flag and
	 * user_id instead of by article_id.
	 */
	public NetRequest getTalentCommentsByFlag(int pageNum, int pageSize, int flag, Object tag, ResultCallback callback) {
		ArrayList<String> urlPaths = new ArrayList<String>();
		urlPaths.add("talent/commentlist?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_num", "" + pageNum);
		params.put("page_size", "" + pageSize);
		params.put("flag", "" + flag);
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);		
		}			
		GetNetRequest request = new GetNetRequest(this,
				urlPaths, params, tag,
				callback);
		request.send();
		return request;
	}	
	
	
}
