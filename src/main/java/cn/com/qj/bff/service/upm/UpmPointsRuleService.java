/*
 * Handles points rules, routing CRUD, paged queries, a dataState change and a cache load to
 * PlatformStub under ENTITY. Reads return UpmPointsRuleReDomain and writes take
 * UpmPointsRuleDomain.
 */
package cn.com.qj.bff.service.upm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.upm.UpmPointsRuleDomain;
import cn.com.qj.bff.domain.upm.UpmPointsRuleReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 积分规则设置服务
 */
@Service
public class UpmPointsRuleService {
	private static final String ENTITY = "upm.pointsRule";

	public HtmlJsonReBean savePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
		return PlatformStub.save(ENTITY, upmPointsRuleDomain);
	}

	public UpmPointsRuleReDomain getPointsRule(Integer pointsRuleId) {
		return PlatformStub.get(ENTITY, pointsRuleId, UpmPointsRuleReDomain.class);
	}

	/**
	 * Filters on tenantCode and pointsRuleCode together, so the same rule code in two tenants does
	 * not collide. A null argument goes into the HashMap as a null value.
	 */
	public UpmPointsRuleReDomain getPointsRuleByCode(String tenantCode, String pointsRuleCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("pointsRuleCode", pointsRuleCode);
		return PlatformStub.queryFirst(ENTITY, param, UpmPointsRuleReDomain.class);
	}

	public HtmlJsonReBean updatePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
		return PlatformStub.update(ENTITY, upmPointsRuleDomain);
	}

	public HtmlJsonReBean deletePointsRule(Integer pointsRuleId) {
		return PlatformStub.delete(ENTITY, pointsRuleId);
	}

	public SupQueryResult<UpmPointsRuleReDomain> queryPointsRulePage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, UpmPointsRuleReDomain.class);
	}

	public HtmlJsonReBean updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState) {
		return PlatformStub.updateState(ENTITY, pointsRuleId, "dataState", dataState, oldDataState, null);
	}

	/**
	 * Triggers PlatformStub.loadCache for the entity and returns its status bean, not rule rows.
	 */
	public HtmlJsonReBean queryPointsRuleCache() {
		return PlatformStub.loadCache(ENTITY);
	}
}
