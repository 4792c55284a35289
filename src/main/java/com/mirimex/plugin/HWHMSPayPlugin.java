/*
 * Turns a framework pay request into an HMSAgent PayReq and starts payment through HWHMSManager.
 * With plugin 0 loaded, pay builds a sign string and hands it to DxDefault's getOrderId. Otherwise
 * pay calls payCustom, which fills the PayReq from SDK parameters plus pass-through data and
 * submits it. The framework calls these public methods by name, each taking one CustomData.
 */
package com.mirimex.plugin;

import android.util.Log;

import com.mirimex.framework.BaseResult;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.IPayPlugin;
import com.mirimex.framework.PayParams;
import com.mirimex.framework.PluginFactory;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.lang.reflect.Method;
import java.util.Locale;

public class HWHMSPayPlugin implements IPayPlugin {
	public static final String LOG_TAG = "HWHMSPayPlugin";
	
	public HWHMSPayPlugin() {
		Log.e(LOG_TAG, "init invoked");
	}
	
	/**
	 * Missing merchant, app-id and merchant-name keys become empty strings, and country and
	 * currency default to CN and CNY. payCustom always overwrites extReserved, and overwrites sign
	 * only when hd_order_data is present.
	 */
	private PayReq getSourcePayReq(PayParams payParams) {
		PayReq payReq = new PayReq();
		CustomData developInfo = MiriMex.getInstance().getSDKParams();
		payReq.productName = payParams.getProductName();
		payReq.productDesc = payParams.getProductDesc();
		payReq.merchantId = developInfo.contains("HWHMS_MERCHANT_ID") ? developInfo.getString("HWHMS_MERCHANT_ID") : "";
		payReq.applicationID = developInfo.contains("HWHMS_APP_ID") ? developInfo.getString("HWHMS_APP_ID") : "";
		// Locale.US keeps the decimal separator a dot; for example, a price of 6.0f becomes
		// "6.00".
		payReq.amount = String.format(Locale.US, "%.2f", payParams.getPrice());
		payReq.requestId = payParams.getOrderId();
		payReq.country = developInfo.contains("HWHMS_COUNTRY") ? developInfo.getString("HWHMS_COUNTRY") : "CN";
		payReq.currency = developInfo.contains("HWHMS_CURRENCY") ? developInfo.getString("HWHMS_CURRENCY") : "CNY";
		payReq.sdkChannel = 3;
		payReq.urlVer = "2";
		payReq.merchantName = developInfo.contains("HWHMS_MERCHANT_NAME") ? developInfo.getString("HWHMS_MERCHANT_NAME") : "";
		payReq.serviceCatalog = "X6";
		payReq.extReserved = "extReserved";
		payReq.sign = "sign";
		return payReq;
	}
	
	public void payCustom(CustomData data) {
		Log.e(LOG_TAG, "payCustom invoked");
		CustomData developInfo = MiriMex.getInstance().getSDKParams();
		// Reports status 4 when the data, its payParams entry or the SDK parameters are missing.
		if (data != null && data.contains("payParams") && developInfo != null) {
			Log.e(LOG_TAG, "customData:" + data.toString());
			PayParams payParams = (PayParams) data.get("payParams");
			PayReq payReq = getSourcePayReq(payParams);
			//华为游戏支付回调extReserved字段透传
			CustomData extData = new CustomData();
			// extReserved ends up as JSON holding only whichever of agentgame and hd_order_id are
			// present.
			if (data.contains("agentgame")) {
				extData.put("agentgame", data.getString("agentgame"));
			}
			if (data.contains("hd_order_id")) {
				extData.put("hd_order_id", data.getString("hd_order_id"));
			}
			payReq.extReserved = extData.toJSONString();
			// When order data is present, its sign_data entry replaces the fixed sign.
			if (data.getJSONObject("hd_order_data") != null) {
				payReq.sign = data.getJSONObject("hd_order_data").optString("sign_data");
			}
			HWHMSManager.getInstance().pay(payReq);
		}
		else {
			Log.e(LOG_TAG, "payCustom params error");
			MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 4, "参数错误"));
		}
	}
	
	/**
	 * Test mode is on only when DX_SDK_TEST_PAY is exactly "1". It then overwrites the caller's
	 * PayParams in place, with price 1.0 and exchange rate 10 unless test values are configured.
	 */
	private void checkPayTest(PayParams payParams) {
		CustomData developInfo = MiriMex.getInstance().getSDKParams();
		boolean enablePayTest = false;
		if (payParams != null) {
			if (developInfo != null && developInfo.contains("DX_SDK_TEST_PAY")) {
				enablePayTest = "1".equals(developInfo.getString("DX_SDK_TEST_PAY"));
			}
			if (enablePayTest) {
				payParams.setPrice(developInfo.contains("DX_SDK_TEST_PRICE") ? developInfo.getFloat("DX_SDK_TEST_PRICE"): 1.0f);
				payParams.setExchangeRate(developInfo.contains("DX_SDK_TEST_EXCHANGE_RATE") ? developInfo.getInteger("DX_SDK_TEST_EXCHANGE_RATE"): 10);
				Log.e(LOG_TAG, "test payParams:" + payParams.toString());
			}
		}
	}

	@Override
	public void pay(CustomData data) {
		Log.e(LOG_TAG, "pay invoked");
		if (data != null && data.contains("payParams")) {
			PayParams payParams = (PayParams) data.get("payParams");
			Log.e(LOG_TAG, "payParams:" + payParams.toString());
			checkPayTest(payParams);
			if (PluginFactory.getInstance().isLoadedPlugin(0)) {
				CustomData optData = new CustomData();
				// The sign string is computed from a base request built from the possibly
				// test-adjusted PayParams. It travels as JSON under channel_data in the same data
				// map.
				optData.put("sign_data", PaySignUtil.getStringForSign(getSourcePayReq(payParams)));
				data.put("channel_data", optData.toJSONString());
				DxDefault.getInstance().invokeMethod("getOrderId", data);
			}
			else {
				payCustom(data);
			}
		}
		else {
			Log.e(LOG_TAG, "payParams is null");
			MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 4, "参数错误"));
		}
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		Log.e(LOG_TAG, "isSupportMethod " + methodName);
		boolean result = false;
		// getMethods includes inherited public methods and ignores parameters, so names such as
		// getClass match too.
		Method[] methods = getClass().getMethods();
		for (Method method : methods) {
			if (method.getName().equals(methodName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public Object invokeMethod(String methodName, CustomData data) {
		Log.e(LOG_TAG, "invokeMethod " + methodName);
		Object result = null;
		try {
			// Only public methods taking exactly one CustomData resolve; any failure is printed
			// and yields null.
			Method method = getClass().getMethod(methodName, CustomData.class);
			result = method.invoke(this, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
