/*
 * Pay contract; DxBase routes calls by name through isSupportMethod and invokeMethod.
 */
package com.mirimex.framework;

public interface IPayPlugin {
	void pay(CustomData data);
	boolean isSupportMethod(String methodName);
	Object invokeMethod(String methodName, CustomData data);
}
