/*
 * User contract; DxBase checks this interface before IPayPlugin when it routes a named call.
 */
package com.mirimex.framework;

public interface IUserPlugin {
	void login(CustomData data);
	boolean isSupportMethod(String methodName);
	Object invokeMethod(String methodName, CustomData data);
}
