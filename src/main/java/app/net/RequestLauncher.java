/*
 * Wraps a request in a NetTask and queues it on NetManager's pool; prepareRequest has an empty
 * body.
 */
package app.net;

public class RequestLauncher {

	protected static void launch(NetRequest request){
		prepareRequest(request);
		NetManager.getInstance().submit(new NetTask(NetManager.getInstance(), request));

	}

	static void prepareRequest(NetRequest mrequest) {
	}

}
