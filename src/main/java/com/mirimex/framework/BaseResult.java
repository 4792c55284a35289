/*
 * Immutable outcome of an init, user or pay call that the framework hands to the game's listener.
 * Only the optional data map can be attached after construction, through setData.
 */
package com.mirimex.framework;

/**
 * 结果：kind 0 初始化、1 用户、2 支付；status 0 成功、1 失败、4 参数错误、7 网络错误
 */
public class BaseResult {
	private final int kind;
	private final int code;
	private final int status;
	private final String msg;
	/**
	 * Stays null until setData is called, so a listener must check it before reading extra fields.
	 */
	private CustomData data = null;
	
	public BaseResult(int kind, int code, int status, String msg) {
		this.kind = kind;
		this.code = code;
		this.status = status;
		this.msg = msg;
	}
	
	public void setData(CustomData data) {
		this.data = data;
	}
	
	public int getKind() {
		return kind;
	}
	
	public int getCode() {
		return code;
	}
	
	public int getStatus() {
		return status;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public CustomData getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "BaseResult(" + kind + ", " + code + ", " + status + ", " + msg + ", " + data + ")";
	}
}
