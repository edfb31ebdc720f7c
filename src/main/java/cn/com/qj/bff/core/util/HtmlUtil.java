/*
 * Copies a parameter map into a new HashMap, which does not keep key order.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

public class HtmlUtil {

	/** 请求参数转为Map(每个参数取第一个值) */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			// A null or empty value array becomes a null value, e.g. b=[] gives b=null.
			map.put(entry.getKey(), null == entry.getValue() || entry.getValue().length == 0 ? null : entry.getValue()[0]);
		}
		return map;
	}
}
