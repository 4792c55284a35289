/* Stand-in for the com.game.sdk SDK's listener (no registry serves it). */
package com.game.sdk.listener;

public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String reason);
}
