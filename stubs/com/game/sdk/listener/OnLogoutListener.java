/* Stand-in for the com.game.sdk SDK's listener (no registry serves it). */
package com.game.sdk.listener;

public interface OnLogoutListener {
	void logoutSuccess(int type, String msg, String mem_id);

	void logoutError(int type, String msg, String mem_id);
}
