/*
 * Result passed to a ResultReceiver. data and request hold the same request object, so getData
 * returns the request. The fields are package-private, so DispatchHandler reads receiver directly.
 */
package app.obreno;

import app.net.NetRequest;

public class ResultEvent {

	private CacheStatus status = CacheStatus.UNKNOW;
	Object data;
	NetRequest request;
	Object extra;
	ResultReceiver receiver;
	
	public ResultEvent(CacheStatus status, NetRequest request, Object extra, ResultReceiver receiver) {
		this.status = status;
		this.data= request;
		this.request = request;
		this.extra= extra;
		this.receiver = receiver;
	}

	public CacheStatus getStatus() {
		return status;
	}
	
	public Object getData() {
		return data;
	}
	
	public Object getExtra() {
		return extra;
	}
	
}
