/*
 * Routes promotion CRUD, paged queries and two state changes to PlatformStub under the ENTITY key.
 * Reads return PmPromotionReDomain, while writes take PmPromotionDomain and return HtmlJsonReBean.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 营销服务
 */
@Service
public class PmPromotionService {
	private static final String ENTITY = "pm.promotion";

	public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain) {
		return PlatformStub.save(ENTITY, pmPromotionDomain);
	}

	public PmPromotionReDomain getPromotion(Integer promotionId) {
		return PlatformStub.get(ENTITY, promotionId, PmPromotionReDomain.class);
	}

	/**
	 * Builds a two-key filter so that lookup by code stays within one tenant. queryFirst yields a
	 * single object, so only one row is returned even if several share a code.
	 */
	public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("promotionCode", promotionCode);
		return PlatformStub.queryFirst(ENTITY, param, PmPromotionReDomain.class);
	}

	public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain) {
		return PlatformStub.update(ENTITY, pmPromotionDomain);
	}

	public HtmlJsonReBean deletePromotion(Integer promotionId) {
		return PlatformStub.delete(ENTITY, promotionId);
	}

	/**
	 * Changes dataState using the new and old values, with no extra map.
	 */
	public HtmlJsonReBean updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState) {
		return PlatformStub.updateState(ENTITY, promotionId, "dataState", dataState, oldDataState, null);
	}

	/**
	 * Makes the same call as updatePromotionState but on the promotionShow field, so visibility
	 * changes independently of dataState.
	 */
	public HtmlJsonReBean updatePromotionShowState(Integer promotionId, Integer promotionShow, Integer oldPromotionShow) {
		return PlatformStub.updateState(ENTITY, promotionId, "promotionShow", promotionShow, oldPromotionShow, null);
	}

	public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, PmPromotionReDomain.class);
	}
}
