/*
 * Callback pair with the same signatures as NetRequest's abstract onSuccess and onError.
 */
package app.net;

public interface ResponseListener {

	abstract public void onSuccess(long roundTripTime, String str, NetRequest req);
	abstract public void onError(long roundTripTime, int errorCode, NetRequest req);

}
