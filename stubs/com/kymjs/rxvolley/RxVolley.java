/*
 * Stand-in for RxVolley (com.kymjs.rxvolley:rxvolley is not served): a real HTTP POST with
 * HttpURLConnection off the main thread, answering on the main thread.
 */
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class RxVolley {
	public static void post(final String url, final HttpParams params, final HttpCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(params.getUrlParams().getBytes(StandardCharsets.UTF_8));
				}
				final int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					main.post(() -> callback.onFailure(code, "HTTP " + code));
					return;
				}
				try (InputStream in = connection.getInputStream()) {
					final String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					main.post(() -> callback.onSuccess(reply));
				}
			} catch (Exception e) {
				main.post(() -> callback.onFailure(-1, e.toString()));
			}
		}).start();
	}
}
