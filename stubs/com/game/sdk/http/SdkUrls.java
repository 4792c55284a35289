/* Stand-in for the com.game.sdk SDK's server addresses (no registry serves it). */
package com.game.sdk.http;

public class SdkUrls {
	/** The server's base address; the plugin sets it from DX_SDK_TEST_URL. */
	public static String baseUrl = "";

	public static String getThirdLoginUrl() {
		return baseUrl + "user/thirdlogin";
	}

	public static String getChannelOrderUrl() {
		return baseUrl + "pay/channelorder";
	}

	public static String getChannelQueryUrl() {
		return baseUrl + "pay/channelquery";
	}
}
