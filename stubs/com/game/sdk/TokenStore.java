/* Stand-in for the com.game.sdk SDK's token keeper (no registry serves it). */
package com.game.sdk;

public class TokenStore {
	public static String userToken = null;

	/** Keeps the user's token. */
	public static void saveUserToken(String token) {
		userToken = token;
	}
}
