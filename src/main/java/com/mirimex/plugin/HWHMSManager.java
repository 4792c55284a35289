/*
 * Wraps the HMSAgent calls for connection, login, player-info saving and payment in one lazily
 * created singleton. Each asynchronous callback is turned into a BaseResult passed to
 * MiriMex.onBaseResult. init must run first with the game activity: it connects, checks for
 * updates and registers lifecycle callbacks. When the plugin with id 0 is loaded, successful login
 * and pay data go to DxDefault through invokeMethod instead of being reported here.
 */
package com.mirimex.plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mirimex.framework.BaseResult;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.DxActivityCallback;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.DxUserInfo;
import com.mirimex.framework.PluginFactory;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class HWHMSManager {
	public static final String LOG_TAG = "HWHMSManager";
	private static HWHMSManager instance = null;
	
	private HWHMSManager() {
		
	}
	
	public static HWHMSManager getInstance() {
		if (instance == null) {
			instance = new HWHMSManager();
		}
		return instance;
	}
	
	/*
	 * 华为移动服务初始化
	 */
	public void init(final Activity activity) {
		// Both lifecycle callbacks hold this activity, so the float window is shown and hidden on
		// it at every later resume and pause.
		Log.e(LOG_TAG, "init invoked");
		//华为移动服务连接
		HMSAgent.connect(activity, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				Log.e(LOG_TAG, "HMSAgent connect result:" + rst);
			}
		});
		//华为移动服务是否需要更新检测
		HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
			@Override
			public void onResult(int rst) {
				Log.e(LOG_TAG, "HMSAgent checkUpdate result:" + rst);
			}
		});
		
		// Only onResume and onPause do work; the other lifecycle hooks are empty.
		MiriMex.getInstance().setActivityCallback(new DxActivityCallback() {
			@Override
			public void onResume() {
				Log.e(LOG_TAG, "HMSAgent onResume");
				HMSAgent.Game.showFloatWindow(activity);
			}
			@Override
			public void onPause() {
				Log.e(LOG_TAG, "HMSAgent onPause");
				HMSAgent.Game.hideFloatWindow(activity);
			}
			@Override
			public void onStop() {
				
			}
			@Override
			public void onDestroy() {
				
			}
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				
			}
			@Override
			public void onNewIntent(Intent intent) {
				
			}
			@Override
			public void onRestart() {
				
			}
		});
	}
	
	/*
	 * 登录
	 */
	public void login() {
		Log.e(LOG_TAG, "login invoked");
		HMSAgent.Game.login(new LoginHandler() {
			@Override
			public void onResult(int rst, GameUserData gameUserData) {
				Log.e(LOG_TAG, "HMSAgent login result:" + rst);
				// Code 0 with user data builds a result only when isAuth is 1. Any other code
				// reports status 1 with the code appended to the message.
				if (rst == 0 && gameUserData != null) {
					if (gameUserData.getIsAuth() == 1) {
						Log.e(LOG_TAG, "HMSAgent login success");
						
						// optdata holds the raw login fields, including the auth sign. It is sent
						// as JSON under channel_data, or used as the result data with a DxUserInfo
						// added.
						CustomData optdata = new CustomData();
						optdata.put("ts", gameUserData.getTs());
						optdata.put("playerId", gameUserData.getPlayerId());
						optdata.put("playerLevel", gameUserData.getPlayerLevel());
						optdata.put("playerSSign", gameUserData.getGameAuthSign());
						if (PluginFactory.getInstance().isLoadedPlugin(0)) {
							CustomData data = new CustomData();
							data.put("openid", gameUserData.getPlayerId());
							data.put("access_token", gameUserData.getGameAuthSign());
							data.put("nickname", gameUserData.getDisplayName());
							data.put("expires_date", 0);
							data.put("userfrom", "huawei");
							data.put("channel_data", optdata.toJSONString());
							// In this branch nothing is passed to onBaseResult here; the login
							// continues in DxDefault's loginCustom.
							DxDefault.getInstance().invokeMethod("loginCustom", data);
						}
						else {
							BaseResult result = new BaseResult(1, 1001, 0, "登录成功");
							DxUserInfo dxUserInfo = new DxUserInfo();
							dxUserInfo.userId = gameUserData.getPlayerId();
							dxUserInfo.userToken = gameUserData.getGameAuthSign();
							dxUserInfo.nickname = gameUserData.getDisplayName();
							dxUserInfo.userfrom = "huawei";
							optdata.put("dx_user_info", dxUserInfo);
							result.setData(optdata);
							MiriMex.getInstance().onBaseResult(result);
						}
					}
				}
				else {
					MiriMex.getInstance().onBaseResult(new BaseResult(1, 1001, 1, "登录失败:" + rst));
				}
			}
			@Override
			public void onChange() {
				Log.e(LOG_TAG, "HMSAgent login changed");
				// onChange reports an account switch as code 1003, status 0, separately from any
				// login result.
				MiriMex.getInstance().onBaseResult(new BaseResult(1, 1003, 0, "切换账号"));
			}
		}, 1);
	}
	
	public void savePlayerInfo(GamePlayerInfo playerInfo) {
		Log.e(LOG_TAG, "savePlayerInfo invoked");
		HMSAgent.Game.savePlayerInfo(playerInfo, new SaveInfoHandler() {
			@Override
			public void onResult(int rst) {
				Log.e(LOG_TAG, "HMSAgent savePlayerInfo result:" + rst);
				// Only code 0 counts as success. Other codes report status 1 under 1004, with the
				// code in the message.
				if (rst == 0) {
					MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 0, "提交用户数据成功"));
				}
				else {
					MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 1, "提交用户数据失败:" + rst));
				}
			}
		});
	}
	
	public void pay(PayReq payReq) {
		Log.e(LOG_TAG, "pay invoked");
		HMSAgent.Pay.pay(payReq, new PayHandler() {
			@Override
			public void onResult(int rst, PayResultInfo payResultInfo) {
				Log.e(LOG_TAG, "HMSAgent pay result:" + rst);
				// On code 0 with result info, the payment fields are copied into optData. With
				// plugin 0 loaded they go to DxDefault's queryOrderInfo and nothing is reported
				// here. Otherwise they are returned as a 2001 success.
				if (rst == 0 && payResultInfo != null) {
					CustomData optData = new CustomData();
					optData.put("orderID", payResultInfo.getOrderID());
					optData.put("amount", payResultInfo.getAmount());
					optData.put("currency", payResultInfo.getCurrency());
					optData.put("country", payResultInfo.getCountry());
					optData.put("time", payResultInfo.getTime());
					optData.put("requestId", payResultInfo.getRequestId());
					optData.put("userName", payResultInfo.getUserName());
					optData.put("sign", payResultInfo.getSign());

					if (PluginFactory.getInstance().isLoadedPlugin(0)) {
						DxDefault.getInstance().invokeMethod("queryOrderInfo", optData);
					}
					else {
						BaseResult result = new BaseResult(2, 2001, 0, "支付成功");
						result.setData(optData);
						MiriMex.getInstance().onBaseResult(result);
					}
				}
				else {
					// Code 0 with a null payResultInfo also ends here, with 0 in the failure
					// message.
					MiriMex.getInstance().onBaseResult(new BaseResult(2, 2001, 1, "支付失败:" + rst));
				}
			}
		});
	}
}
