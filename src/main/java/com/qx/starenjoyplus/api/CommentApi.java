/*
 * Sends comment-related POST requests for product comments, article comments and replies, comment
 * reports and article likes. Each method builds a one-segment path and a map of string parameters.
 * It wraps them, with the caller's tag object and callback, in a JsonPostNetRequest whose response
 * listener is this object, sends it at once and returns the request to the caller. Responses come
 * back through onSuccess and onError, which wrap the body or the error code in a ResultEvent and
 * hand it to the inherited post method.
 */
package com.qx.starenjoyplus.api;

import java.util.ArrayList;
import java.util.HashMap;

import com.qx.starenjoyplus.PriceFormatter;

import app.common.AppSession;
import app.obreno.CacheStatus;
import app.obreno.DispatchHandler;
import app.obreno.ResultCallback;
import app.obreno.ResultDispatcher;
import app.obreno.ResultEvent;
import app.net.JsonPostNetRequest;
import app.net.NetRequest;
import app.net.ResponseListener;

public class CommentApi extends ResultDispatcher implements ResponseListener {
	

    public CommentApi(DispatchHandler dispatcher) {
        super(dispatcher);
    }

	public NetRequest commentOnGoods(String goodsId, String productId, String content,String point, String orderNo,
			 Object data, ResultCallback callback) {
		ArrayList<String> path = new ArrayList<String>();
		path.add("goods/comment");
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The user id is read from the AppSession singleton at call time, and getUserInfo() is
		// dereferenced directly, so this call needs a logged-in session.
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("goods_id",goodsId);
		params.put("product_id",productId);
		params.put("content", content);
		params.put("point",point);
		params.put("order_no", orderNo);
		// This object is passed as the listener, so the response for this request arrives in
		// onSuccess or onError below.
		JsonPostNetRequest request = new JsonPostNetRequest(this, path, params, data,callback);
		request.send();
		return request;

	}
	
	
	
	public NetRequest commentOnArticle(String articleId, String contents,
			String replyCommentId, String replyReplyId, Object tag,ResultCallback callback) {
		ArrayList<String> path = new ArrayList<String>();
		path.add("talent/articlecomment");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("article_id", articleId);
		params.put("contents", contents);
		// Both reply ids are optional and are left out of the map when null, so a top-level
		// article comment sends neither key.
		if (replyCommentId != null) {
			params.put("reply_comment_id", replyCommentId);
		}
		if (replyReplyId != null) {
			params.put("reply_reply_id", replyReplyId);
		}
		JsonPostNetRequest request = new JsonPostNetRequest(this, path, params, tag,callback);
		request.send();
		return request;
	}

	public NetRequest reportComment(String commentID, Object tag,ResultCallback callback) {
		ArrayList<String> path = new ArrayList<String>();
		path.add("talent/commentreport");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		params.put("comment_id", commentID);

		JsonPostNetRequest request = new JsonPostNetRequest(this, path, params, tag,callback);
		request.send();
		return request;
	}

	public NetRequest likeArticle(String articleID, boolean like,
			Object tag,ResultCallback callback) {
		ArrayList<String> path = new ArrayList<String>();
		path.add("article/like?");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("article_id", articleID);
		// Unlike the other calls, the user id is optional here, so a like with no logged-in user
		// is sent without user_id.
		if (AppSession.getInstance().getUserInfo() != null) {
			params.put("user_id", "" + AppSession.getInstance().getUserInfo().userid);
		}
		// String.valueOf turns the flag into "true" or "false".
		params.put("like", String.valueOf(like));
		params.put("datetime", PriceFormatter.now());
		JsonPostNetRequest request = new JsonPostNetRequest(this, path, params, tag, callback);
		request.send();
		return request;
	}

	@Override
	public void onError(long clientRequestID, int errorCode,
			NetRequest netRequest) {
        // A failure is reported with status CACHE_UPDATED_FAILED, and the error code is sent as
        // decimal text, so 500 becomes "500".
        CacheStatus status = CacheStatus.CACHE_UPDATED_FAILED;
        ResultEvent result = new ResultEvent(status, netRequest,""+errorCode,this);
        post(result);
		
	}
	@Override
	public void onSuccess(long clientRequestID, String result,
			NetRequest netRequest) {
        // A success is reported with status CACHE_UPDATED_REACHEND, and the raw response body is
        // passed on unparsed.
        CacheStatus status = CacheStatus.CACHE_UPDATED_REACHEND;
        ResultEvent resultEvent = new ResultEvent(status, netRequest,result,this);
        post(resultEvent);
		
	}

}
