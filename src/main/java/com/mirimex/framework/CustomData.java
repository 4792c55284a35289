/*
 * String-keyed map that carries arguments into plugins and extra fields out in results. Its typed
 * getters read any stored value through its text form.
 */
package com.mirimex.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class CustomData extends HashMap<String, Object> {
	
	/**
	 * 是否有该键的值(null 值视为没有)
	 */
	public boolean contains(String key) {
		return get(key) != null;
	}
	
	/**
	 * A non-string value comes back as its String.valueOf text, so a stored Boolean true gives
	 * "true".
	 */
	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : String.valueOf(value);
	}
	
	/**
	 * An absent key throws here and in getInteger, because parsing null fails, so check contains
	 * first.
	 */
	public float getFloat(String key) {
		return Float.parseFloat(getString(key));
	}
	
	public int getInteger(String key) {
		return Integer.parseInt(getString(key));
	}
	
	/**
	 * An absent key gives false rather than throwing, since parsing null as a boolean yields
	 * false.
	 */
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
	
	/**
	 * 解析 JSON 字符串的值，没有该键或不是 JSON 时为 null
	 */
	public JSONObject getJSONObject(String key) {
		try {
			return contains(key) ? new JSONObject(getString(key)) : null;
		} catch (Exception e) {
			return null;
		}
	}
	
	public String toJSONString() {
		return new JSONObject(this).toString();
	}
}
