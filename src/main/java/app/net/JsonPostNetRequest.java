/*
 * POST request whose non-empty params are sent as a JSON object body. The constructor passes the
 * listener, path and params to RequestHandler, then stores the callback and extra data.
 */
package app.net;

import java.util.List;
import java.util.Map;

import app.obreno.ResultCallback;

public class JsonPostNetRequest extends RequestHandler implements JsonPostRequest {
	/*
	 * http json post request
	 */
	public JsonPostNetRequest(ResponseListener responseListener, List<String> path, Map<String, String> params, Object extra, ResultCallback callback) {
        setListener(responseListener);

        buildPath(path, params);
		this.callback = callback;
		this.setData(extra);
	}
}
