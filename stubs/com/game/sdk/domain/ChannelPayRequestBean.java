/* Stand-in for the com.game.sdk SDK's ChannelPayRequestBean (no registry serves it). */
package com.game.sdk.domain;

public class ChannelPayRequestBean {
	public String channel_id;
	public String channel_data;
	public CustomPayParam hd_orderinfo;
	public RoleInfo hd_roleinfo;

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setChannel_data(String channel_data) {
		this.channel_data = channel_data;
	}

	public void setHd_orderinfo(CustomPayParam hd_orderinfo) {
		this.hd_orderinfo = hd_orderinfo;
	}

	public void setHd_roleinfo(RoleInfo hd_roleinfo) {
		this.hd_roleinfo = hd_roleinfo;
	}
}
