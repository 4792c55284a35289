/* Stand-in for the com.game.sdk SDK's request builder (no registry serves it). */
package com.game.sdk.http;

import com.kymjs.rxvolley.client.HttpParams;

import java.util.UUID;

public class HttpParamsBuild {
	private final String authkey = UUID.randomUUID().toString();
	private final HttpParams httpParams = new HttpParams();

	/** POST parameters carrying the JSON and an authkey. */
	public HttpParamsBuild(String json) {
		httpParams.put("data", json);
		httpParams.put("authkey", authkey);
	}

	public String getAuthkey() {
		return authkey;
	}

	public HttpParams getHttpParams() {
		return httpParams;
	}
}
