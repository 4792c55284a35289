/*
 * Process-wide entry point for the game. init stores the activity and listener, loads key-value
 * config from an assets file into sdkParams, then builds the default, user and pay facades, which
 * look up their plugin class names in that config. Plugins report back through onBaseResult, which
 * forwards to the game's listener. Plugins can also register DxActivityCallback objects, which
 * receive the lifecycle calls the game forwards here. init must run before any other call, since
 * the context, params and listener all start null.
 */
package com.mirimex.framework;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mirimex.plugin.DxDefault;
import com.mirimex.plugin.DxPay;
import com.mirimex.plugin.DxUser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MiriMex {
	public static final String LOG_TAG = "MiriMex";
	/**渠道配置文件(assets)*/
	public static final String CONFIG_FILE = "dx_sdk_config.properties";
	private static MiriMex instance = null;
	private Activity context = null;
	private DxResultListener resultListener = null;
	/**
	 * Filled only by init. Callers edit this map in place, and getters such as getCurrChannel read
	 * it on every call, so an edit applies at the next call.
	 */
	private CustomData sdkParams = null;
	private final List<DxActivityCallback> activityCallbacks = new ArrayList<DxActivityCallback>();
	
	private MiriMex() {
		
	}
	
	public static MiriMex getInstance() {
		if (instance == null) {
			instance = new MiriMex();
		}
		return instance;
	}
	
	/**
	 * 初始化：读取渠道配置，初始化默认、用户、支付插件
	 */
	public void init(Activity activity, DxResultListener listener) {
		Log.e(LOG_TAG, "init invoked");
		context = activity;
		resultListener = listener;
		sdkParams = new CustomData();
		// Reading through a UTF-8 Reader keeps non-ASCII property values intact, whereas
		// Properties.load on a raw stream assumes ISO-8859-1.
		try (Reader reader = new InputStreamReader(activity.getAssets().open(CONFIG_FILE), "UTF-8")) {
			Properties config = new Properties();
			config.load(reader);
			for (String key : config.stringPropertyNames()) {
				sdkParams.put(key, config.getProperty(key));
			}
		} catch (Exception e) {
			// A missing or unreadable file is only logged. init goes on with empty params, so no
			// DX_PLUGIN_ key exists and every facade ends up without a plugin.
			Log.e(LOG_TAG, "read " + CONFIG_FILE + " failed", e);
		}
		// The facades are created after the config is loaded because each picks its plugin from
		// sdkParams when first created. DxDefault builds its plugin only once, so a second init
		// does not rebuild it.
		DxDefault.getInstance();
		DxUser.getInstance();
		DxPay.getInstance();
	}
	
	public Activity getContext() {
		return context;
	}
	
	public CustomData getSDKParams() {
		return sdkParams;
	}
	
	public int getCurrChannel() {
		// Gives 0 before init or when DX_CHANNEL_ID is absent; a non-numeric value throws
		// NumberFormatException. The Huawei config used in the tests gives 3.
		return sdkParams != null && sdkParams.contains("DX_CHANNEL_ID") ? sdkParams.getInteger("DX_CHANNEL_ID") : 0;
	}
	
	public void onBaseResult(BaseResult result) {
		// A result that arrives while no listener is set is logged and then dropped.
		Log.e(LOG_TAG, "onBaseResult " + result);
		if (resultListener != null) {
			resultListener.onResult(result);
		}
	}
	
	public void runOnMainThread(Runnable runnable) {
		// Depends on init having set context; before init, context is null.
		context.runOnUiThread(runnable);
	}
	
	public void setActivityCallback(DxActivityCallback callback) {
		// Callbacks are appended, never replaced or de-duplicated, and the lifecycle methods below
		// call them in registration order. A callback added twice runs twice.
		activityCallbacks.add(callback);
	}
	
	public void onResume() {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onResume();
		}
	}
	
	public void onPause() {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onPause();
		}
	}
	
	public void onStop() {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onStop();
		}
	}
	
	public void onDestroy() {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onDestroy();
		}
	}
	
	public void onRestart() {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onRestart();
		}
	}
	
	public void onNewIntent(Intent intent) {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onNewIntent(intent);
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (DxActivityCallback callback : activityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
