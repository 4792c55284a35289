/* Stand-in for the HMS agent's SaveInfoHandler (no registry serves it). */
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
	void onResult(int rst);
}
