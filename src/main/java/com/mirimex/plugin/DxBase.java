/*
 * Shared facade logic. It holds the one plugin object that PluginFactory built for a type and
 * forwards support checks and named calls to it. With no plugin, isSupportMethod gives false and
 * invokeMethod gives null, so calls on an unconfigured facade do nothing.
 */
package com.mirimex.plugin;

import com.mirimex.framework.CustomData;
import com.mirimex.framework.IPayPlugin;
import com.mirimex.framework.IUserPlugin;
import com.mirimex.framework.PluginFactory;

/**
 * 门面基类：把调用交给渠道配置的插件
 */
public class DxBase {
	private Object plugin = null;
	
	protected void initPlugin(int type) {
		plugin = PluginFactory.getInstance().initPlugin(type);
	}
	
	public boolean isPluginInited() {
		return plugin != null;
	}
	
	public boolean isSupportMethod(String methodName) {
		// IUserPlugin is tried first, so an object implementing both interfaces, as IDefaultPlugin
		// does, is served through this branch.
		if (plugin instanceof IUserPlugin) {
			return ((IUserPlugin) plugin).isSupportMethod(methodName);
		}
		return plugin instanceof IPayPlugin && ((IPayPlugin) plugin).isSupportMethod(methodName);
	}
	
	public Object invokeMethod(String methodName) {
		return invokeMethod(methodName, null);
	}
	
	public Object invokeMethod(String methodName, CustomData data) {
		if (plugin instanceof IUserPlugin) {
			return ((IUserPlugin) plugin).invokeMethod(methodName, data);
		}
		return plugin instanceof IPayPlugin ? ((IPayPlugin) plugin).invokeMethod(methodName, data) : null;
	}
}
