/* Stand-in for HMS's GamePlayerInfo (no registry serves it). */
package com.huawei.hms.support.api.entity.game;

public class GamePlayerInfo {
	public String rank;
	public String role;
	public String area;
	public String sociaty;
}
