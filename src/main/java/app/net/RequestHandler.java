/*
 * A network request that builds its URL path and parameters, is handed to RequestLauncher for
 * scheduling, and forwards success and error results to its ResponseListener.
 */
package app.net;

import app.log.Logger;
import app.obreno.ResultCallback;

import java.util.List;
import java.util.Map;

public abstract class RequestHandler extends NetRequest {

	public ResponseListener listener;

	/**
	 * schedule this task to execute a request
	 */
	public void register() {
		RequestLauncher.launch(this);
	}

	public ResultCallback callback;

	/**
	 * Joins segments with a leading slash each, so ["user","42"] gives "/user/42". A null path is
	 * logged and leaves url empty. Each map entry goes through addParam. The previous url is
	 * always replaced.
	 */
	public void buildPath(List<String> path, Map<String, String> params) {

		String url = "";
		if (path == null) {
			Logger.debug("fetal, path is null");
		} else {
			for (String fraction : path) {
				url += "/" + fraction;
			}
		}

		if (params != null) {
			for (String param : params.keySet()) {
				addParam(param, params.get(param));
			}
		}

		this.url = url;
	}

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSuccess(long reqId, String content, NetRequest request) {
		Logger.debug("handleResponse");
		// The listener must be set before a response arrives, or this call throws
		// NullPointerException.
		listener.onSuccess(reqId, content, request);
	}

	@Override
	protected void onError(long reqId, int error, NetRequest request) {
		Logger.debug("roundTripReport");
		listener.onError(reqId, error, request);
	}

}
