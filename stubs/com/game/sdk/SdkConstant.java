/* Stand-in for the com.game.sdk SDK's constants (no registry serves it). */
package com.game.sdk;

public class SdkConstant {
	public static String HS_AGENT = "";
	public static String FROM = "";
	public static boolean SDK_DEBUG = false;
	public static boolean SDK_TEST = false;
	public static boolean SDK_PAY_SWITCH = false;
	public static boolean SDK_FLOAT_HIDE = false;
	public static String SDK_DIRECT_LOGIN = "";
	public static String SHOW_INDENTIFY = "";
	public static String SHOW_INVITATION = "";
}
