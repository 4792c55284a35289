/* Stand-in for the com.game.sdk SDK's listener (no registry serves it). */
package com.game.sdk.listener;

import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo paymentinfo);

	void paymentError(PaymentErrorMsg error);
}
