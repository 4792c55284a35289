/*
 * Plain holder for what the game sends to pay. DxDefault.pay wraps it in CustomData under
 * "payParams" for the plugin, and toString prints it, nested role included, as Gson JSON.
 */
package com.mirimex.framework;

import com.google.gson.Gson;

/**
 * 支付参数
 */
public class PayParams {
	private String orderId;
	/**
	 * Amount for one item, kept apart from count. In the tests, price 6 with count 2 is billed by
	 * the com.game.sdk path as 12, while the HMS request amount is "6.00".
	 */
	private float price;
	private int count;
	private String productId;
	private String productName;
	private String productDesc;
	private int exchangeRate;
	private String currencyName;
	private String extension;
	/**
	 * The paying role as UserExtraData; it stays null unless set.
	 */
	private UserExtraData roleInfo;
	
	public String getOrderId() {
		return orderId;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public float getPrice() {
		return price;
	}
	
	public void setPrice(float price) {
		this.price = price;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public String getProductDesc() {
		return productDesc;
	}
	
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	
	public int getExchangeRate() {
		return exchangeRate;
	}
	
	public void setExchangeRate(int exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	
	public String getCurrencyName() {
		return currencyName;
	}
	
	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
	
	public String getExtension() {
		return extension;
	}
	
	public void setExtension(String extension) {
		this.extension = extension;
	}
	
	public UserExtraData getRoleInfo() {
		return roleInfo;
	}
	
	public void setRoleInfo(UserExtraData roleInfo) {
		this.roleInfo = roleInfo;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
