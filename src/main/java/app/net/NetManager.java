/*
 * Owns the shared HTTP client and a five-thread pool that runs requests in the background.
 * Requests reach submit wrapped in a NetTask. A pool thread then calls processNormal, which hands
 * the client to NetRequest.execute. getInstance creates the executor and the client together on
 * first use, and processNormal recreates the client if it is ever null.
 */
package app.net;

import app.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class NetManager {

	/**
	 * Static and shared by all pool threads; the thread-safe connection manager built below lets
	 * them use it at the same time.
	 */
	private static HttpClient httpClient = null;
	private ExecutorService executor = null;
	private boolean terminated = false;
	private static NetManager instance = null;

	protected NetManager() {
		Logger.info("NetManager constructor!");
	}

	public static NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
			instance.createExecutor();
			httpClient = createHttpClient();

		}
		return instance;
	}

	private int createExecutor() {
		executor = Executors.newFixedThreadPool(5);
		return 0;
	}

	public void processNormal(NetRequest request) {
		Logger.info("processNormal() <-----");

		if (terminated) {
			Logger.error("receive http respons after manager terminated!");
			return;
		}
		if (httpClient == null) {
			httpClient = createHttpClient();
			if (httpClient == null) {
				Logger.error("NetManager [schedule] can not get the mHttpClient");
				return;
			}
		}
		request.execute(httpClient);
		Logger.info("processNormal() ----->");
	}

	/**
	 * Queues the task on the pool; nothing happens if the executor was never created.
	 */
	public void submit(NetTask task) {
		if (executor != null) {
			executor.submit(task);
		}
	}

	/**
	 * Read timeout is 30000 ms, connection timeout 80000 ms and the socket buffer 16384 bytes;
	 * only plain http on port 80 is registered.
	 */
	private static HttpClient createHttpClient() {

		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams
				.setSoTimeout(httpParameters, 30000);
		HttpConnectionParams.setSocketBufferSize(httpParameters,
				16384);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				80000);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));

		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
				httpParameters, schemeRegistry);
		return new DefaultHttpClient(cm, httpParameters);
	}
}
