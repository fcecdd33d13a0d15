/*
 * Runnable run by the NetManager pool that passes its request to processNormal, and does nothing
 * if either reference is null.
 */
package app.net;

public class NetTask implements java.lang.Runnable {
	private NetRequest request = null;
	private NetManager manager = null;
	
	public NetTask(NetManager mg, NetRequest nrq) {
		manager = mg;
		request = nrq;
	}

	@Override
	public void run() {
		if (manager == null || request == null) {
			return;
		}
		manager.processNormal(request);
		
	}

}
