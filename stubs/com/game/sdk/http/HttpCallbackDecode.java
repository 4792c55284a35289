/*
 * Stand-in for the com.game.sdk SDK's reply decoder (no registry serves it): decodes the server's
 * {"code":200,"msg":...,"data":{...}} into the type argument T; no UI.
 */
package com.game.sdk.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallbackDecode<T> extends HttpCallback {
	private static final Gson gson = new Gson();
	private boolean showTs = true;
	private boolean loadingCancel = true;
	private boolean showLoading = true;

	public HttpCallbackDecode(Context context, String authkey) {
	}

	public abstract void onDataSuccess(T data);

	public void onFailure(String code, String msg) {
		Log.e("HttpCallbackDecode", "failure " + code + ": " + msg);
	}

	@Override
	public void onSuccess(String reply) {
		JsonObject result;
		try {
			result = gson.fromJson(reply, JsonObject.class);
		} catch (RuntimeException e) {
			onFailure("-1", "bad reply: " + e);
			return;
		}
		int code = result.get("code").getAsInt();
		if (code != 200) {
			onFailure(String.valueOf(code), result.get("msg").getAsString());
			return;
		}
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		onDataSuccess(gson.<T>fromJson(result.get("data"), type));
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		onFailure(String.valueOf(errorNo), strMsg);
	}

	public void setShowTs(boolean showTs) {
		this.showTs = showTs;
	}

	public void setLoadingCancel(boolean loadingCancel) {
		this.loadingCancel = loadingCancel;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}
}
