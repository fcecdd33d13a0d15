/*
 * Sends ResultEvents through a DispatchHandler so they are handled on its looper thread. There
 * deliver calls the callback of the originating RequestHandler. Requests of other types, or with
 * no callback, are ignored.
 */
package app.obreno;

import android.os.Message;

import app.net.RequestHandler;

public class ResultDispatcher implements ResultReceiver {

	private DispatchHandler handler;
	
	public ResultDispatcher(DispatchHandler handler) {
		this.handler = handler;
	}
	
	public int post(ResultEvent ret) {
		Message msg = handler.obtainMessage();
		msg.obj = ret;
		handler.sendMessage(msg);
		return 0;
		
	}
	
	@Override
	public void deliver(ResultEvent ret) {

		if (ret.request instanceof RequestHandler) {
			if (((RequestHandler)ret.request).callback != null) {
				((RequestHandler)ret.request).callback.onResult(ret);
			}
		}
		
	}
	
}
