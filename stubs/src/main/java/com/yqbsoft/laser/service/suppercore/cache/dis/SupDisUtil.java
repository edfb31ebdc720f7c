/*
 * Stand-in for the laser platform's distributed cache (SupDisUtil), kept in memory in this JVM:
 * values with an expiry, and named maps of JSON values.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {
	private static final Map<String, String> VALUES = new ConcurrentHashMap<>();
	private static final Map<String, Long> EXPIRES = new ConcurrentHashMap<>();
	private static final Map<String, Map<String, String>> MAPS = new ConcurrentHashMap<>();

	public static void set(String key, String value, int seconds) {
		VALUES.put(key, value);
		EXPIRES.put(key, System.currentTimeMillis() + seconds * 1000L);
	}

	public static Object getRemot(String key) {
		Long expires = EXPIRES.get(key);
		if (null == expires || expires < System.currentTimeMillis()) {
			return null;
		}
		return VALUES.get(key);
	}

	public static void setMap(String mapName, String key, String json) {
		MAPS.computeIfAbsent(mapName, name -> new ConcurrentHashMap<>()).put(key, json);
	}

	public static <T> T getMapJson(String mapName, String key, Class<T> clazz) {
		Map<String, String> map = MAPS.get(mapName);
		return null == map ? null : JsonUtil.buildNormalBinder().getJsonToObject(map.get(key), clazz);
	}
}
