/*
 * Tests the app's network path in Robolectric against the TestServer shop. Each test sends a
 * request through ApiManager's apiClient with a lambda that stores the ResultEvent, and
 * awaitResult pumps the main looper until it arrives. The checks cover the status and extra the
 * app reports for a working server, a closed port, a server that answers 500, and a logged-out
 * article request.
 */
package com.qx.starenjoyplus;

import android.os.Looper;

import app.obreno.CacheStatus;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.Ads;
import com.qx.starenjoyplus.datajson.RspBase;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkPathTest {

	@Rule
	public TestServer server = new TestServer();

	ResultEvent result;

	ResultEvent requestAds() throws InterruptedException {
		// Cleared first, so an event left over from an earlier request is not returned.
		result = null;
		ApiManager.getInstance().apiClient.getLaunchImage(null, event -> result = event);
		return awaitResult();
	}

	ResultEvent awaitResult() throws InterruptedException {
		// Waits at most 400 × 25 ms, about 10 s, and returns null on timeout.
		for (int i = 0; i < 400 && result == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	@Test
	public void launchImageReachesTheServer() throws Exception {
		ResultEvent event = requestAds();
		assertEquals(CacheStatus.CACHE_UPDATED_REACHEND, event.getStatus());
		Ads ads = PriceFormatter.getJsonParser().fromJson((String) event.getExtra(), Ads.class);
		assertEquals(200, ads.code);
		assertEquals("http://127.0.0.1:" + server.shop.port() + "/img/ad1.png", ads.data.get(0).img_url_android);
		assertTrue(ads.data.get(0).start_time.before(new Date()) && ads.data.get(0).stop_time.after(new Date()));
	}

	@Test
	public void launchImageWithNoServerFails() throws Exception {
		int port;
		// Port 0 gets a free port; the socket closes before the request, so nothing listens there.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		TestServer.pointAt(port);
		ResultEvent event = requestAds();
		assertEquals(CacheStatus.CACHE_UPDATED_FAILED, event.getStatus());
		assertEquals("503", event.getExtra());
	}

	// The client keeps two connections per host: each failed reply must give its connection back.
	@Test
	public void serverErrorsFailEveryRequest() throws Exception {
		HttpServer failing = TestServer.answering(500, "{\"code\":500}");
		try {
			for (int i = 0; i < 3; i++) {
				assertEquals("502", requestAds().getExtra());
			}
		} finally {
			// Stopped in finally, so the failing server is closed even when an assertion fails.
			failing.stop(0);
		}
	}

	@Test
	public void articlesLoggedOutAskTheServer() throws Exception {
		ApiManager.getInstance().apiClient.getArticles("1", "10", null, event -> result = event);
		assertEquals(401, PriceFormatter.getJsonParser().fromJson((String) awaitResult().getExtra(), RspBase.class).code);
	}
}
