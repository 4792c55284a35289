/* Stand-in for the com.game.sdk SDK's PaymentErrorMsg (no registry serves it). */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public int code;
	public String msg;

	public PaymentErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
