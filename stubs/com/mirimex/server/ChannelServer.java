/*
 * Stand-in for the channel's server (a game's server, not rebuilt): a small HTTP server on
 * loopback, started where DX_SDK_TEST_URL points, answering the SDK's third-party login, channel
 * order and order query posts. Order query is billing: unpaid unless a test's own call sets
 * queryStatus.
 */
package com.mirimex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChannelServer {
	/** Status of a new channel order; "1" sends the game to the SDK's pay; a test may set it. */
	public static volatile String orderStatus = "0";
	/** Status of an order query: unpaid ("0") unless a test sets "1" (paid) or "2" (pending). */
	public static volatile String queryStatus = "0";
	/** Each request received, as its path, a space and its JSON. */
	public static final List<String> requests = new CopyOnWriteArrayList<>();
	private static final Map<String, String> members = new ConcurrentHashMap<>();
	private static HttpServer server = null;

	public static synchronized void start(String baseUrl) throws IOException {
		if (server != null) {
			return;
		}
		URI uri = URI.create(baseUrl);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), ChannelServer::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		JsonObject reply = new JsonObject();
		try {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			if (form.get("data") == null || form.get("authkey") == null) {
				throw new IllegalArgumentException("data and authkey are required");
			}
			String path = exchange.getRequestURI().getPath();
			requests.add(path + " " + form.get("data"));
			reply.add("data", answer(path, JsonParser.parseString(form.get("data")).getAsJsonObject()));
			reply.addProperty("code", 200);
			reply.addProperty("msg", "ok");
		} catch (RuntimeException e) {
			reply.addProperty("code", 400);
			reply.addProperty("msg", e.toString());
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static JsonObject answer(String path, JsonObject request) {
		JsonObject data = new JsonObject();
		if (path.endsWith("/user/thirdlogin")) {
			String member = request.get("openid").getAsString() + "|" + request.get("userfrom").getAsString();
			data.addProperty("mem_id", members.computeIfAbsent(member, key -> String.valueOf(10000 + members.size() + 1)));
			data.addProperty("cp_user_token", UUID.randomUUID().toString());
			for (String field : new String[] {"openid", "nickname", "sex", "city", "province", "country", "year"}) {
				data.add(field, request.get(field));
			}
			data.add("portrait", request.get("head_img"));
		} else if (path.endsWith("/pay/channelorder")) {
			String signData = JsonParser.parseString(request.get("channel_data").getAsString()).getAsJsonObject().get("sign_data").getAsString();
			JsonObject orderData = new JsonObject();
			orderData.addProperty("sign_data", sha256(signData));
			data.addProperty("hd_order_id", UUID.randomUUID().toString());
			data.addProperty("hd_order_data", orderData.toString());
			data.addProperty("status", orderStatus);
		} else if (path.endsWith("/pay/channelquery")) {
			data.addProperty("status", queryStatus);
		} else {
			throw new IllegalArgumentException("no such address: " + path);
		}
		return data;
	}

	private static String sha256(String text) {
		try {
			return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
