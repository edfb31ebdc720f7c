/*
 * Stand-in for the platform's sign-in and for the parts of the platform that own data this BFF only reads
 * (channels, category tree, goods, spec options): /stub/login.json signs a user in, /stub/save.json stores
 * a record of such an entity in PlatformStub.
 */
package com.yqbsoft.laser.service.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/stub")
public class StubCon {

	@RequestMapping("login.json")
	@ResponseBody
	public HtmlJsonReBean login(HttpServletRequest request, UserSession userSession) {
		request.getSession().setAttribute(UserSession.class.getName(), userSession);
		return new HtmlJsonReBean(userSession);
	}

	@RequestMapping("save.json")
	@ResponseBody
	public HtmlJsonReBean save(String entity, String paramStr) {
		Map<String, Object> record = JsonUtil.buildNormalBinder().getJsonToMap(paramStr, String.class, Object.class);
		if (StringUtils.isBlank(entity) || null == record) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "entity and a JSON paramStr are needed");
		}
		return PlatformStub.save(entity, record);
	}
}
