/* Stand-in for the com.game.sdk SDK's callback (no registry serves it). */
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
