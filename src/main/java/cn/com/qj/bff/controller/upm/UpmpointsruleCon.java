/*
 * Spring MVC controller serving JSON endpoints under /web/upm/upmpointsrule to create, read,
 * update, delete, page, enable, stop and cache points rules, each delegating to
 * UpmPointsRuleService. Creation paths stamp the tenant from the request, the member code from the
 * user session and upointsType "0" before saving. addorupdateUpmpointsrule picks save or update by
 * whether pointsRuleId is null, and on update reloads the stored rule first so its pointsRuleApi
 * and levelUserqua are carried over. Query endpoints add order and fuzzy flags to the parameter
 * map, some narrow it to the session member, and one returns only the first row of the page.
 */
package cn.com.qj.bff.controller.upm;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.upm.UpmPointsRuleDomain;
import cn.com.qj.bff.domain.upm.UpmPointsRuleReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.upm.UpmPointsRuleService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 积分规则设置服务
 * 
 */
@Controller
@RequestMapping(value = "/web/upm/upmpointsrule", name = "积分规则设置服务")
public class UpmpointsruleCon extends SpringmvcController {
	/**
	 * Prefix for log keys, e.g. upm.upmpointsrule.con.saveUpmpointsrule.
	 */
	private static String CODE = "upm.upmpointsrule.con";
	@Autowired
	private UpmPointsRuleService upmPointsRuleService;

	@Override
	protected String getContext() {
		// Context name reported to the SpringmvcController base class.
		return "upmpointsrule";
	}

	/**
	 * 增加积分规则设置服务
	 * 
	 * @param upmpointsruleDomain
	 * @return
	 */
	@RequestMapping(value = "saveUpmpointsrule.json", name = "增加积分规则设置服务")
	@ResponseBody
	public HtmlJsonReBean saveUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
		if (null == upmpointsruleDomain) {
			logger.error(CODE + ".saveUpmpointsrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		// Unlike UnitCon.saveUnit, a missing session here yields an error bean rather than null.
		if (null == userSession) {
			logger.error(CODE + ".saveUpmpointsrule", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		upmpointsruleDomain.setTenantCode(getTenantCode(request));
		upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
		// Rules created through this controller always carry upointsType "0", the same value
		// queryUpmpointsrulePageStr filters on.
		upmpointsruleDomain.setUpointsType("0");
		return upmPointsRuleService.savePointsRule(upmpointsruleDomain);
	}
	
	
	
	/**
	 * 积分规则设置服务新增或修改
	 * 
	 * @param upmpointsruleDomain
	 * @return
	 */
	@RequestMapping(value = "addorupdateUpmpointsrule.json", name = "积分规则设置新增或修改")
	@ResponseBody
	public HtmlJsonReBean addorupdateUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
		if (null == upmpointsruleDomain) {
			logger.error(CODE + ".saveUpmpointsrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The ratio is required on both the create and the update branch, so this check comes
		// before the branch on pointsRuleId.
		if (null == upmpointsruleDomain.getPointsRuleRatio()) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分不能为空");
		}
		// A null id means a new rule; the session is read only on this branch, to stamp the owner
		// member code.
		if(null == upmpointsruleDomain.getPointsRuleId()) {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				logger.error(CODE + ".saveUpmpointsrule", "userSession is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			upmpointsruleDomain.setTenantCode(getTenantCode(request));
			upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
			upmpointsruleDomain.setUpointsType("0");
			return upmPointsRuleService.savePointsRule(upmpointsruleDomain);
		}else {
			//根据积分id查询
			UpmPointsRuleReDomain  upmPointsRuleReDomain =	upmPointsRuleService.getPointsRule(upmpointsruleDomain.getPointsRuleId());
			// pointsRuleApi and levelUserqua are copied from the stored rule, so values bound from
			// the request for these two fields are replaced before the update.
			upmpointsruleDomain.setPointsRuleApi(upmPointsRuleReDomain.getPointsRuleApi());
			logger.debug("upmPointsRuleReDomain====",JsonUtil.buildNonDefaultBinder().toJson(upmPointsRuleReDomain));
			
			upmpointsruleDomain.setLevelUserqua(upmPointsRuleReDomain.getLevelUserqua());
			
			upmpointsruleDomain.setTenantCode(getTenantCode(request));
			// The update branch stamps tenant and channel but not member code, so the member code
			// bound from the request is passed on.
			upmpointsruleDomain.setChannelCode(BaseInterUtil.getChannelCode(request)); //获取渠道
			return upmPointsRuleService.updatePointsRule(upmpointsruleDomain);
			
		}
	}

	/**
	 * 获取积分规则设置服务信息
	 * 
	 * @param pointsRuleId
	 * @return
	 */
	@RequestMapping(value = "getUpmpointsrule.json", name = "获取积分规则设置服务信息")
	@ResponseBody
	public UpmPointsRuleReDomain getUpmpointsrule(Integer pointsRuleId) {
		// Returns null, not an error bean, when StringUtils.isBlank reports the id blank.
		if (StringUtils.isBlank(pointsRuleId)) {
			logger.error(CODE + ".getUpmpointsrule", "param is null");
			return null;
		}
		return upmPointsRuleService.getPointsRule(pointsRuleId);
	}

	/**
	 * 根据CODE查询积分规则设置服务信息
	 * 
	 * @param pointsRuleCode
	 * @return
	 */
	@RequestMapping(value = "getPointsrule.json", name = "根据CODE查询积分规则设置服务信息")
	@ResponseBody
	public UpmPointsRuleReDomain getPointsrule(HttpServletRequest request, String pointsRuleCode) {
		if (StringUtils.isBlank(pointsRuleCode)) {
			logger.error(CODE + ".getPointsrule", "param is null");
			return null;
		}
		// The code is looked up together with the tenant taken from the request.
		return upmPointsRuleService.getPointsRuleByCode(this.getTenantCode(request), pointsRuleCode);
	}

	/**
	 * 更新积分规则设置服务
	 * 
	 * @param upmpointsruleDomain
	 * @return
	 */
	@RequestMapping(value = "updateUpmpointsrule.json", name = "更新积分规则设置服务")
	@ResponseBody
	public HtmlJsonReBean updateUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
		if (null == upmpointsruleDomain) {
			logger.error(CODE + ".updateUpmpointsrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the tenant is stamped here: no session check, no channel and no reload of
		// pointsRuleApi and levelUserqua as in addorupdateUpmpointsrule.
		upmpointsruleDomain.setTenantCode(this.getTenantCode(request));
		return upmPointsRuleService.updatePointsRule(upmpointsruleDomain);
	}

	/**
	 * 删除积分规则设置服务
	 * 
	 * @param pointsRuleId
	 * @return
	 */
	@RequestMapping(value = "deleteUpmpointsrule.json", name = "删除积分规则设置服务")
	@ResponseBody
	public HtmlJsonReBean deleteUpmpointsrule(Integer pointsRuleId) {
		if (StringUtils.isBlank(pointsRuleId)) {
			logger.error(CODE + ".deleteUpmpointsrule", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return upmPointsRuleService.deletePointsRule(pointsRuleId);
	}

	/**
	 * 查询积分规则设置服务分页列表版本2
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUpmpointsruleTPage.json", name = "查询积分规则设置服务分页列表版本2")
	@ResponseBody
	public UpmPointsRuleReDomain queryUpmpointsruleTPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// When the parameter map exists, a session is required and the query is narrowed to the
		// caller's member code.
		if (null != param) {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				logger.error(CODE + ".queryUpmpointsruleTPage", "userSession is null");
				return null;
			}
			logger.debug(HtmlJsonReBean.ERRORCODE, "-------查询积分规则设置服务分页列表版本2------" + userSession.getUserPcode() );
			param.put("memberCode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<UpmPointsRuleReDomain> upmPointsRuleSupQueryResult = upmPointsRuleService.queryPointsRulePage(param);
		// Only the first row of the page is returned, or null when the page is empty, so the
		// response is a single rule object rather than a page.
		if (ListUtil.isEmpty(upmPointsRuleSupQueryResult.getList())) {
			return null;
		} else {
			return upmPointsRuleSupQueryResult.getList().get(0);
		}
	}

	/**
	 * 查询积分规则设置服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUpmpointsrulePage.json", name = "查询积分规则设置服务分页列表")
	@ResponseBody
	public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Adds the order and fuzzy flags only; unlike the other query endpoints here, no
			// session is read and no member filter is set.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return upmPointsRuleService.queryPointsRulePage(param);
	}

	/**
	 * 更新积分规则设置服务状态
	 * 
	 * @param pointsRuleId
	 * @return
	 */
	@RequestMapping(value = "updateUpmpointsruleState.json", name = "更新积分规则设置服务状态")
	@ResponseBody
	public HtmlJsonReBean updateUpmpointsruleState(String pointsRuleId) {
		if (StringUtils.isBlank(pointsRuleId)) {
			logger.error(CODE + ".updateUpmpointsruleState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Passes the fixed pair 1, 0 after the parsed id; stoppedUpmpointsruleState passes the
		// reverse pair 0, 1. A non-numeric id throws NumberFormatException from Integer.valueOf.
		return upmPointsRuleService.updatePointsRuleState(Integer.valueOf(pointsRuleId), 1, 0);
	}

	/**
	 * 积分规则设置服务停用
	 * 
	 * @param pointsRuleId
	 * @return
	 */
	@RequestMapping(value = "stoppedUpmpointsruleState.json", name = "停用规则")
	@ResponseBody
	public HtmlJsonReBean stoppedUpmpointsruleState(String pointsRuleId) {
		if (StringUtils.isBlank(pointsRuleId)) {
			logger.error(CODE + ".stoppedUpmpointsruleState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return upmPointsRuleService.updatePointsRuleState(Integer.valueOf(pointsRuleId), 0, 1);
	}

	/**
	 * 积分规则设置服务缓存
	 * 
	 * @return
	 */
	@RequestMapping(value = "queryPointsRuleCache.json", name = "积分规则设置")
	@ResponseBody
	public HtmlJsonReBean queryPointsRuleCache() {
		// No input and no session check; the service result is returned as is.
		return upmPointsRuleService.queryPointsRuleCache();
	}

	/**
	 * 增加积分规则设置服务
	 * 
	 * @param upmpointsruleDomainStr
	 * @return
	 */

	@RequestMapping(value = "saveUpmpointsruleStr.json", name = "增加积分规则设置服务")
	@ResponseBody
	public HtmlJsonReBean saveUpmpointsruleStr(HttpServletRequest request, String upmpointsruleDomainStr) {
		if (StringUtils.isBlank(upmpointsruleDomainStr)) {
			logger.error(CODE + ".saveUpmpointsruleStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The rule arrives as a JSON string and is bound with the normal binder; a null binding
		// result is rejected below.
		UpmPointsRuleDomain upmPointsRuleDomain = JsonUtil.buildNormalBinder().getJsonToObject(upmpointsruleDomainStr,
				UpmPointsRuleDomain.class);
		if (null == upmPointsRuleDomain) {
			logger.error(CODE + ".saveUpmpointsruleStr", "upmPointsRuleDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveUpmpointsruleStr", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		upmPointsRuleDomain.setTenantCode(getTenantCode(request));
		upmPointsRuleDomain.setMemberCode(userSession.getUserPcode());
		// This path also stamps the member name, which the other save paths leave unset.
		upmPointsRuleDomain.setMemberMname(userSession.getUserName());
		upmPointsRuleDomain.setUpointsType("0");
		return upmPointsRuleService.savePointsRule(upmPointsRuleDomain);
	}
	/**
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUpmpointsrulePageStr.json", name = "查询积分规则设置服务分页列表")
	@ResponseBody
	public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePageStr(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The session is read after the flags are added; member code, tenant and upointsType "0"
		// then go into the same map, so the query asks only for the caller's type "0" rules in the
		// request tenant.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".queryUpmpointsrulePageStr", "userSession is null");
			return null;
		}
		param.put("memberCode", userSession.getUserPcode());
		param.put("tenantCode", getTenantCode(request));
		param.put("upointsType", "0");
		return upmPointsRuleService.queryPointsRulePage(param);
	}
}
