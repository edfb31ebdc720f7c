/*
 * Handles product units, forwarding save, get, update, delete, paged query and state change to
 * PlatformStub under the rs.unit key.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsUnitDomain;
import cn.com.qj.bff.domain.rs.RsUnitReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品服务(单位维护)
 */
@Service
public class RsUnitService {
	private static final String ENTITY = "rs.unit";

	public HtmlJsonReBean saveUnit(RsUnitDomain rsUnitDomain) {
		return PlatformStub.save(ENTITY, rsUnitDomain);
	}

	public RsUnitReDomain getUnit(Integer unitId) {
		return PlatformStub.get(ENTITY, unitId, RsUnitReDomain.class);
	}

	public HtmlJsonReBean updateUnit(RsUnitDomain rsUnitDomain) {
		return PlatformStub.update(ENTITY, rsUnitDomain);
	}

	public HtmlJsonReBean deleteUnit(Integer unitId) {
		return PlatformStub.delete(ENTITY, unitId);
	}

	public SupQueryResult<RsUnitReDomain> queryUnitPage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, RsUnitReDomain.class);
	}

	/**
	 * Like PmUserSendService, this forwards the caller's map as the final updateState argument.
	 * The flag setting, promotion, properties option and points rule services pass null there
	 * instead.
	 */
	public HtmlJsonReBean updateUnitState(Integer unitId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		return PlatformStub.updateState(ENTITY, unitId, "dataState", dataState, oldDataState, map);
	}
}
