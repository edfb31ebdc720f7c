/*
 * Base for Spring MVC controllers that supplies request helpers: reading the UserSession from the
 * HTTP session, resolving the tenant code, and turning request parameters into a map.
 * assemMapParam builds on makeMapParam by adding tenantCode, and assemMapMemberParam builds on
 * that by adding memberCode, so subclasses can choose how far to scope a query. Subclasses must
 * implement getContext.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.util.WebUtils;

public abstract class SpringmvcController {
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Default tenant injected from the bff.tenantCode property; getTenantCode falls back to it.
	 */
	@Value("${bff.tenantCode}")
	private String tenantCode;

	protected abstract String getContext();

	@InitBinder
	protected void initBinder(WebDataBinder binder) {
		// Binds Date fields from text in the yyyy-MM-dd HH:mm:ss form; the true flag makes empty
		// input bind as null. A new format object is created for each binder.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
	}

	protected UserSession getUserSession(HttpServletRequest request) {
		return (UserSession) WebUtils.getSessionAttribute(request, UserSession.class.getName());
	}

	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// If there is no session, or the session's tenant is blank, the configured default is
		// used; a session with its own tenant overrides it.
		return null == userSession || StringUtils.isBlank(userSession.getTenantCode()) ? tenantCode : userSession.getTenantCode();
	}

	protected Map<String, Object> makeMapParam(HttpServletRequest request) {
		return HtmlUtil.tranMap(request.getParameterMap());
	}

	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = makeMapParam(request);
		// Replaces any tenantCode the client sent in the request parameters, so the query stays
		// within the resolved tenant.
		param.put("tenantCode", getTenantCode(request));
		return param;
	}

	protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// memberCode is null when no session exists, yet it is still put, replacing any memberCode
		// the client sent.
		param.put("memberCode", BaseInterUtil.getMemberCode(request));
		return param;
	}
}
