/* Stand-in for the shop's server (api.appservice.example /api/api/web/v4, v3/user/upload): in-process HTTP on 127.0.0.1, state seeded from seed.json. */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qx.starenjoyplus.datajson.publicuse.MessageItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer implements HttpHandler {

	static final String API = "/api/api/web/v4";
	static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
	public JsonObject db;
	final Map<String, String> codes = new HashMap<>();
	final Map<String, String> pending = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	final Random random = new Random();
	HttpServer http;
	String baseUrl;

	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	public ShopServer start() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		baseUrl = "http://127.0.0.1:" + port();
		try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
			db = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("@HOST@", baseUrl)).getAsJsonObject();
		}
		http.createContext("/", this);
		http.start();
		return this;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized String lastCode(String mobile) {
		return codes.get(mobile);
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery(), type = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] body = ex.getRequestBody().readAllBytes();
		if (path.startsWith("/img/") || uploads.containsKey(path)) {
			reply(ex, 200, path.startsWith("/img/") ? "image/png" : "image/jpeg", uploads.getOrDefault(path, PNG));
			return;
		}
		if (path.startsWith("/html/goods/")) {
			JsonObject g = find("goods", "goods_id", path.replaceAll("\\D", ""));
			StringBuilder sb = new StringBuilder("<html><body>");
			for (JsonElement e : g == null ? new JsonArray() : g.getAsJsonArray("pics")) {
				sb.append("<img src=\"").append(e.getAsString()).append("\"/>");
			}
			reply(ex, g == null ? 404 : 200, "text/html; charset=utf-8", sb.append("</body></html>").toString().getBytes(UTF_8));
			return;
		}
		if (path.startsWith("/html/article/")) {
			JsonObject a = find("articles", "id", path.replaceAll("\\D", ""));
			reply(ex, a == null ? 404 : 200, "text/html; charset=utf-8", ("<html><body>" + str(a, "body") + "</body></html>").getBytes(UTF_8));
			return;
		}
		Map<String, String> p = new HashMap<>();
		JsonObject b = null, out;
		try {
			for (String kv : query == null ? new String[0] : query.split("&")) {
				if (kv.indexOf('=') > 0) {
					p.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1).replace("+", "%2B"), UTF_8));
				}
			}
			if (type != null && type.contains("boundary=")) {
				String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
				for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
					int i = part.indexOf("\r\n\r\n"), n = part.indexOf(" name=\"");
					if (i > 0 && n > 0 && n < i) {
						p.put(part.substring(n + 7, part.indexOf('"', n + 7)), part.substring(i + 4, part.length() - 2));
					}
				}
			} else if (body.length > 0) {
				b = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : b.entrySet()) {
					if (e.getValue().isJsonPrimitive()) {
						p.putIfAbsent(e.getKey(), e.getValue().getAsString());
					}
				}
			}
			out = route(ex.getRequestMethod(), path, p, b);
		} catch (Fail f) {
			out = env(f.code, f.getMessage(), null);
		} catch (RuntimeException e) {
			out = env(400, "参数错误 / bad request: " + e, null);
		}
		reply(ex, out == null ? 404 : 200, "application/json; charset=utf-8", out == null ? new byte[0] : new Gson().toJson(out).getBytes(UTF_8));
	}

	static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	static JsonObject put(JsonObject o, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new Gson().toJsonTree(kv[i + 1]));
		}
		return o;
	}

	static JsonObject env(int code, String message, Object data) {
		return put(new JsonObject(), "code", code, "message", message, "data", data);
	}

	static JsonObject ok(Object data) {
		return env(200, "成功 / success", data);
	}

	static void check(boolean ok, int code, String message) {
		if (!ok) {
			throw new Fail(code, message);
		}
	}

	JsonObject route(String method, String path, Map<String, String> p, JsonObject b) {
		JsonObject u = find("users", "userid", p.get("user_id")), d = new JsonObject();
		if (method.equals("POST") && path.equals("/api/api/web/v3/user/upload")) {
			check(u != null && p.get("file") != null, 400, "上传失败 / upload failed");
			String name = "/upload/" + str(u, "userid") + "-" + nextId() + ".jpg";
			uploads.put(name, p.get("file").getBytes(ISO_8859_1));
			u.addProperty("head_ico", baseUrl + name);
			return env(200, "上传成功 / uploaded", info(u));
		}
		if (!path.startsWith(API)) {
			return null;
		}
		String r = path.substring(API.length()), id = r.substring(r.lastIndexOf('/') + 1);
		switch (method + " " + r.replaceAll("^/(user|goods|article|talent)/\\d+$", "/$1/{id}").replaceAll("^/order/(?!payment$|preorder$)\\w+$", "/order/{id}")) {
		case "GET /home/launchimg":
			return ok(db.get("ads"));
		case "GET /home":
		case "GET /home/home": {
			put(d, "talent", talent(objs(arr("talents")).get(0), u), "banner", map(objs(arr("banners")), x -> pick(x, "id", "name", "type", "goods_id", "title", "img")),
					"article", map(objs(arr("articles")), a -> article(a, u)));
			if (r.equals("/home/home")) {
				return ok(put(d, "articlecat", arr("articlecats"), "groupon", map(filter(objs(arr("goods")), g -> g.has("groupon")), this::groupon)));
			}
			return ok(put(d, "promotion", map(filter(objs(arr("goods")), g -> promo(g) != null), g -> put(item(g, u), "id", promo(g).get("id"), "name", g.get("goods_name"),
					"title", g.get("goods_name"), "discount_price", promo(g).get("price"), "start_time", promo(g).get("start_time"), "end_time", promo(g).get("end_time"), "server_time", now()))));
		}
		case "GET /home/banner": {
			JsonObject bn = need(find("banners", "id", p.get("banner_id")), "活动", "banner");
			return ok(put(pick(bn, "id", "title", "img"), "goods_list", map(goodsByIds(bn.getAsJsonArray("goods")), g -> item(g, u))));
		}
		case "GET /goods": {
			List<JsonObject> l = filter(objs(arr("goods")), g -> p.get("category_id") == null || "0".equals(p.get("category_id")) || p.get("category_id").equals(str(g, "category_id")));
			if (!blank(p.get("flag"))) {
				l.sort(Comparator.comparingInt(g -> -num(g, "1".equals(p.get("flag")) ? "goods_id" : "sell_nums")));
			}
			return ok(map(page(l, p), g -> item(g, u)));
		}
		case "GET /goods/search": {
			String k = String.valueOf(p.get("searchkey")).toLowerCase();
			List<JsonObject> l = filter(objs(arr("goods")), g -> (str(g, "goods_name") + str(g, "keywords") + str(find("brands", "brand_id", str(g, "brand_id")), "brand_name")
					+ str(find("categories", "category_id", str(g, "category_id")), "category_name")).toLowerCase().contains(k));
			if ("1".equals(p.get("sort"))) {
				l.sort(Comparator.comparingInt(g -> num(g, "sell_price")));
			}
			return ok(map(page(l, p), g -> item(g, u)));
		}
		case "GET /goods/{id}":
			return ok(detail(goods(id), u));
		case "GET /goods/category":
			return ok(arr("categories"));
		case "GET /goods/brand":
			if (p.get("brand_id") != null) {
				JsonObject br = need(find("brands", "brand_id", p.get("brand_id")), "品牌", "brand");
				return ok(put(pick(br, "brand_id", "brand_name", "brand_thumb", "brand_detail_logo", "brand_intro", "brand_slogon"),
						"goods_info", map(filter(objs(arr("goods")), g -> str(br, "brand_id").equals(str(g, "brand_id"))), g -> item(g, u))));
			}
			return ok(put(d, "brand", brands(null), "hot", brands("hot"), "recomemnt", brands("recommend")));
		case "GET /goods/like":
			return env(200, toggle(arr(signedIn(u), "like_goods"), goods(p.get("goods_id")).get("goods_id")) ? "已取消喜欢 / unliked" : "已喜欢 / liked", null);
		case "GET /goods/likelist":
			return ok(map(page(goodsByIds(arr(signedIn(u), "like_goods")), p), g -> item(g, u)));
		case "GET /goods/commentlist": {
			JsonObject g = goods(p.get("goods_id"));
			List<JsonObject> l = filter(objs(arr("goods_comments")), c -> str(g, "goods_id").equals(str(c, "goods_id")));
			Collections.reverse(l);
			return ok(map(page(l, p), this::goodsComment));
		}
		case "POST /goods/comment": {
			JsonObject o = order(signedIn(u), p.get("order_no")), line = need(find(o.getAsJsonArray("goods_list"), "product_id", p.get("product_id")), "订单商品", "order goods");
			check(num(o, "order_status") == 5, 400, "订单未完成 / order not completed");
			check(!line.has("commented"), 400, "已评价 / already commented");
			check(!blank(p.get("content")), 400, "请填写评价 / empty comment");
			arr("goods_comments").add(put(pick(line, "goods_id", "product_id"), "user_id", u.get("userid"), "contents", p.get("content"), "point", num(p.get("point")),
					"order_no", p.get("order_no"), "create_time", now()));
			line.addProperty("commented", true);
			return env(200, "评价成功 / comment posted", null);
		}
		case "GET /article":
			return ok(map(page(filter(objs(arr("articles")), a -> arr(signedIn(u), "follows").contains(a.get("talent_id"))), p), a -> article(a, u)));
		case "GET /article/{id}":
			return ok(article(need(find("articles", "id", id), "文章", "article"), u));
		case "GET /article/category":
		case "GET /talent/article": {
			String cat = r.equals("/talent/article") ? p.get("type") : p.get("cat_id"), flag = String.valueOf(p.get("flag"));
			List<JsonObject> l = filter(objs(arr("articles")), a -> blank(cat) || "0".equals(cat) || cat.equals(str(a, "category_id")));
			if (flag.equals("2")) {
				l = filter(l, a -> arr(signedIn(u), "like_articles").contains(a.get("id")));
			}
			l.sort(flag.equals("1") ? Comparator.comparingInt(a -> -num(a, "like_nums")) : Comparator.comparing(a -> str(a, "create_time"), Comparator.reverseOrder()));
			return ok(map(page(l, p), a -> article(a, u)));
		}
		case "POST /article/like": {
			JsonObject a = need(find("articles", "id", p.get("article_id")), "文章", "article");
			boolean like = "true".equals(p.get("like"));
			check(like != arr(signedIn(u), "like_articles").contains(a.get("id")), 400, like ? "已经喜欢过了 / already liked" : "还没有喜欢 / not liked");
			toggle(arr(u, "like_articles"), a.get("id"));
			a.addProperty("like_nums", num(a, "like_nums") + (like ? 1 : -1));
			return env(200, like ? "已喜欢 / liked" : "已取消喜欢 / unliked", null);
		}
		case "GET /talent":
			return ok(map(page(objs(arr("talents")), p), t -> talent(t, u)));
		case "GET /talent/{id}": {
			List<JsonObject> l = filter(objs(arr("articles")), a -> id.equals(str(a, "talent_id")));
			l.sort(Comparator.comparing(a -> str(a, "create_time"), Comparator.reverseOrder()));
			return ok(put(talent(need(find("talents", "talent_id", id), "达人", "talent"), u), "article", map(page(l, p), a -> article(a, u))));
		}
		case "GET /talent/commentlist":
			if (p.get("article_id") != null) {
				need(find("articles", "id", p.get("article_id")), "文章", "article");
				List<JsonObject> l = filter(objs(arr("comments")), c -> p.get("article_id").equals(str(c, "article_id")) && !c.has("reply_comment_id"));
				Collections.reverse(l);
				return ok(map(page(l, p), c -> put(comment(c, false), "comment",
						map(filter(objs(arr("comments")), y -> str(c, "comment_id").equals(str(y, "reply_comment_id"))), y -> comment(y, true)))));
			} else {
				String me = str(signedIn(u), "userid");
				List<JsonObject> l = filter(objs(arr("comments")), c -> "1".equals(p.get("flag")) ? me.equals(str(c, "user_id"))
						: target(c) != null && me.equals(str(target(c), "user_id")) && !me.equals(str(c, "user_id")));
				Collections.reverse(l);
				return ok(map(page(l, p), c -> {
					JsonObject a = find("articles", "id", str(c, "article_id"));
					return put(comment(c, false), "article_title", a.get("title"), "category_id", a.get("category_id"), "talent_name", find("talents", "talent_id", str(a, "talent_id")).get("talent_name"),
							"reply_id", target(c) == null ? -1 : num(c, "reply_comment_id"), "reply_comment", target(c) == null ? null : comment(target(c), false));
				}));
			}
		case "POST /talent/articlecomment": {
			JsonObject a = need(find("articles", "id", p.get("article_id")), "文章", "article");
			check(!blank(p.get("contents")), 400, "请输入评论内容 / empty comment");
			put(d, "comment_id", nextId(), "article_id", a.get("id"), "user_id", signedIn(u).get("userid"), "contents", p.get("contents"), "create_time", now());
			for (String k : new String[] {"reply_comment_id", "reply_reply_id"}) {
				if (p.get(k) != null) {
					d.add(k, need(find("comments", "comment_id", p.get(k)), "评论", "comment").get("comment_id"));
				}
			}
			arr("comments").add(d);
			return env(200, "评论成功 / comment posted", null);
		}
		case "POST /talent/commentreport": {
			JsonPrimitive k = new JsonPrimitive(str(signedIn(u), "userid") + ":" + str(need(find("comments", "comment_id", p.get("comment_id")), "评论", "comment"), "comment_id"));
			check(!arr("reports").contains(k), 400, "已举报 / already reported");
			arr("reports").add(k);
			return env(200, "举报成功 / reported", null);
		}
		case "GET /talent/collection": {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject a : filter(objs(arr("articles")), a -> str(a, "talent_id").equals(p.get("talent_id")))) {
				for (JsonObject g : goodsByIds(a.getAsJsonArray("goods"))) {
					if (!l.contains(g)) {
						l.add(g);
					}
				}
			}
			return ok(map(l, g -> item(g, u)));
		}
		case "GET /user/verifycode": {
			String mobile = String.valueOf(p.get("mobile")), code = String.format("%06d", random.nextInt(1000000));
			check(mobile.matches("1\\d{10}"), 400, "手机号格式不正确 / invalid mobile");
			check(!"2".equals(p.get("flag")) || find("users", "username", mobile) != null, 404, "该手机号未注册 / mobile not registered");
			// The code is only kept in memory here, for checkCode and lastCode to read; nothing is
			// sent to the phone, although the reply says the code was sent.
			codes.put(mobile + "/" + p.get("flag"), code);
			codes.put(mobile, code);
			return env(200, "验证码已发送 / code sent", null);
		}
		case "GET /user/chkcaptcha":
			checkCode(p.get("username"), p.get("flag"), p.get("captcha"));
			return ok(null);
		case "POST /user/create": {
			String mobile = String.valueOf(p.get("username"));
			check(mobile.matches("1\\d{10}"), 400, "手机号格式不正确 / invalid mobile");
			check(find("users", "username", mobile) == null, 409, "该手机号已注册 / mobile already registered");
			checkCode(mobile, "1", p.get("captcha"));
			check(!blank(p.get("password")), 400, "请输入密码 / empty password");
			return env(200, "注册成功 / registered", info(newUser(mobile, p.get("password"))));
		}
		case "GET /user/login": {
			JsonObject w = find("users", "username", p.get("username"));
			check(w != null, 404, "用户不存在 / no such user");
			check(String.valueOf(p.get("password")).equalsIgnoreCase(str(w, "password")), 401, "密码错误 / wrong password");
			return ok(info(w));
		}
		case "GET /user/thirdpartylogin": {
			String openid = p.get("openid");
			JsonPrimitive k = new JsonPrimitive(p.get("flag") + ":" + openid);
			check(!blank(openid) && !"null".equals(openid), 400, "缺少openid / missing openid");
			JsonObject w = filter(objs(arr("users")), x -> arr(x, "openids").contains(k)).stream().findFirst().orElse(null);
			if (w == null) {
				pending.put(openid, p.get("flag"));
			}
			check(w != null, 404, "账号未绑定手机 / account not bound");
			return ok(info(w));
		}
		case "PUT /user/bindmobile": {
			String mobile = String.valueOf(p.get("mobile"));
			check(pending.containsKey(p.get("openid")), 404, "请先第三方登录 / third-party sign-in first");
			checkCode(mobile, "1", p.get("captcha"));
			JsonObject w = find("users", "username", mobile);
			w = w != null ? w : newUser(mobile, null);
			arr(w, "openids").add(pending.remove(p.get("openid")) + ":" + p.get("openid"));
			return env(200, "绑定成功 / bound", info(w));
		}
		case "PUT /user/findpwd": {
			JsonObject w = need(find("users", "username", p.get("username")), "用户", "user");
			checkCode(p.get("username"), "2", p.get("captcha"));
			check(!blank(p.get("password")), 400, "请输入密码 / empty password");
			w.addProperty("password", p.get("password"));
			return env(200, "密码已重置 / password reset", info(w));
		}
		case "GET /user/logout":
			signedIn(u).addProperty("logout_time", now());
			return ok(null);
		case "GET /user/{id}": {
			JsonObject w = find("users", "userid", id);
			check(w != null, 400, "用户不存在 / no such user");
			return ok(info(w));
		}
		case "PUT /user/{id}": {
			JsonObject w = need(find("users", "userid", id), "用户", "user");
			for (String k : new String[] {"nickname", "sex", "birthday"}) {
				if (!blank(p.get(k))) {
					put(w, k, k.equals("sex") ? num(p.get(k)) : p.get(k));
				}
			}
			return env(200, "修改成功 / saved", info(w));
		}
		case "GET /user/address":
			return ok(map(filter(addresses(signedIn(u)), a -> p.get("addressid") == null || p.get("addressid").equals(str(a, "id"))), a -> a));
		case "POST /user/address":
		case "PUT /user/address": {
			JsonArray l = arr(signedIn(u), "addresses");
			JsonObject a = method.equals("PUT") ? need(find(l, "id", p.get("id")), "地址", "address") : put(d, "id", nextId(), "user_id", u.get("userid"), "country", "中国");
			for (String k : new String[] {"accept_name", "mobile", "province", "city", "area", "provinceName", "cityName", "areaName", "address"}) {
				if (p.get(k) != null) {
					a.addProperty(k, p.get(k));
				}
			}
			check(!blank(str(a, "accept_name")) && !blank(str(a, "mobile")) && !blank(str(a, "address")), 400, "请填写完整地址 / incomplete address");
			put(a, "telephone", p.get("telphone"), "freight", num(p.get("freight")), "freepostprice", num(p.get("freepostprice")));
			if (method.equals("POST")) {
				l.add(a);
			}
			setDefault(l, a, "1".equals(p.get("default")));
			return env(200, "保存成功 / saved", a);
		}
		case "DELETE /user/address": {
			JsonArray l = arr(signedIn(u), "addresses");
			JsonObject a = need(find(l, "id", p.get("addressid")), "地址", "address");
			l.remove(a);
			setDefault(l, a, false);
			return env(200, "已删除 / deleted", null);
		}
		case "GET /user/wish":
			return ok(map(objs(arr(signedIn(u), "wishes")), w -> put(item(goods(str(w, "goods_id")), u), "id", w.get("id"))));
		case "PUT /user/wish": {
			JsonObject g = goods(p.get("goods_id"));
			check(find(arr(signedIn(u), "wishes"), "goods_id", str(g, "goods_id")) == null, 400, "已在心愿单中 / already in wish list");
			arr(u, "wishes").add(put(d, "id", nextId(), "goods_id", g.get("goods_id")));
			return env(200, "已加入心愿单 / added to wish list", null);
		}
		case "DELETE /user/wish": {
			JsonArray l = arr(signedIn(u), "wishes");
			l.remove(need(find(l, "id", p.get("wishid")), "心愿", "wish"));
			return env(200, "已删除 / deleted", null);
		}
		case "GET /user/talent":
			return ok(map(filter(objs(arr("articles")), a -> arr(signedIn(u), "follows").contains(a.get("talent_id"))), a -> article(a, u)));
		case "PUT /user/talent": {
			JsonObject t = need(find("talents", "talent_id", p.get("talent_id")), "达人", "talent");
			boolean follow = "true".equals(p.get("follow"));
			check(follow != arr(signedIn(u), "follows").contains(t.get("talent_id")), 400, follow ? "已关注 / already following" : "未关注 / not following");
			toggle(arr(u, "follows"), t.get("talent_id"));
			t.addProperty("follows", num(t, "follows") + (follow ? 1 : -1));
			return env(200, follow ? "关注成功 / followed" : "已取消关注 / unfollowed", null);
		}
		case "POST /user/signin": {
			String today = now().substring(0, 10);
			check(!today.equals(str(signedIn(u), "signin")), 400, "今天已签到 / already signed in today");
			u.addProperty("signin", today);
			points(u, 5, "每日签到 / daily sign-in");
			return env(200, "签到成功，积分+5 / signed in, +5 points", info(u));
		}
		case "GET /user/point":
			return ok(put(d, "point_list", arr(signedIn(u), "points"), "point", u.get("point"), "standard", 100));
		case "GET /user/message":
			return ok(arr(signedIn(u), "messages"));
		case "GET /user/coupon":
			return ok(map(page(objs(coupons(signedIn(u), Double.MAX_VALUE)), p), c -> c));
		case "GET /user/pointranking": {
			List<JsonObject> l = objs(arr("users"));
			l.sort(Comparator.comparingInt(w -> -num(w, "point")));
			return ok(map(l.subList(0, Math.min(10, l.size())), w -> put(pick(w, "head_ico"), "user_id", w.get("userid"), "nick_name", w.get("nickname"), "total_point", w.get("point"))));
		}
		case "GET /user/achievement": {
			List<JsonObject> l = filter(objs(arr("users")), w -> str(signedIn(u), "userid").equals(str(w, "inviter")));
			return ok(put(d, "total", "" + l.size(), "point", 50 * l.size(), "persons", map(l, w -> put(new JsonObject(),
					"mobile", str(w, "username").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "datetime", w.get("invite_time")))));
		}
		case "POST /user/applytalent":
			check(!blank(p.get("apply_reson")) && !blank(p.get("mobile")), 400, "请填写申请信息 / fill in the form");
			check(find("applies", "user_id", str(signedIn(u), "userid")) == null, 400, "已提交过申请 / already applied");
			arr("applies").add(put(pick(b, "weibo", "mobile", "weixin", "apply_reson", "user_id"), "time", now()));
			return env(200, "申请已提交 / application sent", null);
		case "GET /user/cart":
			return ok(map(objs(arr(signedIn(u), "cart")), this::cartItem));
		case "GET /user/cart2": {
			List<JsonObject> l = filter(objs(arr("goods")), g -> find(arr(signedIn(u), "cart"), "goods_id", str(g, "goods_id")) == null);
			l.sort(Comparator.comparingInt(g -> -num(g, "sell_nums")));
			return ok(put(d, "cart", map(objs(arr(u, "cart")), this::cartItem), "recommend", map(l.subList(0, Math.min(4, l.size())), g -> item(g, u))));
		}
		case "POST /user/cart":
		case "PUT /user/cart": {
			JsonObject g = goods(p.get("goods_id")), pr = product(g, p.get("product_id")), row = cartRow(signedIn(u), p);
			int n = num(p.get("num")) + (method.equals("POST") && row != null ? num(row, "num") : 0);
			check(n > 0, 400, "数量错误 / invalid quantity");
			check(n <= num(pr, "store_nums") && n <= num(g, "max_buy"), 400, "库存不足或超过限购 / out of stock or over the limit");
			if (row == null) {
				arr(u, "cart").add(row = put(pick(g, "goods_id"), "product_id", pr.get("product_id")));
			}
			row.addProperty("num", n);
			return env(200, "已加入购物车 / added to cart", null);
		}
		case "DELETE /user/cart":
			arr(signedIn(u), "cart").remove(need(cartRow(u, p), "购物车商品", "cart item"));
			return env(200, "已删除 / deleted", null);
		case "POST /order/preorder": {
			double total = total(lines(b));
			JsonArray cs = coupons(signedIn(u), total);
			return ok(put(d, "address", put(new JsonObject(), "can_use_freight", true, "user_address", addresses(u)),
					"point", put(new JsonObject(), "can_use_point", num(u, "point") > 0, "user_point_as_money", num(u, "point") / 100.0, "user_point", u.get("point")),
					"coupon", put(new JsonObject(), "coupon_use", filter(objs(cs), x -> x.get("avaliable").getAsBoolean()).size(), "coupon", cs)));
		}
		case "POST /order": {
			JsonArray lines = lines(b);
			JsonObject a = need(find(arr(signedIn(u), "addresses"), "id", str(b, "address_id")), "收货地址", "address"), cp = null;
			double total = total(lines), couponDiscount = 0, freight = num(a, "freepostprice") > 0 && total >= num(a, "freepostprice") ? 0 : num(a, "freight");
			int used = (int) Math.round(blank(str(b, "less_money_by_point")) ? 0 : Double.parseDouble(str(b, "less_money_by_point")) * 100);
			if (!blank(str(b, "coupon_id"))) {
				check(need(find(coupons(u, total), "id", str(b, "coupon_id")), "优惠券", "coupon").get("avaliable").getAsBoolean(), 400, "优惠券不可用 / coupon not usable");
				cp = find(arr(u, "coupons"), "id", str(b, "coupon_id"));
				cp.addProperty("is_use", 1);
				couponDiscount = num(cp, "less_money");
			}
			check(used >= 0 && used <= num(u, "point"), 400, "积分不足 / not enough points");
			String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
			for (JsonObject x : objs(lines)) {
				JsonObject g = goods(str(x, "goods_id")), pr = product(g, str(x, "product_id"));
				pr.addProperty("store_nums", num(pr, "store_nums") - num(x, "goods_nums"));
				g.addProperty("sell_nums", num(g, "sell_nums") + num(x, "goods_nums"));
				arr(u, "cart").remove(cartRow(u, Map.of("goods_id", str(x, "goods_id"), "product_id", str(x, "product_id"))));
			}
			if (used > 0) {
				points(u, -used, "订单抵扣 / order " + no);
			}
			arr("orders").add(put(pick(objs(lines).get(0), "goods_id", "goods_name", "goods_img", "product_id"), "order_no", no, "user_id", u.get("userid"), "type", num(str(b, "type")),
					"order_status", 1, "pay_status", 0, "distribution_status", 0, "goods_price", total, "freight", freight, "less_money_by_coupon", couponDiscount, "less_money_by_point", used / 100.0,
					"amount", Math.max(0, total + freight - couponDiscount - used / 100.0), "total_nums", objs(lines).stream().mapToInt(x -> num(x, "goods_nums")).sum(), "create_time", now(),
					"goods_list", lines, "accept_name", a.get("accept_name"), "mobile", a.get("mobile"), "province", a.get("provinceName"), "city", a.get("cityName"), "area", a.get("areaName"),
					"address", a.get("address"), "coupon_id", cp == null ? null : cp.get("id"), "remark", b.get("remark")));
			message(u, MessageItem.TYPE_ORDER, "订单已提交 / order placed", "订单 " + no + " 待付款 / waiting for payment").addProperty("jump", no);
			return env(200, "下单成功 / order placed", put(d, "order_no", no));
		}
		case "GET /order":
			return ok(map(page(filter(orders(signedIn(u)), o -> num(p.get("order_type")) == 0 || num(p.get("order_type")) == state(o)), p), ShopServer::orderOut));
		case "GET /order/{id}":
			return ok(orderOut(order(signedIn(u), id)));
		case "PUT /order/{id}": {
			JsonObject o = order(signedIn(u), id), cp = find(arr(u, "coupons"), "id", str(o, "coupon_id"));
			check("1".equals(p.get("flag")) || "2".equals(p.get("flag")), 400, "不支持的操作 / unsupported flag");
			if ("2".equals(p.get("flag"))) {
				check(state(o) == 2 || state(o) == 3, 400, "订单不能退款 / order cannot be refunded");
				o.addProperty("order_status", 4);
				return env(200, "退款申请已提交 / refund requested", null);
			}
			check(state(o) == 1, 400, "订单不能取消 / order cannot be cancelled");
			o.addProperty("order_status", 3);
			for (JsonObject x : objs(o.getAsJsonArray("goods_list"))) {
				JsonObject pr = product(goods(str(x, "goods_id")), str(x, "product_id"));
				pr.addProperty("store_nums", num(pr, "store_nums") + num(x, "goods_nums"));
			}
			if (cp != null) {
				cp.addProperty("is_use", 0);
			}
			int back = (int) Math.round(o.get("less_money_by_point").getAsDouble() * 100);
			if (back > 0) {
				points(u, back, "订单取消退还 / order " + id + " cancelled");
			}
			return env(200, "订单已取消 / order cancelled", null);
		}
		case "DELETE /order/{id}": {
			JsonObject o = order(signedIn(u), id);
			check(num(o, "order_status") > 2, 400, "订单进行中，不能删除 / order still open");
			arr("orders").remove(o);
			return env(200, "订单已删除 / order deleted", null);
		}
		case "GET /order/payment": {
			JsonObject o = order(signedIn(u), p.get("order_id"));
			check(state(o) == 1, 400, "订单无需支付 / order not payable");
			if ("2".equals(p.get("pay_type"))) {
				put(d, "appid", "wxshopstandin", "partnerid", "1900000109", "prepayid", "wx" + str(o, "order_no"), "noncestr", Long.toHexString(random.nextLong()),
						"timestamp", "" + System.currentTimeMillis() / 1000, "package", "Sign=WXPay");
				// The sign is only the uppercase hex of Java's hashCode of the JSON built so far,
				// and appid and partnerid are fixed strings. A real WeChat Pay signature is
				// computed from these fields with the merchant's key, so a real payment SDK would
				// reject these values.
				return ok(put(d, "sign", Integer.toHexString(d.toString().hashCode()).toUpperCase()));
			}
			return ok(put(d, "out_trade_no", o.get("order_no"), "total_fee", String.format("%.2f", o.get("amount").getAsDouble()), "subject", o.get("goods_name"), "notify_url", baseUrl + "/notify/alipay"));
		}
		default:
			return null;
		}
	}

	synchronized int nextId() {
		int n = num(db, "seq") + 1;
		db.addProperty("seq", n);
		return n;
	}

	static String now() {
		return time(System.currentTimeMillis());
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	static boolean blank(String s) {
		return s == null || s.isEmpty();
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static int num(String s) {
		return blank(s) || s.equals("null") ? 0 : (int) Double.parseDouble(s);
	}

	static int num(JsonObject o, String k) {
		return num(str(o, k));
	}

	static JsonObject pick(JsonObject src, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) {
			if (src != null && src.has(k)) {
				o.add(k, src.get(k));
			}
		}
		return o;
	}

	JsonArray arr(String name) {
		return db.getAsJsonArray(name);
	}

	static JsonArray arr(JsonObject o, String k) {
		if (!o.has(k)) {
			o.add(k, new JsonArray());
		}
		return o.getAsJsonArray(k);
	}

	static List<JsonObject> objs(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) {
			l.add(e.getAsJsonObject());
		}
		return l;
	}

	static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> f) {
		List<JsonObject> r = new ArrayList<>(l);
		r.removeIf(f.negate());
		return r;
	}

	static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
		JsonArray a = new JsonArray();
		for (JsonObject o : l) {
			a.add(f.apply(o));
		}
		return a;
	}

	static List<JsonObject> page(List<JsonObject> l, Map<String, String> p) {
		int n = Math.max(1, num(p.get("page_num"))), s = p.get("page_size") == null ? 100 : num(p.get("page_size"));
		return l.subList(Math.min(l.size(), (n - 1) * s), Math.min(l.size(), n * s));
	}

	static boolean toggle(JsonArray a, JsonElement v) {
		boolean had = a.remove(v);
		if (!had) {
			a.add(v);
		}
		return had;
	}

	static JsonObject find(JsonArray a, String k, String v) {
		return filter(objs(a), o -> v != null && v.equals(str(o, k))).stream().findFirst().orElse(null);
	}

	JsonObject find(String list, String k, String v) {
		return find(arr(list), k, v);
	}

	static JsonObject need(JsonObject o, String zh, String en) {
		check(o != null, 404, zh + "不存在 / " + en + " not found");
		return o;
	}

	static JsonObject signedIn(JsonObject u) {
		check(u != null, 401, "请先登录 / please log in");
		return u;
	}

	void checkCode(String mobile, String flag, String code) {
		check(code != null && code.equals(codes.get(mobile + "/" + flag)), 400, "验证码错误 / wrong verification code");
	}

	JsonObject goods(String id) {
		return need(find("goods", "goods_id", id), "商品", "goods");
	}

	List<JsonObject> goodsByIds(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) {
			l.add(goods(e.getAsString()));
		}
		return l;
	}

	static JsonObject product(JsonObject g, String id) {
		return need(find(g.getAsJsonArray("goods_products"), "product_id", id), "商品规格", "product");
	}

	static JsonObject promo(JsonObject g) {
		JsonObject pr = g.getAsJsonObject("promotion");
		String t = now();
		return pr != null && t.compareTo(str(pr, "start_time")) >= 0 && t.compareTo(str(pr, "end_time")) <= 0 ? pr : null;
	}

	static int stock(JsonObject g) {
		return objs(g.getAsJsonArray("goods_products")).stream().mapToInt(x -> num(x, "store_nums")).sum();
	}

	JsonObject item(JsonObject g, JsonObject u) {
		JsonObject o = put(pick(g, "goods_id", "goods_name", "goods_img", "sell_price", "market_price", "max_buy", "type", "keywords", "sell_nums"), "img", g.get("goods_img"),
				"good_url", g.get("goods_img"), "goods_content", g.get("goods_intro"), "store_nums", stock(g), "groupon", g.has("groupon") ? groupon(g) : null,
				"is_userlike", u != null && arr(u, "like_goods").contains(g.get("goods_id"))), pr = promo(g);
		return pr == null ? o : put(o, "promotion_id", pr.get("id"), "promotion_price", pr.get("price"), "promotion_start_time", pr.get("start_time"), "promotion_end_time", pr.get("end_time"));
	}

	JsonObject groupon(JsonObject g) {
		JsonObject o = g.getAsJsonObject("groupon").deepCopy();
		return put(o, "goods_id", g.get("goods_id"), "img", g.get("goods_img"), "name", g.get("goods_name"), "title", g.get("goods_name"), "keywords", g.get("keywords"),
				"sell_price", g.get("sell_price"), "discount_price", o.get("groupon_price"), "store_nums", stock(g), "server_time", now());
	}

	JsonObject detail(JsonObject g, JsonObject u) {
		List<JsonObject> cs = filter(objs(arr("goods_comments")), x -> str(g, "goods_id").equals(str(x, "goods_id")));
		return put(put(item(g, u), "standard", 100, "content", baseUrl + "/html/goods/" + str(g, "goods_id") + ".html", "server_time", now()),
				"brand", pick(find("brands", "brand_id", str(g, "brand_id")), "brand_id", "brand_name", "brand_thumb"),
				"comment", put(new JsonObject(), "num", cs.size(), "comment", cs.isEmpty() ? null : goodsComment(cs.get(cs.size() - 1))),
				"recommend", map(filter(objs(arr("goods")), x -> x != g && str(g, "category_id").equals(str(x, "category_id"))), x -> item(x, u)),
				"goods_intro", g.get("goods_intro"), "point", g.get("point"), "goods_images", g.get("goods_images"), "goods_products", g.get("goods_products"),
				"goods_params", g.get("goods_params"), "goods_guide", g.get("goods_guide"));
	}

	JsonObject goodsComment(JsonObject c) {
		JsonObject w = find("users", "userid", str(c, "user_id"));
		return put(pick(c, "contents", "create_time", "point"), "comment_time", c.get("create_time"), "nick_name", w.get("nickname"), "head_ico", w.get("head_ico"));
	}

	JsonObject talent(JsonObject t, JsonObject u) {
		return put(pick(t, "talent_id", "talent_name", "head_img", "slogan", "country", "follows"), "id", t.get("talent_id"),
				"follow_me", u != null && arr(u, "follows").contains(t.get("talent_id")) ? 1 : 0);
	}

	JsonArray brands(String flag) {
		return map(filter(objs(arr("brands")), x -> flag == null || x.has(flag)), x -> pick(x, "brand_id", "brand_name", "brand_thumb"));
	}

	JsonObject article(JsonObject a, JsonObject u) {
		JsonObject t = find("talents", "talent_id", str(a, "talent_id"));
		JsonArray gi = map(goodsByIds(a.getAsJsonArray("goods")), g -> item(g, u)), cs = map(filter(objs(arr("comments")), c -> str(a, "id").equals(str(c, "article_id"))), c -> comment(c, true));
		return put(pick(a, "id", "title", "category_id", "talent_id", "img", "content", "create_time", "like_nums", "share_nums"), "article_img", a.get("img"),
				"talent_name", t.get("talent_name"), "talent_img", t.get("head_img"), "head_img", t.get("head_img"), "slogan", t.get("slogan"), "talent_slogan", t.get("slogan"),
				"follows", t.get("follows"), "follow", u != null && arr(u, "follows").contains(t.get("talent_id")) ? 1 : 0,
				"like_me", u != null && arr(u, "like_articles").contains(a.get("id")) ? 1 : 0, "goods_info", gi, "goods", gi.isEmpty() ? null : gi.get(0),
				"comment", cs, "comment_nums", cs.size(), "body", baseUrl + "/html/article/" + str(a, "id") + ".html");
	}

	JsonObject target(JsonObject c) {
		return find("comments", "comment_id", str(c, c.has("reply_reply_id") ? "reply_reply_id" : "reply_comment_id"));
	}

	JsonObject comment(JsonObject c, boolean deep) {
		JsonObject w = find("users", "userid", str(c, "user_id")), o = put(pick(c, "comment_id", "contents", "create_time", "user_id"), "comment_time", c.get("create_time"),
				"nick_name", w.get("nickname"), "head_ico", w.get("head_ico"));
		return deep && target(c) != null ? put(o, "reply_id", c.get("reply_comment_id"), "reply_comment", comment(target(c), false)) : o;
	}

	JsonObject newUser(String mobile, String password) {
		int id = nextId();
		JsonObject w = put(new JsonObject(), "userid", id, "username", mobile, "password", password, "nickname", "用户" + mobile.substring(7), "sex", 0, "level", 1, "point", 0,
				"invite_code", "SE" + id, "head_ico", baseUrl + "/img/avatar.png");
		for (JsonObject c : objs(arr("coupons"))) {
			arr(w, "coupons").add(put(pick(c, "type", "less_money", "start_money"), "id", nextId(), "start_time", now(),
					"end_time", time(System.currentTimeMillis() + num(c, "days") * 86400000L), "is_use", 0, "create_time", now()));
		}
		arr("users").add(w);
		message(w, 1, "欢迎 / Welcome", "注册成功，新人优惠券已发放 / welcome coupons added");
		return w;
	}

	JsonObject info(JsonObject u) {
		JsonObject c = new JsonObject();
		String[] keys = {"", "unpay", "undelivery", "unreceive", "unfinish"};
		for (int i = 1; i < keys.length; i++) {
			final int s = i;
			c.addProperty(keys[i], filter(orders(u), x -> state(x) == s).size());
		}
		return put(pick(u, "userid", "username", "nickname", "head_ico", "sex", "birthday", "invite_code", "level", "point"), "order", c,
				"cart_num", objs(arr(u, "cart")).stream().mapToInt(x -> num(x, "num")).sum(),
				"cupon", filter(objs(coupons(u, Double.MAX_VALUE)), x -> x.get("avaliable").getAsBoolean()).size(), "wish_order", arr(u, "wishes").size(),
				"goodslike", arr(u, "like_goods").size(), "follows", arr(u, "follows").size(), "likes", arr(u, "like_articles").size());
	}

	void points(JsonObject u, int value, String intro) {
		u.addProperty("point", num(u, "point") + value);
		arr(u, "points").asList().add(0, put(new JsonObject(), "datetime", now(), "value", value, "intro", intro));
		message(u, MessageItem.TYPE_POINTSADDED, "积分变动 / points", intro + " " + value);
	}

	JsonObject message(JsonObject u, int type, String title, String content) {
		JsonObject m = put(new JsonObject(), "id", nextId(), "type", type, "title", title, "content", content, "jump", "", "time", now());
		arr(u, "messages").asList().add(0, m);
		return m;
	}

	JsonArray coupons(JsonObject u, double total) {
		String t = now();
		return map(objs(arr(u, "coupons")), c -> put(c.deepCopy(), "expire", t.compareTo(str(c, "end_time")) > 0 ? 1 : 0, "avaliable", t.compareTo(str(c, "end_time")) <= 0
				&& num(c, "is_use") == 0 && t.compareTo(str(c, "start_time")) >= 0 && total >= num(c, "start_money")));
	}

	static List<JsonObject> addresses(JsonObject u) {
		List<JsonObject> l = objs(arr(u, "addresses"));
		l.sort(Comparator.comparingInt(x -> -num(x, "default")));
		return l;
	}

	static void setDefault(JsonArray l, JsonObject a, boolean on) {
		for (JsonObject x : objs(l)) {
			if (on) {
				x.addProperty("default", 0);
			}
		}
		a.addProperty("default", on ? 1 : 0);
		if (!l.isEmpty() && filter(objs(l), x -> num(x, "default") == 1).isEmpty()) {
			l.get(0).getAsJsonObject().addProperty("default", 1);
		}
	}

	JsonObject cartRow(JsonObject u, Map<String, String> p) {
		return filter(objs(arr(u, "cart")), r -> str(r, "goods_id").equals(p.get("goods_id")) && str(r, "product_id").equals(p.get("product_id"))).stream().findFirst().orElse(null);
	}

	JsonObject cartItem(JsonObject r) {
		JsonObject g = goods(str(r, "goods_id")), pr = product(g, str(r, "product_id"));
		return put(item(g, null), "name", g.get("goods_name"), "product_id", pr.get("product_id"), "product_spec", pr.get("product_spec"), "sell_price", pr.get("sell_price"),
				"market_price", pr.get("market_price"), "store_nums", pr.get("store_nums"), "num", r.get("num"), "is_del", 0, "server_time", now());
	}

	JsonArray lines(JsonObject b) {
		check(b != null && b.has("goods_list") && !b.getAsJsonArray("goods_list").isEmpty(), 400, "请选择商品 / no goods");
		return map(objs(b.getAsJsonArray("goods_list")), x -> {
			JsonObject g = goods(str(x, "goods_id")), pr = product(g, str(x, "product_id")), promo = promo(g);
			int n = num(x, "goods_nums"), unit = promo != null ? num(promo, "price") : num(pr, "sell_price");
			check(n > 0 && n <= num(pr, "store_nums"), 400, "库存不足 / out of stock: " + str(g, "goods_name"));
			return put(pick(g, "goods_id", "goods_name", "goods_img"), "product_id", pr.get("product_id"), "product_spec", pr.get("product_spec"), "sell_price", unit,
					"goods_price", unit, "goods_nums", n, "promotion_id", promo == null ? null : promo.get("id"), "promotion_price", promo == null ? null : promo.get("price"));
		});
	}

	static double total(JsonArray lines) {
		return objs(lines).stream().mapToDouble(x -> num(x, "sell_price") * num(x, "goods_nums")).sum();
	}

	List<JsonObject> orders(JsonObject u) {
		List<JsonObject> l = filter(objs(arr("orders")), o -> str(u, "userid").equals(str(o, "user_id")));
		Collections.reverse(l);
		return l;
	}

	JsonObject order(JsonObject u, String no) {
		return need(find(map(orders(u), o -> o), "order_no", no), "订单", "order");
	}

	static int state(JsonObject o) {
		int s = num(o, "order_status"), pay = num(o, "pay_status");
		if (s == 1 && pay == 0) {
			return 1;
		}
		if (s == 2 && pay == 1) {
			return num(o, "distribution_status") == 1 ? 3 : 2;
		}
		return s == 5 && orderOut(o).get("need_comment").getAsBoolean() ? 4 : 0;
	}

	static JsonObject orderOut(JsonObject o) {
		return put(o.deepCopy(), "need_comment", num(o, "order_status") == 5 && objs(o.getAsJsonArray("goods_list")).stream().anyMatch(l -> !l.has("commented")));
	}
}
