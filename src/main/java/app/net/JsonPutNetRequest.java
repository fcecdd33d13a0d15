/*
 * PUT request whose params go into a JSON body, with sex sent as an int and follow as a boolean.
 * It is constructed like the other request types.
 */
package app.net;

import java.util.List;
import java.util.Map;

import app.obreno.ResultCallback;

public class JsonPutNetRequest extends RequestHandler implements JsonPutRequest {
	/*
	 * http json put request
	 */

	public JsonPutNetRequest(ResponseListener responseListener, List<String> path, Map<String, String> params, Object extra, ResultCallback callback) {
        setListener(responseListener);

        buildPath(path, params);
		this.callback = callback;
		this.setData(extra);
	}
}
