/* Stand-in for the com.game.sdk SDK's inner manager (no registry serves it): holds the login listener. */
package com.game.sdk;

import com.game.sdk.listener.OnLoginListener;

public class HuosdkInnerManager {
	private static HuosdkInnerManager instance = null;
	OnLoginListener loginListener = null;

	public static HuosdkInnerManager getInstance() {
		if (instance == null) {
			instance = new HuosdkInnerManager();
		}
		return instance;
	}

	/** The login listener that the game registered. */
	public OnLoginListener getLoginListener() {
		return loginListener;
	}
}
