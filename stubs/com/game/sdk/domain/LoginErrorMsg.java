/* Stand-in for the com.game.sdk SDK's LoginErrorMsg (no registry serves it). */
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
	public String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
