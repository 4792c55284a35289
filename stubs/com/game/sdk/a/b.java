/* Stand-in for the com.game.sdk SDK's token keeper (no registry serves it). */
package com.game.sdk.a;

public class b {
	public static String token = null;

	/** Keeps the user's token. */
	public static void a(String userToken) {
		token = userToken;
	}
}
