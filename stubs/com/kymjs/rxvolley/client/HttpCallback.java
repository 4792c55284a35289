/* Stand-in for RxVolley's HttpCallback (not served). */
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {
	public void onSuccess(String t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}
}
