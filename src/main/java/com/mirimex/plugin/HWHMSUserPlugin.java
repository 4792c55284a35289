/*
 * Implements the user plugin on top of HWHMSManager. Constructing it initializes HMSAgent with the
 * framework context, login delegates to the manager, and submitExtraData maps role data into a
 * GamePlayerInfo for saving. The framework reaches these methods by name through isSupportMethod
 * and invokeMethod.
 */
package com.mirimex.plugin;

import android.util.Log;

import com.mirimex.framework.BaseResult;
import com.mirimex.framework.CustomData;
import com.mirimex.framework.MiriMex;
import com.mirimex.framework.IUserPlugin;
import com.mirimex.framework.PluginFactory;
import com.mirimex.framework.UserExtraData;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

import java.lang.reflect.Method;

public class HWHMSUserPlugin implements IUserPlugin {
	public static final String LOG_TAG = "HWHMSUserPlugin";
	
	public HWHMSUserPlugin() {
		// The framework context serves as the Activity that the manager connects with and shows
		// the float window on.
		Log.e(LOG_TAG, "init invoked");
		//初始化华为移动服务
		HWHMSManager.getInstance().init(MiriMex.getInstance().getContext());
	}

	@Override
	public void login(CustomData data) {
		Log.e(LOG_TAG, "login invoked");
		HWHMSManager.getInstance().login();
	}
	
	public void submitExtraData(CustomData data) {
		Log.e(LOG_TAG, "submitExtraData invoked");
		if (data != null && data.contains("userExtraData")) {
			UserExtraData userExtraData = (UserExtraData) data.get("userExtraData");
			Log.e(LOG_TAG, "userExtraData:" + userExtraData.toString());
			// With plugin 0 loaded the data also goes to DxDefault, but player info is saved in
			// both cases.
			if (PluginFactory.getInstance().isLoadedPlugin(0)) {
				DxDefault.getInstance().submitExtraData(userExtraData);
			}
			GamePlayerInfo playerInfo = new GamePlayerInfo();
			// String.valueOf turns a null object into the text "null" instead of failing.
			playerInfo.rank = String.valueOf(userExtraData.getRoleLevel()); // 角色等级
			playerInfo.role = String.valueOf(userExtraData.getRoleName()); // 角色名
			playerInfo.area = String.valueOf(userExtraData.getServerName()); // 服务器名
			playerInfo.sociaty = String.valueOf(userExtraData.getRolePartyName()); // 所在帮派
			HWHMSManager.getInstance().savePlayerInfo(playerInfo);
		}
		else {
			Log.e(LOG_TAG, "userExtraData is null");
			MiriMex.getInstance().onBaseResult(new BaseResult(1, 1004, 4, "参数错误"));
		}
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		Log.e(LOG_TAG, "isSupportMethod " + methodName);
		boolean result = false;
		// Matches any public method name, inherited ones included, whatever its parameters;
		// invokeMethod then needs a single CustomData parameter.
		Method[] methods = getClass().getMethods();
		for (Method method : methods) {
			if (method.getName().equals(methodName)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	@Override
	public Object invokeMethod(String methodName, CustomData data) {
		Log.e(LOG_TAG, "invokeMethod " + methodName);
		Object result = null;
		try {
			Method method = getClass().getMethod(methodName, CustomData.class);
			result = method.invoke(this, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
