/*
 * Account fields that a login result carries under the "dx_user_info" key. toString prints them as
 * JSON with Gson, which leaves out null fields.
 */
package com.mirimex.framework;

import com.google.gson.Gson;

public class DxUserInfo {
	public String userId;
	public String userToken;
	public String nickname;
	public String userfrom;
	public String portrait;
	public String sex;
	public String city;
	public String province;
	public String country;
	public String birthdate;
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
