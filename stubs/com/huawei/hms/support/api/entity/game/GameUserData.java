/* Stand-in for HMS's GameUserData (no registry serves it). */
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
	public String playerId;
	public String displayName;
	public Integer playerLevel;
	public Integer isAuth;
	public String ts;
	public String gameAuthSign;

	public String getPlayerId() {
		return playerId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Integer getPlayerLevel() {
		return playerLevel;
	}

	public Integer getIsAuth() {
		return isAuth;
	}

	public String getTs() {
		return ts;
	}

	public String getGameAuthSign() {
		return gameAuthSign;
	}
}
