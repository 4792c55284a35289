/* Stand-in for RxVolley's HttpParams (not served): form parameters of a POST. */
package com.kymjs.rxvolley.client;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpParams {
	private final StringBuilder urlParams = new StringBuilder();

	public void put(String key, String value) {
		urlParams.append(urlParams.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
				.append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	public String getUrlParams() {
		return urlParams.toString();
	}
}
