/* Stand-in for the com.game.sdk SDK's listener (no registry serves it). */
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
	void loginSuccess(LogincallBack userinfo);

	void loginError(LoginErrorMsg error);
}
