/* Stand-in for the com.game.sdk SDK's LoginResultBean (no registry serves it). */
package com.game.sdk.domain;

public class LoginResultBean {
	public String mem_id;
	public String cp_user_token;
	public String openid;
	public String nickname;
	public String portrait;
	public String sex;
	public String city;
	public String province;
	public String country;
	public String year;

	public String getMem_id() {
		return mem_id;
	}

	public String getCp_user_token() {
		return cp_user_token;
	}
}
