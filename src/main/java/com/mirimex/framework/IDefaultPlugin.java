/*
 * Contract for the type-0 plugin, adding account switch, logout and role-data calls to the login
 * and pay it inherits.
 */
package com.mirimex.framework;

/**
 * 默认插件：没有用户、支付插件时也负责登录和支付
 */
public interface IDefaultPlugin extends IUserPlugin, IPayPlugin {
	void switchAccount(CustomData data);
	void logout(CustomData data);
	void submitExtraData(CustomData data);
}
