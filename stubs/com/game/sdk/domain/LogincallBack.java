/* Stand-in for the com.game.sdk SDK's LogincallBack (no registry serves it). */
package com.game.sdk.domain;

public class LogincallBack {
	public String mem_id;
	public String user_token;
	public ExtInfo extInfo;

	public LogincallBack(String mem_id, String user_token, ExtInfo extInfo) {
		this.mem_id = mem_id;
		this.user_token = user_token;
		this.extInfo = extInfo;
	}

	public static class ExtInfo {
		public String openid;
		public String nickname;
		public String portrait;
		public String sex;
		public String city;
		public String province;
		public String country;
		public String year;

		public ExtInfo(LoginResultBean data) {
			openid = data.openid;
			nickname = data.nickname;
			portrait = data.portrait;
			sex = data.sex;
			city = data.city;
			province = data.province;
			country = data.country;
			year = data.year;
		}
	}
}
