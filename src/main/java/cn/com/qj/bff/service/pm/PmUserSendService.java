/*
 * Handles manual coupon sends by passing each CRUD operation, paged query and state change
 * straight to PlatformStub under the pm.userSend key. Writes take PmUserSendDomain and reads
 * return PmUserSendReDomain.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserSendDomain;
import cn.com.qj.bff.domain.pm.PmUserSendReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 用户优惠券手工发送
 */
@Service
public class PmUserSendService {
	private static final String ENTITY = "pm.userSend";

	/**
	 * Method names here use lower-case userSend (saveuserSend, getuserSend and so on), so callers
	 * must match this exact spelling.
	 */
	public HtmlJsonReBean saveuserSend(PmUserSendDomain pmUserSendDomain) {
		return PlatformStub.save(ENTITY, pmUserSendDomain);
	}

	public PmUserSendReDomain getuserSend(Integer userSendId) {
		return PlatformStub.get(ENTITY, userSendId, PmUserSendReDomain.class);
	}

	public HtmlJsonReBean updateuserSend(PmUserSendDomain pmUserSendDomain) {
		return PlatformStub.update(ENTITY, pmUserSendDomain);
	}

	public HtmlJsonReBean deleteuserSend(Integer userSendId) {
		return PlatformStub.delete(ENTITY, userSendId);
	}

	public SupQueryResult<PmUserSendReDomain> queryuserSendPage(Map<String, Object> param) {
		return PlatformStub.query(ENTITY, param, PmUserSendReDomain.class);
	}

	/**
	 * Unlike the promotion and flag setting state changes, this forwards a caller-supplied map as
	 * the last updateState argument, alongside the new and old dataState values.
	 */
	public HtmlJsonReBean updateuserSendState(Integer userSendId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		return PlatformStub.updateState(ENTITY, userSendId, "dataState", dataState, oldDataState, map);
	}
}
