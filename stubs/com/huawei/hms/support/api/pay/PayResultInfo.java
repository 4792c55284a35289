/* Stand-in for HMS's PayResultInfo (no registry serves it). */
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	public String orderID;
	public String amount;
	public String currency;
	public String country;
	public String time;
	public String requestId;
	public String userName;
	public String sign;

	public String getOrderID() {
		return orderID;
	}

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCountry() {
		return country;
	}

	public String getTime() {
		return time;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getUserName() {
		return userName;
	}

	public String getSign() {
		return sign;
	}
}
