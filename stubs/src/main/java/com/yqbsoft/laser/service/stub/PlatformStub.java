/*
 * Stand-in for the yqbsoft laser platform's back-end services, which this BFF calls and this repository
 * does not hold: one in-memory store per entity ("module.entity"), a record being the domain as a JSON map.
 */
package com.yqbsoft.laser.service.stub;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserBean;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformStub {
	private static final Map<String, Map<Integer, Map<String, Object>>> STORES = new ConcurrentHashMap<>();
	private static final AtomicInteger IDS = new AtomicInteger();

	private static Map<Integer, Map<String, Object>> store(String entity) {
		return STORES.computeIfAbsent(entity, name -> new ConcurrentSkipListMap<>());
	}

	/** "rs.specGroup" names its id specGroupId and its code specGroupCode. */
	private static String prefix(String entity) {
		return entity.substring(entity.indexOf('.') + 1);
	}

	private static Map<String, Object> toMap(Object domain, JsonUtil binder) {
		return binder.getJsonToMap(binder.toJson(domain), String.class, Object.class);
	}

	private static <T> T toDomain(Map<String, Object> record, Class<T> clazz) {
		JsonUtil binder = JsonUtil.buildNormalBinder();
		return binder.getJsonToObject(binder.toJson(record), clazz);
	}

	public static HtmlJsonReBean save(String entity, Object domain) {
		Map<String, Object> record = toMap(domain, JsonUtil.buildNormalBinder());
		String prefix = prefix(entity);
		int id = IDS.incrementAndGet();
		record.put(prefix + "Id", id);
		if (StringUtils.isBlank(record.get(prefix + "Code"))) {
			record.put(prefix + "Code", String.format("%d%06d", System.currentTimeMillis(), id));
		}
		for (String field : "pm.promotion".equals(entity) ? Arrays.asList("dataState", "rangeType", "targetType") : Arrays.asList("dataState")) {
			if (null == record.get(field)) {
				record.put(field, 0);
			}
		}
		store(entity).put(id, record);
		cachePromotion(entity, record);
		return new HtmlJsonReBean(record.get(prefix + "Code"));
	}

	public static <T> T get(String entity, Integer id, Class<T> clazz) {
		Map<String, Object> record = store(entity).get(id);
		return null == record ? null : toDomain(record, clazz);
	}

	/** Merges the non-null fields of the domain into the record with its id. */
	public static HtmlJsonReBean update(String entity, Object domain) {
		Map<String, Object> fields = toMap(domain, JsonUtil.buildNonDefaultBinder());
		Object id = fields.get(prefix(entity) + "Id");
		Map<String, Object> record = null == id ? null : store(entity).get(((Number) id).intValue());
		if (null == record) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, entity + " not found");
		}
		record.putAll(fields);
		cachePromotion(entity, record);
		return new HtmlJsonReBean();
	}

	public static HtmlJsonReBean delete(String entity, Integer id) {
		if (null == store(entity).remove(id)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, entity + " not found");
		}
		return new HtmlJsonReBean();
	}

	/** Sets the field to state when it holds oldState (or oldState is null), and merges the extra map. */
	public static HtmlJsonReBean updateState(String entity, Integer id, String field, Integer state, Integer oldState,
			Map<String, Object> extra) {
		Map<String, Object> record = store(entity).get(id);
		if (null == record || (null != oldState && !String.valueOf(oldState).equals(String.valueOf(record.get(field))))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, entity + " state not changed");
		}
		record.put(field, state);
		if (null != extra) {
			record.putAll(extra);
		}
		return new HtmlJsonReBean();
	}

	public static <T> SupQueryResult<T> query(String entity, Map<String, Object> params, Class<T> clazz) {
		Collection<Map<String, Object>> records = store(entity).values();
		List<T> hits = new ArrayList<>();
		for (Map<String, Object> record : records) {
			if (null == params || matches(records, record, params)) {
				hits.add(toDomain(record, clazz));
			}
		}
		SupQueryResult<T> result = new SupQueryResult<>();
		result.setTotal(hits.size());
		int rows = null == params ? 0 : toInt(params.get("rows"), 0);
		if (rows > 0) {
			int from = Math.min(hits.size(), (Math.max(toInt(params.get("page"), 1), 1) - 1) * rows);
			hits = hits.subList(from, Math.min(hits.size(), from + rows));
		}
		result.setList(hits);
		return result;
	}

	/** The first hit of a query, or null. */
	public static <T> T queryFirst(String entity, Map<String, Object> params, Class<T> clazz) {
		List<T> list = query(entity, params, clazz).getList();
		return list.isEmpty() ? null : list.get(0);
	}

	private static int toInt(Object value, int otherwise) {
		return StringUtils.isBlank(value) ? otherwise : Integer.parseInt(value.toString());
	}

	private static boolean isField(Collection<Map<String, Object>> records, String key) {
		for (Map<String, Object> record : records) {
			if (record.containsKey(key)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(Collection<Map<String, Object>> records, Map<String, Object> record, Map<String, Object> params) {
		boolean fuzzy = "true".equals(String.valueOf(params.get("fuzzy")));
		for (Map.Entry<String, Object> param : params.entrySet()) {
			String key = param.getKey();
			if (StringUtils.isBlank(param.getValue())) {
				continue;
			}
			String value = param.getValue().toString();
			String field = isField(records, key) ? key : key.replaceAll("(Str|Qstart|Qend)$", "");
			if (!isField(records, field)) {
				continue;
			}
			String own = null == record.get(field) ? null : record.get(field).toString();
			boolean match;
			if (key.equals(field)) {
				match = fuzzy && field.endsWith("Name") ? null != own && own.contains(value) : value.equals(own);
			} else if (key.endsWith("Str")) {
				match = Arrays.asList(value.split(",")).contains(own);
			} else {
				match = null != own && (key.endsWith("Qstart") ? own.compareTo(value) >= 0 : own.compareTo(value) <= 0);
			}
			if (!match) {
				return false;
			}
		}
		return true;
	}

	/** Writes each record as JSON into the cache map named after the entity, key code-tenantCode. */
	public static HtmlJsonReBean loadCache(String entity) {
		Collection<Map<String, Object>> records = store(entity).values();
		for (Map<String, Object> record : records) {
			SupDisUtil.setMap(entity, record.get(prefix(entity) + "Code") + "-" + record.get("tenantCode"),
					JsonUtil.buildNormalBinder().toJson(record));
		}
		return new HtmlJsonReBean(records.size());
	}

	/** Keeps the issuing limit of a promotion and the coupons issued so far in the cache map "pm-promotion". */
	private static void cachePromotion(String entity, Map<String, Object> record) {
		if (!"pm.promotion".equals(entity) || null == record.get("couponOnceNums")) {
			return;
		}
		String key = record.get("promotionCode") + "-" + record.get("tenantCode");
		Map<String, Object> cached = SupDisUtil.getMapJson("pm-promotion", key, Map.class);
		Map<String, Object> limit = new HashMap<>();
		limit.put("couponOnceNums", record.get("couponOnceNums"));
		limit.put("couponOnceNumd", null == cached ? 0 : cached.get("couponOnceNumd"));
		SupDisUtil.setMap("pm-promotion", key, JsonUtil.buildNormalBinder().toJson(limit));
	}

	/** Issues num coupons of the promotion to the user of the check bean. */
	public static HtmlJsonReBean savePromotionUser(PmUserBean pmUserBean) {
		Map<String, Object> params = new HashMap<>();
		params.put("promotionCode", pmUserBean.getPromotionCode());
		params.put("tenantCode", pmUserBean.getTenantCode());
		Map<String, Object> promotion = queryFirst("pm.promotion", params, Map.class);
		if (null == promotion) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion not found");
		}
		for (int i = 0; i < pmUserBean.getNum(); i++) {
			Map<String, Object> coupon = new HashMap<>();
			coupon.put("promotionCode", promotion.get("promotionCode"));
			coupon.put("pbCode", promotion.get("pbCode"));
			coupon.put("memberCode", promotion.get("memberCode"));
			coupon.put("memberBcode", pmUserBean.getPmCheckBean().getUserBean().getMemberCode());
			coupon.put("memberBname", pmUserBean.getPmCheckBean().getUserBean().getMemberName());
			coupon.put("channelCode", pmUserBean.getPmCheckBean().getChannelCode());
			coupon.put("tenantCode", pmUserBean.getTenantCode());
			save("pm.userCoupon", coupon);
		}
		String key = promotion.get("promotionCode") + "-" + promotion.get("tenantCode");
		Map<String, Object> limit = SupDisUtil.getMapJson("pm-promotion", key, Map.class);
		if (null != limit) {
			limit.put("couponOnceNumd", ((Number) limit.get("couponOnceNumd")).intValue() + pmUserBean.getNum());
			SupDisUtil.setMap("pm-promotion", key, JsonUtil.buildNormalBinder().toJson(limit));
		}
		return new HtmlJsonReBean();
	}
}
