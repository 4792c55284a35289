/* Stand-in for the com.game.sdk SDK's ChannelOrderResultBean (no registry serves it). */
package com.game.sdk.domain;

public class ChannelOrderResultBean extends ChannelBaseResultBean {
	public String hd_order_id;
	public String hd_order_data;

	public String getHd_order_id() {
		return hd_order_id;
	}

	public String getHd_order_data() {
		return hd_order_data;
	}
}
