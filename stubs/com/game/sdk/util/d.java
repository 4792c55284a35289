/* Stand-in for the com.game.sdk SDK's JSON helper (no registry serves it): hands on to Gson. */
package com.game.sdk.util;

import com.google.gson.Gson;

public class d {
	private static final Gson gson = new Gson();

	public static Gson a() {
		return gson;
	}
}
