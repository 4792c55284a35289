/* Stand-in for the com.game.sdk SDK's PaymentCallbackInfo (no registry serves it). */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public float money;
}
