/*
 * Role data the game submits through submitExtraData and attaches to PayParams. Every field except
 * dataType is text, so levels and balances pass as strings, and toString prints them as Gson JSON.
 */
package com.mirimex.framework;

import com.google.gson.Gson;

/**
 * 游戏角色数据
 */
public class UserExtraData {
	/**
	 * In the tests, dataType 3 reaches HuosdkManager as role_type 3.
	 */
	private int dataType;
	/**
	 * The default plugin's tests treat an empty roleId as a failed submission (status 1), while a
	 * null UserExtraData is a parameter error (status 4).
	 */
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String roleVip;
	private String roleBalance;
	private String serverId;
	private String serverName;
	private String rolePartyName;
	
	public int getDataType() {
		return dataType;
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	
	public String getRoleId() {
		return roleId;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
	public String getRoleName() {
		return roleName;
	}
	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	public String getRoleLevel() {
		return roleLevel;
	}
	
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	
	public String getRoleVip() {
		return roleVip;
	}
	
	public void setRoleVip(String roleVip) {
		this.roleVip = roleVip;
	}
	
	public String getRoleBalance() {
		return roleBalance;
	}
	
	public void setRoleBalance(String roleBalance) {
		this.roleBalance = roleBalance;
	}
	
	public String getServerId() {
		return serverId;
	}
	
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
	public String getRolePartyName() {
		return rolePartyName;
	}
	
	public void setRolePartyName(String rolePartyName) {
		this.rolePartyName = rolePartyName;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
