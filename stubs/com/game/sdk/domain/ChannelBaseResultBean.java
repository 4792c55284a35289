/* Stand-in for the com.game.sdk SDK's ChannelBaseResultBean (no registry serves it). */
package com.game.sdk.domain;

public class ChannelBaseResultBean {
	public String status;

	public String getStatus() {
		return status;
	}
}
