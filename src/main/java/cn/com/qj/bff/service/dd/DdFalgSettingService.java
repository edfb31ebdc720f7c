/*
 * Forwards every flag setting operation to PlatformStub under the single key held in ENTITY and
 * adds no logic of its own: save, get, update, delete, paged query, a state change and a cache
 * load. Results come back unchanged, so callers must read success or failure from the returned
 * HtmlJsonReBean or query result.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 系统变量服务
 */
@Service
public class DdFalgSettingService {
	private static final String ENTITY = "dd.flagSetting";

	public HtmlJsonReBean saveFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		return PlatformStub.save(ENTITY, ddFalgSettingDomain);
	}

	public DdFalgSettingReDomain getFalgSetting(Integer flagSettingId) {
		return PlatformStub.get(ENTITY, flagSettingId, DdFalgSettingReDomain.class);
	}

	public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		return PlatformStub.update(ENTITY, ddFalgSettingDomain);
	}

	public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
		return PlatformStub.delete(ENTITY, flagSettingId);
	}

	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, DdFalgSettingReDomain.class);
	}

	/**
	 * Passes the field name dataState with both the new and the old value; the final extra-data
	 * argument is null here.
	 */
	public HtmlJsonReBean updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState) {
		return PlatformStub.updateState(ENTITY, flagSettingId, "dataState", dataState, oldDataState, null);
	}

	/**
	 * Despite its query name, this calls PlatformStub.loadCache and returns that status bean
	 * rather than setting rows.
	 */
	public HtmlJsonReBean queryFalgSettingCache() {
		return PlatformStub.loadCache(ENTITY);
	}
}
