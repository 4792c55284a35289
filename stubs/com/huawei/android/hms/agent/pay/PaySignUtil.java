/* Stand-in for the HMS agent's PaySignUtil (no registry serves it). */
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.PayReq;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public final class PaySignUtil {
	/** The request's non-empty fields but sign, as key=value joined by &amp; in key order. */
	public static String getStringForSign(PayReq request) {
		Map<String, String> fields = new TreeMap<>();
		try {
			for (Field field : PayReq.class.getFields()) {
				Object value = field.get(request);
				if (!"sign".equals(field.getName()) && value != null && !value.toString().isEmpty()) {
					fields.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
		}
		return text.toString();
	}
}
