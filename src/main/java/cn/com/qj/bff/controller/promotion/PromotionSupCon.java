/*
 * Shared base for promotion controllers that turns request JSON and the signed-in session into
 * promotion and coupon-claim calls on the promotion, coupon and channel services. Saves fill in
 * the promotion type code, tenant, member and channel before handing off, while updates add only
 * the tenant. Delete and state changes refuse a blank id with an error bean, and lookups return
 * null on a missing key. Page queries build their filter through assemPmParam, where the level
 * passed as type decides whether the member is added: plat leaves it out unless a member is given.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 营销服务公共方法
 */
public abstract class PromotionSupCon extends SpringmvcController {

	/**
	 * Prefix for log keys; each method appends its own name, e.g.
	 * pm.promotionSup.con.savePromotionPlus.
	 */
	private static String CODE = "pm.promotionSup.con";
	/** 平台级: 不限用户 */
	protected static final String TYPE_PLAT = "plat";
	/** 商家级: 限登录用户 */
	protected static final String TYPE_BUS = "bus";
	/** 用户级: 限登录用户 */
	protected static final String TYPE_USER = "user";

	@Autowired
	private PmPromotionService pmPromotionService;
	/**
	 * Used here only for the coupon-claim page query.
	 */
	@Autowired
	private PmUserCouponService pmUserCouponService;
	/**
	 * Resolves a member's channel code and a channel's name, each looked up by tenant plus the
	 * other code.
	 */
	@Autowired
	private DisChannelService disChannelService;

	/**
	 * Fills fields in a fixed order. pbCode and the tenant always overwrite the JSON, and
	 * promotionOrgin defaults to 0. At any level but plat the session user becomes the member, and
	 * then a non-blank request parameter named by memberKey overrides that member code. memberName
	 * keeps the session user's name. The channel is chosen only after the member is final.
	 * Example: memberKey "memberCode" with request value M9 under session user M1 saves member M9
	 * with M9's channel, unless channelCode is given.
	 */
	protected HtmlJsonReBean savePromotionPlus(HttpServletRequest request, String paramStr, String channelCode, String memberKey,
			String pbCode, String type) {
		PmPromotionDomain pmPromotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if (null == pmPromotionDomain) {
			logger.error(CODE + ".savePromotionPlus", "pmPromotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		pmPromotionDomain.setPbCode(pbCode);
		pmPromotionDomain.setTenantCode(getTenantCode(request));
		if (null == pmPromotionDomain.getPromotionOrgin()) {
			pmPromotionDomain.setPromotionOrgin(0);
		}
		UserSession userSession = getUserSession(request);
		// At plat level the session user is ignored, so a plat save keeps whatever member code the
		// JSON carried.
		if (null != userSession && !TYPE_PLAT.equals(type)) {
			pmPromotionDomain.setMemberCode(userSession.getUserPcode());
			pmPromotionDomain.setMemberName(userSession.getUserName());
		}
		// Both the key and its request value must be non-blank; an empty request value leaves the
		// earlier member in place.
		if (StringUtils.isNotBlank(memberKey) && StringUtils.isNotBlank(request.getParameter(memberKey))) {
			pmPromotionDomain.setMemberCode(request.getParameter(memberKey));
		}
		// An explicit channelCode wins; otherwise the member's channel is looked up, and a blank
		// member gives a null channel with no lookup.
		pmPromotionDomain.setChannelCode(StringUtils.isNotBlank(channelCode) ? channelCode
				: getChannelByMem(pmPromotionDomain.getMemberCode(), request));
		// A channel name already in the JSON is kept; otherwise it is looked up by the channel
		// code just set.
		pmPromotionDomain.setChannelName(getChannelName(pmPromotionDomain.getChannelName(), pmPromotionDomain.getChannelCode(), request));
		return pmPromotionService.savePromotion(pmPromotionDomain);
	}

	/**
	 * Only the tenant comes from the request, so a tenantCode in the JSON is overwritten; member,
	 * channel and all other fields pass through as sent.
	 */
	protected HtmlJsonReBean updatePromotionPlus(HttpServletRequest request, String paramStr, String type) {
		PmPromotionDomain pmPromotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
		if (null == pmPromotionDomain) {
			logger.error(CODE + ".updatePromotionPlus", "pmPromotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		pmPromotionDomain.setTenantCode(getTenantCode(request));
		return pmPromotionService.updatePromotion(pmPromotionDomain);
	}

	/** 修改营销范围: 给出的范围替换原有范围 */
	protected HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, String paramStr) {
		// Adds nothing beyond updatePromotionPlus; no range handling happens in this class.
		return updatePromotionPlus(request, paramStr, TYPE_USER);
	}

	/**
	 * A blank id gets an error bean without a service call; a non-numeric id makes Integer.valueOf
	 * throw NumberFormatException instead.
	 */
	protected HtmlJsonReBean deletePromotionPlus(String promotionId) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".deletePromotionPlus", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.deletePromotion(Integer.valueOf(promotionId));
	}

	/**
	 * Passes the wanted state and the expected current state together; promotionStateStart and
	 * promotionStateStop are the 0 to 1 and 1 to 2 cases.
	 */
	protected HtmlJsonReBean updatePromotionStatePro(String promotionId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionStatePro", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), dataState, oldDataState);
	}

	protected HtmlJsonReBean promotionStateStart(String promotionId) {
		return updatePromotionStatePro(promotionId, 1, 0);
	}

	protected HtmlJsonReBean promotionStateStop(String promotionId) {
		return updatePromotionStatePro(promotionId, 2, 1);
	}

	/**
	 * Same pattern applied to the show flag: the new value and the expected old value go to the
	 * service together.
	 */
	protected HtmlJsonReBean updatePromotionShowStateCon(String promotionId, Integer promotionShow, Integer oldPromotionShow) {
		if (StringUtils.isBlank(promotionId)) {
			logger.error(CODE + ".updatePromotionShowStateCon", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionService.updatePromotionShowState(Integer.valueOf(promotionId), promotionShow, oldPromotionShow);
	}

	/**
	 * A null id returns null with no service call, so callers check for null rather than an error
	 * bean.
	 */
	protected PmPromotionReDomain getPromotionplus(Integer promotionId) {
		if (null == promotionId) {
			logger.error(CODE + ".getPromotionplus", "param is null");
			return null;
		}
		return pmPromotionService.getPromotion(promotionId);
	}

	/**
	 * Looks up by code within the request's tenant only; a blank code returns null.
	 */
	protected PmPromotionReDomain getPromotionByCodePro(HttpServletRequest request, String promotionCode) {
		if (StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".getPromotionByCodePro", "param is null");
			return null;
		}
		return pmPromotionService.getPromotionByCode(getTenantCode(request), promotionCode);
	}

	/**
	 * 营销分页查询
	 * @param promotionType 0母活动 1子活动
	 * @param promotionOrgin 0自建 1上级推送
	 * @param type 操作级别,平台级不限用户
	 * @param map 附加条件
	 */
	protected SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode, String promotionType,
			String memberCode, Integer promotionOrgin, String type, Map<String, Object> map) {
		// promotionType and promotionOrgin are added after map has been merged, so non-null values
		// here replace same-named keys from map, while null leaves any map value in place.
		Map<String, Object> param = assemPmParam(request, pbCode, memberCode, type, map);
		if (null != promotionType) {
			param.put("promotionType", promotionType);
		}
		if (null != promotionOrgin) {
			param.put("promotionOrgin", promotionOrgin);
		}
		return pmPromotionService.queryPromotionPage(param);
	}

	protected SupQueryResult<PmPromotionReDomain> getpromotionPageForStore(HttpServletRequest request, String pbCode,
			String promotionType, String memberCode, Integer promotionOrgin, String type) {
		return promotionPage(request, pbCode, promotionType, memberCode, promotionOrgin, type, null);
	}

	/** 优惠券领用分页查询 */
	protected SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus(HttpServletRequest request, String pbCode, String type,
			Map<String, Object> map) {
		// No member code is passed, so at any level but plat the filter falls back to the
		// request's member.
		return pmUserCouponService.queryUserCouponPage(assemPmParam(request, pbCode, null, type, map));
	}

	/**
	 * Order matters: request parameters come first, then the order and fuzzy flags, pbCode, the
	 * member, and map last, so map overrides them all. Example: type bus, memberCode null and map
	 * {memberCode: M2} first resolve the request's member, and then M2 replaces it.
	 */
	private Map<String, Object> assemPmParam(HttpServletRequest request, String pbCode, String memberCode, String type,
			Map<String, Object> map) {
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);
		param.put("fuzzy", true);
		if (null != pbCode) {
			param.put("pbCode", pbCode);
		}
		if (null == memberCode && !TYPE_PLAT.equals(type)) {
			memberCode = BaseInterUtil.getMemberCode(request);
		}
		if (null != memberCode) {
			param.put("memberCode", memberCode);
		}
		if (null != map) {
			param.putAll(map);
		}
		return param;
	}

	/** 用户所属渠道 */
	protected String getChannelByMem(String memberCode, HttpServletRequest request) {
		// A blank member yields null with no lookup.
		if (StringUtils.isBlank(memberCode)) {
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		param.put("memberCode", memberCode);
		return disChannelService.queryChannelCode(param);
	}

	/** 渠道名称: 未给出时取登录用户渠道的名称 */
	protected String getChannelName(String channelName, HttpServletRequest request) {
		// The request's channel serves as the code when no name is given.
		return getChannelName(channelName, BaseInterUtil.getChannelCode(request), request);
	}

	/** 渠道名称: 未给出时取该渠道的名称 */
	protected String getChannelName(String channelName, String channelCode, HttpServletRequest request) {
		// A non-blank name is returned untouched; with a blank channel code the given name is
		// returned as is, even if null or blank.
		if (StringUtils.isNotBlank(channelName) || StringUtils.isBlank(channelCode)) {
			return channelName;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		param.put("channelCode", channelCode);
		return disChannelService.queryChannelName(param);
	}
}
