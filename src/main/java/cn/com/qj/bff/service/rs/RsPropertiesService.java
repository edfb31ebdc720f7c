/*
 * Serves two related entities, product properties under ENTITY and their options under OPTION,
 * each routed to PlatformStub by its key. Both get save, get, update, delete and paged queries.
 * Only options have a state change, and only properties have a lookup that returns the first match
 * for a parameter map. The two keys are the only thing that separates the property calls from the
 * option calls.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPropertiesDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品属性与属性选项
 */
@Service
public class RsPropertiesService {
	private static final String ENTITY = "rs.properties";
	/**
	 * Key used by every option method; mixing it up with ENTITY would send option data to the
	 * property entity.
	 */
	private static final String OPTION = "rs.propertiesOption";

	public HtmlJsonReBean saveProperties(RsPropertiesDomain rsPropertiesDomain) {
		return PlatformStub.save(ENTITY, rsPropertiesDomain);
	}

	public RsPropertiesReDomain getProperties(Integer propertiesId) {
		return PlatformStub.get(ENTITY, propertiesId, RsPropertiesReDomain.class);
	}

	/**
	 * Despite the name, no code is put into the filter here; the caller's map decides the match,
	 * and only the first result is returned.
	 */
	public RsPropertiesReDomain getPropertiesByCode(Map<String, Object> param) {
		return PlatformStub.queryFirst(ENTITY, param, RsPropertiesReDomain.class);
	}

	public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
		return PlatformStub.update(ENTITY, rsPropertiesDomain);
	}

	public HtmlJsonReBean deleteProperties(Integer propertiesId) {
		return PlatformStub.delete(ENTITY, propertiesId);
	}

	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, RsPropertiesReDomain.class);
	}

	public HtmlJsonReBean savePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		return PlatformStub.save(OPTION, rsPropertiesOptionDomain);
	}

	public RsPropertiesOptionReDomain getPropertiesOption(Integer propertiesOptionId) {
		return PlatformStub.get(OPTION, propertiesOptionId, RsPropertiesOptionReDomain.class);
	}

	public HtmlJsonReBean updatePropertiesOption(RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		return PlatformStub.update(OPTION, rsPropertiesOptionDomain);
	}

	public HtmlJsonReBean deletePropertiesOption(Integer propertiesOptionId) {
		return PlatformStub.delete(OPTION, propertiesOptionId);
	}

	public SupQueryResult<RsPropertiesOptionReDomain> queryPropertiesOptionPage(Map<String, Object> param) {
		return PlatformStub.query(OPTION, param, RsPropertiesOptionReDomain.class);
	}

	/**
	 * Only option state can be changed through this service; the field is dataState and the extra
	 * map argument is null.
	 */
	public HtmlJsonReBean updatePropertiesOptionState(Integer propertiesOptionId, Integer dataState, Integer oldDataState) {
		return PlatformStub.updateState(OPTION, propertiesOptionId, "dataState", dataState, oldDataState, null);
	}
}
