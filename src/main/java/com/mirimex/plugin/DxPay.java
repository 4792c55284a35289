/*
 * Forwards a pay request to the loaded pay plugin, with the parameters wrapped in a CustomData
 * under payParams. If the plugin was not initialized, it goes to DxDefault instead.
 */
package com.mirimex.plugin;

import com.mirimex.framework.CustomData;
import com.mirimex.framework.PayParams;

public class DxPay extends DxBase {
	private static DxPay instance = null;
	
	private DxPay() {
		
	}
	
	public static DxPay getInstance() {
		if (instance == null) {
			instance = new DxPay();
			// initPlugin(2) runs once, on the first access only.
			instance.initPlugin(2);
		}
		return instance;
	}
	
	/**
	 * 支付
	 * @param payParams
	 */
	public void pay(PayParams payParams) {
		if (isPluginInited()) {
			CustomData data = new CustomData();
			data.put("payParams", payParams);
			invokeMethod("pay", data);
		}
		else {
			DxDefault.getInstance().pay(payParams);
		}
	}
}
