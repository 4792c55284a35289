/* Stand-in for the com.game.sdk SDK's ThirdLoginRequestBean (no registry serves it). */
package com.game.sdk.domain;

public class ThirdLoginRequestBean {
	public String openid;
	public String access_token;
	public String nickname;
	public String head_img;
	public String expires_date;
	public String userfrom;
	public String introducer;
	public String sex;
	public String city;
	public String province;
	public String country;
	public String year;
	public String channel_id;
	public String channel_data;

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public void setExpires_date(String expires_date) {
		this.expires_date = expires_date;
	}

	public void setUserfrom(String userfrom) {
		this.userfrom = userfrom;
	}

	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setChannel_data(String channel_data) {
		this.channel_data = channel_data;
	}
}
