/* Stand-in for the HMS agent's CheckUpdateHandler (no registry serves it). */
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
	void onResult(int rst);
}
