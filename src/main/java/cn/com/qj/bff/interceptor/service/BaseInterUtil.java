/*
 * Static helpers that read the UserSession stored in the HTTP session under the UserSession class
 * name. They return its channel or member code, or null when there is no session or no such
 * attribute.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.WebUtils;

public class BaseInterUtil {

	public static String getChannelCode(HttpServletRequest request) {
		UserSession userSession = (UserSession) WebUtils.getSessionAttribute(request, UserSession.class.getName());
		return null == userSession ? null : userSession.getChannelCode();
	}

	/**
	 * Returns the session's userPcode as the member code; SpringmvcController.assemMapMemberParam
	 * puts this into query parameters as memberCode.
	 */
	public static String getMemberCode(HttpServletRequest request) {
		UserSession userSession = (UserSession) WebUtils.getSessionAttribute(request, UserSession.class.getName());
		return null == userSession ? null : userSession.getUserPcode();
	}
}
