package com.qx.starenjoyplus;

import app.net.ApiConfig;
import app.net.IpType;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

// Test helper (a JUnit rule): starts the stand-in shop server and points the app at it through the host file ApiConfig.loadHost reads
public class TestServer extends ExternalResource {

	public ShopServer shop;

	public TestServer start() throws IOException {
		shop = new ShopServer().start();
		pointAt(shop.port());
		return this;
	}

	/**
	 * Stops only the shop. Servers from answering are stopped by their callers.
	 */
	public void stop() {
		shop.stop();
	}

	public static void pointAt(int port) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "kascend/dongtu.kas");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("127.0.0.1:" + port + "/api/api/web/v4").getBytes(StandardCharsets.UTF_8));
		// Reloaded at once so requests made from now on go to this port.
		ApiConfig.getInstance().loadHost(IpType.EXTERN_IP);
	}

	// Points the app at a server that answers every request with this status and body, not the shop's answers.
	public static HttpServer answering(int status, String body) throws IOException {
		// Port 0 lets the system pick a free port, which is read back below for pointAt.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			// The content length is the body's byte count. Closing the exchange ends the reply.
			ex.sendResponseHeaders(status, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		pointAt(server.getAddress().getPort());
		return server;
	}

	@Override
	protected void before() throws IOException {
		start();
	}

	@Override
	protected void after() {
		stop();
	}
}
