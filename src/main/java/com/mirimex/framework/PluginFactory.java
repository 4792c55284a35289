/*
 * Turns the DX_PLUGIN_<type> config value into a plugin by loading the named class and calling its
 * public no-argument constructor. The name is read from MiriMex's params on each call, so a
 * removed key affects the next facade that asks.
 */
package com.mirimex.framework;

import android.text.TextUtils;
import android.util.Log;

/**
 * 按渠道配置的 DX_PLUGIN_&lt;类型&gt; 创建插件：0 默认、1 用户、2 支付
 */
public class PluginFactory {
	public static final String LOG_TAG = "PluginFactory";
	private static final PluginFactory instance = new PluginFactory();
	
	private PluginFactory() {
		
	}
	
	public static PluginFactory getInstance() {
		return instance;
	}
	
	private String getPluginName(int type) {
		CustomData params = MiriMex.getInstance().getSDKParams();
		return params == null ? null : params.getString("DX_PLUGIN_" + type);
	}
	
	public boolean isLoadedPlugin(int type) {
		return !TextUtils.isEmpty(getPluginName(type));
	}
	
	/**
	 * Gives null both when the key is absent or empty and when loading fails. Only a failure is
	 * logged.
	 */
	public Object initPlugin(int type) {
		if (!isLoadedPlugin(type)) {
			return null;
		}
		try {
			return Class.forName(getPluginName(type)).getConstructor().newInstance();
		} catch (Exception e) {
			Log.e(LOG_TAG, "initPlugin " + type + " failed", e);
			return null;
		}
	}
}
