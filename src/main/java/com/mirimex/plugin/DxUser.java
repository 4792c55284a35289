/*
 * Routes account actions to the loaded user plugin by method name, or to DxDefault when no plugin
 * was initialized. Every action except login reaches the plugin only if the plugin reports that
 * method. If it does not, the call is dropped with no fallback to DxDefault.
 */
package com.mirimex.plugin;

import com.mirimex.framework.CustomData;
import com.mirimex.framework.UserExtraData;

public class DxUser extends DxBase {
	private static DxUser instance = null;
	
	private DxUser() {
		
	}
	
	public static DxUser getInstance() {
		if (instance == null) {
			instance = new DxUser();
			// This is a lazy, unsynchronized singleton, so initPlugin(1) runs on the first
			// getInstance call only.
			instance.initPlugin(1);
		}
		return instance;
	}
	
	/**
	 * 登录
	 */
	public void login() {
		if (isPluginInited()) {
			invokeMethod("login");
		}
		else {
			DxDefault.getInstance().login();
		}
	}
	
	/**
	 * 切换账号
	 */
	public void switchAccount() {
		if (isPluginInited()) {
			if (isSupportMethod("switchAccount")) {
				invokeMethod("switchAccount");
			}
		}
		else {
			DxDefault.getInstance().switchAccount();
		}
	}
	
	/**
	 * 注销
	 */
	public void logout() {
		if (isPluginInited()) {
			if (isSupportMethod("logout")) {
				invokeMethod("logout");
			}
		}
		else {
			DxDefault.getInstance().logout();
		}
	}
	
	/**
	 * 提交游戏数据
	 */
	public void submitExtraData(UserExtraData userExtraData) {
		if (isPluginInited()) {
			if (isSupportMethod("submitExtraData")) {
				// Arguments travel in a CustomData keyed by name, and the plugin's invokeMethod
				// hands that object to the target method.
				CustomData data = new CustomData();
				data.put("userExtraData", userExtraData);
				invokeMethod("submitExtraData", data);
			}
		}
		else {
			DxDefault.getInstance().submitExtraData(userExtraData);
		}
	}
	
	/**
	 * 切换账号登录设置标识
	 */
	public void setDirectLogin(boolean directLogin) {
		if (isPluginInited()) {
			if (isSupportMethod("setDirectLogin")) {
				CustomData data = new CustomData();
				data.put("directLogin", directLogin);
				invokeMethod("setDirectLogin", data);
			}
		}
		else {
			DxDefault.getInstance().setDirectLogin(directLogin);
		}
	}
}
