/*
 * Stand-in for the Huawei HMS agent (sign-in and billing; no registry serves it), not the real
 * service: it keeps its state in memory. One call (Game.signIn) signs a player in, as a person
 * picks an account; billing answers unpaid unless a test's own call sets Pay.paying.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public final class HMSAgent {
	/** The error code of this stand-in: not initialised, no player signed in, unpaid. */
	public static final int ERROR = -1;
	public static Application application = null;

	public static void init(Application app) {
		application = app;
	}

	/**
	 * Only checks that init ran; the HMS agent connects to the device's HMS service instead.
	 */
	public static void connect(Activity activity, ConnectHandler handler) {
		handler.onConnect(application != null ? 0 : ERROR);
	}

	public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
		handler.onResult(0);
	}

	static String sign(String text) {
		try {
			return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static final class Game {
		public static GamePlayerInfo playerInfo = null;
		public static boolean floatWindowShown = false;
		private static String[] player = null;
		private static LoginHandler loginHandler = null;

		/** Signs a player in on the stand-in; after a login, the login hears of the change. */
		public static void signIn(String playerId, String displayName, int playerLevel) {
			player = new String[] {playerId, displayName, String.valueOf(playerLevel)};
			if (loginHandler != null) {
				loginHandler.onChange();
			}
		}

		public static void login(LoginHandler handler, int forceLogin) {
			if (player == null) {
				handler.onResult(ERROR, null);
				return;
			}
			loginHandler = handler;
			GameUserData data = new GameUserData();
			data.playerId = player[0];
			data.displayName = player[1];
			data.playerLevel = Integer.valueOf(player[2]);
			data.isAuth = 1;
			data.ts = String.valueOf(System.currentTimeMillis());
			// This is a SHA-256 digest, whereas the HMS agent passes on a signature made by
			// Huawei's servers.
			data.gameAuthSign = sign(data.playerId + data.playerLevel + data.ts);
			handler.onResult(0, data);
		}

		/**
		 * This stub keeps the info in memory only; the HMS agent sends it to Huawei's game
		 * service.
		 */
		public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
			playerInfo = info;
			handler.onResult(0);
		}

		/**
		 * Only sets a flag; the HMS agent shows a floating button on screen.
		 */
		public static void showFloatWindow(Activity activity) {
			floatWindowShown = true;
		}

		public static void hideFloatWindow(Activity activity) {
			floatWindowShown = false;
		}
	}

	public static final class Pay {
		/** Billing: false (unpaid) unless a test's own call sets it. */
		public static boolean paying = false;
		public static PayReq lastRequest = null;

		public static void pay(PayReq payReq, PayHandler handler) {
			lastRequest = payReq;
			if (!paying) {
				handler.onResult(ERROR, null);
				return;
			}
			PayResultInfo info = new PayResultInfo();
			info.orderID = UUID.randomUUID().toString();
			info.amount = payReq.amount;
			info.currency = payReq.currency;
			info.country = payReq.country;
			info.requestId = payReq.requestId;
			info.sign = payReq.sign;
			info.time = String.valueOf(System.currentTimeMillis());
			info.userName = Game.player != null ? Game.player[1] : null;
			handler.onResult(0, info);
		}
	}
}
