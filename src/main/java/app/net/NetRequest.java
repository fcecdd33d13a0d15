/*
 * Base for all HTTP calls. A subclass fills url and params and calls send; execute later builds
 * and runs the request on a NetManager pool thread. The HTTP method and body encoding are chosen
 * by the marker interface the subclass implements, tested in a fixed order. Outcomes are reported
 * through onSuccess with the body text or onError with a numeric code. Both callbacks are called
 * on the thread that runs execute, which leaves errorCode and roundTripTime on the object for
 * them.
 */
package app.net;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;

import app.common.CommonUtils;
import app.log.Logger;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public abstract class NetRequest {

	/**
	 * Code from the latest handleError call; it stays 0 while no error has occurred.
	 */
	public int errorCode = 0;
	/**
	 * Path appended to the base URL for every request type except raw GET.
	 */
	public String url;
	public Object data = null;
	/**
	 * Set just before sending; parseResponse and handleError measure elapsed time from it.
	 */
	long startTime;
	/**
	 * Starts at -1 and is only set once a response or error is handled.
	 */
	long roundTripTime; // 返回接口数据总耗时
	/**
	 * Name/value pairs kept in insertion order. Depending on the request type they become the
	 * query string or the JSON body, and a datetime pair also yields an Authorization header.
	 */
	public List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

	protected NetRequest() {
		roundTripTime = -1;
	}

	/**
	 * Duplicate names are all kept in the list, but JSON bodies keep only the last value for a
	 * name, because JSONObject.put overwrites.
	 */
	public int addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));

		return 0;
	}

	public void setData(Object o) {
		this.data = o;
	}
	
	public Object getData() {
		return data;
	}

	/**
	 * Gives the elapsed time since startTime, or 500 when that is negative or above 60000 ms. For
	 * example, 70000 becomes 500 while 1200 stays 1200.
	 */
	private long clampRoundTrip(long startTime) {
		long rtripTime = System.currentTimeMillis() - startTime;
		if (rtripTime < 0 || rtripTime > 60000L) {
			rtripTime = 500L;
		}

		return rtripTime;
	}

	/**
	 * Returns at once; the request runs later on a pool thread through RequestLauncher.
	 */
	public void send() {
		RequestLauncher.launch(this);
	}

	protected void execute(HttpClient httpClient) {
		// Without a network the user is shown a message and onError gets 503 before any request is
		// built.
		if (!CommonUtils.isNetworkAvailable()) {
			String str = ThisApplication.instance.getString(R.string.pls_connect_internet);
			((ThisApplication) ThisApplication.instance).showMessage(str);
			handleError(503);
			return;
		}
		HttpUriRequest httpRequest = null;
		// Branches are tested in this order, so a class implementing several marker interfaces
		// takes the first match. A class implementing none leaves httpRequest null and ends in
		// error 504.
		if (this instanceof GetRequest) {

			// The query string from CommonUtils is appended directly to base URL plus url; a null
			// or empty result means no query is added.
			String query = CommonUtils.buildQuery(params);
			String baseurl = ApiConfig.getInstance().getBaseUrl() + url;
			if (query == null || query.length() <= 0) {
				query = "";
			}
			Logger.debug("base url = " + baseurl + query);
			httpRequest = new HttpGet(baseurl + query);
			httpRequest.setHeader("Content-Type", "application/json");
			// Only a non-empty datetime param produces a header, and only when makeAuthorization
			// returns non-null.
			for (BasicNameValuePair p : params) {
				if (p.getValue() != null && p.getValue().length() > 0) {
					if (p.getName().equals("datetime")) {
						String header = PriceFormatter.makeAuthorization(p.getValue());
						if (header != null) {
							httpRequest.setHeader("Authorization",
									header);
						}
					}
				}
			}
		} else if (this instanceof RawGetRequest) {
			// Requires at least one param: the first param's value is used as the complete URL,
			// and the base URL is ignored.
			NameValuePair p = params.get(0);
			String strUrl = p.getValue();
			httpRequest = new HttpGet(strUrl);
		}  else if (this instanceof JsonPostRequest) { // post 请求方式
			httpRequest = new HttpPost();
			((HttpPost) httpRequest).setURI(URI.create(ApiConfig.getInstance()
					.getBaseUrl() + url));

			String jsonStr = null;
			JSONObject root = new JSONObject();

			try {
				// 设置编码格式
				httpRequest.setHeader("Content-Type",
						"application/json");

				if (jsonStr == null) {

					try {
						// Every non-empty param is written into the body as a JSON string,
						// datetime included.
						for (BasicNameValuePair p : params) {
							if (p.getValue() != null && p.getValue().length() > 0) {
								String value = p.getValue();
								root.put(p.getName(), value);
								if (p.getName().equals("datetime")) {
									String header = PriceFormatter.makeAuthorization(p
											.getValue());
									if (header != null) {
										httpRequest.setHeader("Authorization",
												header);
									}
								}
							}
						}
						jsonStr = root.toString();
					} catch (Exception ex) {
						// A failure while building the JSON leaves jsonStr null, which the
						// StringEntity constructor rejects with IllegalArgumentException.
						jsonStr = null;
					}
				}

				// 数据编码格式
				StringEntity strentity = new StringEntity(jsonStr, "UTF-8");

				((HttpPost) httpRequest).setEntity(strentity);
			} catch (IllegalArgumentException ex) {
				// A null httpRequest is reported as error 504 after the branches.
				httpRequest = null;
			}
		} else if (this instanceof PostRequest) { // post 请求方式
			httpRequest = new HttpPost();
			((HttpPost) httpRequest).setURI(URI.create(ApiConfig.getInstance()
					.getBaseUrl() + url));

			String jsonStr = null;
			JSONObject root = new JSONObject();
			String key = "";
			HttpEntity strentity = null;
			try {
				// 设置编码格式
				httpRequest.setHeader("Content-Type",
						"application/json");
				if (jsonStr == null) {

					try {
						// The body is not built from the params. It is the verbatim value of the
						// param with an empty name, and datetime only sets headers. Without such a
						// param jsonStr stays null and the request ends in 504.
						for (BasicNameValuePair p : params) {
							if (p.getValue() != null && p.getValue().length() > 0) {
								if (p.getName().equals("datetime")) {
									String header = PriceFormatter.makeAuthorization(p.getValue());
									if (header != null) {
										httpRequest.setHeader("Authorization",
												header);
										httpRequest.setHeader("key", key);
										httpRequest.setHeader("sig", "signature");
									}
								} else if (p.getName().equals("")) {
									jsonStr = p.getValue();
								}
							}
						}
					} catch (Exception ex) {
						// keep whatever body was found before the failure
					}
				}
				// 数据编码格式
				strentity = new StringEntity(jsonStr, "UTF-8");


				((HttpPost) httpRequest).setEntity(strentity);

			} catch (IllegalArgumentException ex) {
				httpRequest = null;
			}
		} else if (this instanceof PutRequest) {
			// A plain PUT sends params only in the query string, with no body and no Content-Type
			// header.
			String query = CommonUtils.buildQuery(params);
			String baseurl = ApiConfig.getInstance().getBaseUrl() + url;
			if (query == null || query.length() <= 0) {
				query = "";
			}
			Logger.debug("base url = " + baseurl + query);
			httpRequest = new HttpPut(baseurl + query);
			for (BasicNameValuePair p : params) {
				if (p.getValue() != null && p.getValue().length() > 0) {
					if (p.getName().equals("datetime")) {
						String header = PriceFormatter.makeAuthorization(p.getValue());
						if (header != null) {
							httpRequest.setHeader("Authorization",
									header);
						}
					}
				}
			}
		} else if (this instanceof JsonPutRequest) {
			httpRequest = new HttpPut();
			((HttpPut) httpRequest).setURI(URI.create(ApiConfig.getInstance()
					.getBaseUrl() + url));

			String jsonStr = null;
			JSONObject root = new JSONObject();

			try {
				// 设置编码格式
				httpRequest.setHeader("Content-Type",
						"application/json");

				if (jsonStr == null) {

					try {
						for (BasicNameValuePair p : params) {
							// Unlike the other JSON branches, empty values are included here; only
							// nulls are skipped.
							if (p.getValue() != null) {
								String value = p.getValue();
								// sex goes into the body as an int and follow as a boolean. A
								// non-numeric sex throws, is caught below, leaves jsonStr null and
								// so ends in 504.
								if (p.getName().equals("sex")) {
									root.put(p.getName(),
											Integer.parseInt(p.getValue()));
								} else if (p.getName().equals("follow")) {
									root.put(p.getName(),
											Boolean.parseBoolean(p.getValue()));
								} else if (p.getName().equals("datetime")) {
									String header = PriceFormatter.makeAuthorization(p
											.getValue());
									if (header != null) {
										httpRequest.setHeader("Authorization",
												header);
										httpRequest.setHeader("key", "");
										httpRequest.setHeader("sig",
												"signature");
									}
									root.put(p.getName(), value);
								} else {
									root.put(p.getName(), value);
								}
							}
						}
						jsonStr = root.toString();
					} catch (Exception ex) {
						jsonStr = null;
					}
				}

				// 数据编码格式
				StringEntity strentity = new StringEntity(jsonStr, "UTF-8");

				((HttpPut) httpRequest).setEntity(strentity);
			} catch (IllegalArgumentException ex) {
				httpRequest = null;
			}
		} else if (this instanceof DeleteRequest) {
			// DELETE carries the params twice, in the query string and as a JSON body, which is
			// why the entity-enclosing DeleteHttpRequest is used.
			String query = CommonUtils.buildQuery(params);
			String baseurl = ApiConfig.getInstance().getBaseUrl() + url;
			if (query == null || query.length() <= 0) {
				query = "";
			}
			Logger.debug("base url = " + baseurl + query);
			httpRequest = new DeleteHttpRequest(this);
			((HttpRequestBase) httpRequest).setURI(URI.create(baseurl + query));
			String jsonStr = null;
			JSONObject root = new JSONObject();
			try {
				// 设置编码格式
				httpRequest.setHeader("Content-Type",
						"application/json");
				if (jsonStr == null) {

					try {
						for (BasicNameValuePair p : params) {
							if (p.getValue() != null && p.getValue().length() > 0) {
								String value = p.getValue();
								root.put(p.getName(), value);
								if (p.getName().equals("datetime")) {
									String header = PriceFormatter.makeAuthorization(p
											.getValue());
									if (header != null) {
										httpRequest.setHeader("Authorization",
												header);
									}
								}
							}
						}
						jsonStr = root.toString();
					} catch (Exception ex) {
						jsonStr = null;
					}
				}
				// 数据编码格式
				StringEntity strentity = new StringEntity(jsonStr, "UTF-8");
				((HttpEntityEnclosingRequestBase) httpRequest)
						.setEntity(strentity);
			} catch (IllegalArgumentException ex) {
				httpRequest = null;
			}
		}

		// Also reached when no branch matched the request type.
		if (httpRequest == null) {
			Logger.error(ApiConfig.getInstance().getBaseUrl()
					+ url + "(request is null, pls check again)");
			handleError(504);
			return;
		}

		startTime = System.currentTimeMillis();
		HttpResponse response = null;

		try {
			response = httpClient.execute(httpRequest);
			int result = response.getStatusLine().getStatusCode();

			// Only 200 counts as success. A 504 status maps to error 501 and any other status to
			// 502, without the body being read.
			if (HttpStatus.SC_OK == result) {

				Logger.debug("schedule OK");
				parseResponse(response);

				if (clampRoundTrip(startTime) > 5000L)	{
				}

			} else if (HttpStatus.SC_GATEWAY_TIMEOUT == result) {
				Logger.error("NetManager [schedule] gateway  time out!");
				handleError(501);
			} else {
				Logger.error(
						"NetManager [schedule] network error! httpresponse="
								+ result);
				handleError(502);
			}
			// Consuming the entity releases the connection back to the pooled connection manager;
			// on success parseResponse has already read it.
			EntityUtils.consumeQuietly(response.getEntity());
		} catch (IOException e) {
			Logger.error("NetManager [schedule] exception caught!");
			Logger.error("the exception is :" + e.toString());
			// Timeouts are classified by text. SocketTimeoutException or ConnectTimeoutException
			// contain Timeout in their toString and give 501; other I/O failures give 503.
			if (e.toString().contains("Timeout")) {
				handleError(501);
			} else {
				handleError(503);
			}

		} catch (IllegalStateException e) {

			Logger.error("NetManager [schedule] System error! IllegalStateException e="
					+ e.toString());
			handleError(504);
		} catch (Exception e) {
			// Any other exception thrown while executing or handling the response is reported as
			// 504.
			Logger.error("NetManager [schedule] System error! Exception e="
					+ e.toString());
			handleError(504);
		}
	}

	/**
	 * Reads the whole body as text, records roundTripTime without clamping and passes the text to
	 * onSuccess; a failed read gives 1001.
	 */
	private void parseResponse(HttpResponse response) {
		Logger.info("NetManager [parseResponse]!");
		HttpEntity entity = response.getEntity();
		String str = null;
		try {
			str = EntityUtils.toString(entity);
			Logger.debug("handleResponse");
			roundTripTime = System.currentTimeMillis() - startTime;

			// handle success
			onSuccess(roundTripTime, str, this);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			handleError(1001);
		} catch (IOException e) {
			e.printStackTrace();
			handleError(1001);
		}
	}

	/**
	 * Stores the code in errorCode and the elapsed time in roundTripTime before calling onError,
	 * so the callback can read both from the request as well.
	 */
	private void handleError(int reqError) {
		Logger.error("handleError <-----");
		roundTripTime = System.currentTimeMillis() - startTime;

		Logger.error("netoperator :" + url + " error id: "
				+ reqError + " roundtriptime: " + roundTripTime);
		errorCode = reqError;
		onError(roundTripTime, errorCode, this);

		Logger.error("handleError ----->");

	}

	/**
	 * Subclasses implement both callbacks, and both run on the thread executing the request.
	 */
	protected abstract void onError(long roundTripTime, int errorCode, NetRequest netRequest);

	protected abstract void onSuccess(long roundTripTime, String str, NetRequest netRequest);

}
