/* Stand-in for the com.game.sdk SDK's server addresses (no registry serves it). */
package com.game.sdk.http;

public class a_2 {
	/** The server's base address; the plugin sets it from DX_SDK_TEST_URL. */
	public static String a = "";

	/** Third-party login. */
	public static String t() {
		return a + "user/thirdlogin";
	}

	/** Channel order. */
	public static String u() {
		return a + "pay/channelorder";
	}

	/** Order query. */
	public static String v() {
		return a + "pay/channelquery";
	}
}
