/*
 * POST request whose body is the raw value of the param with an empty name. It is constructed
 * through RequestHandler like the other request types.
 */
package app.net;

import java.util.List;
import java.util.Map;

import app.obreno.ResultCallback;

public class PostNetRequest extends RequestHandler implements PostRequest {
	/*
	 * http post request
	 */
	public PostNetRequest(ResponseListener responseListener, List<String> path, Map<String, String> params, Object extra, ResultCallback callback) {
        setListener(responseListener);

        buildPath(path, params);
		this.callback = callback;
		this.setData(extra);
	}
}
