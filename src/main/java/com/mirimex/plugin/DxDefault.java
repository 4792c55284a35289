/*
 * Facade for the type-0 plugin. Each method packs its argument into a fresh CustomData under a
 * fixed key ("userExtraData", "directLogin", "payParams") and calls the plugin by method name. The
 * return value is ignored, so any outcome must come back as a result.
 */
package com.mirimex.plugin;

import com.mirimex.framework.CustomData;
import com.mirimex.framework.PayParams;
import com.mirimex.framework.UserExtraData;

public class DxDefault extends DxBase {
	private static DxDefault instance = null;
	
	private DxDefault() {
		
	}
	
	public static DxDefault getInstance() {
		if (instance == null) {
			instance = new DxDefault();
			// The plugin is built once, on first access. A later config change takes effect only
			// after the static instance is cleared, as the tests' reconfigure does.
			instance.initPlugin(0);
		}
		return instance;
	}
	
	/**
	 * 登录
	 */
	public void login() {
		invokeMethod("login");
	}
	
	/**
	 * 切换账号
	 */
	public void switchAccount() {
		invokeMethod("switchAccount");
	}
	
	/**
	 * 注销
	 */
	public void logout() {
		invokeMethod("logout");
	}
	
	/**
	 * 提交游戏数据
	 */
	public void submitExtraData(UserExtraData userExtraData) {
		CustomData data = new CustomData();
		data.put("userExtraData", userExtraData);
		invokeMethod("submitExtraData", data);
	}
	
	/**
	 * 切换账号登录设置标识
	 */
	public void setDirectLogin(boolean directLogin) {
		CustomData data = new CustomData();
		data.put("directLogin", directLogin);
		invokeMethod("setDirectLogin", data);
	}
	
	/**
	 * 支付
	 */
	public void pay(PayParams payParams) {
		CustomData data = new CustomData();
		data.put("payParams", payParams);
		invokeMethod("pay", data);
	}
}
