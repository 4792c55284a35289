/*
 * Initializes HMSAgent with the application object when the process starts, before any activity
 * code runs.
 */
package com.mirimex.plugin;

import android.app.Application;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;

public class HWHMSApplication extends Application {
	public static final String LOG_TAG = "HWHMSApplication";
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e(LOG_TAG, "onCreate invoked");
		//调用接入华为移动服务Application初始化
		HMSAgent.init(this);
	}
}
