/*
 * Spring MVC controller serving JSON endpoints under /web/rs/unit that create, read, update,
 * delete, page and change the state of unit records. Each handler checks its argument, fills in
 * context from the request or user session, and passes the domain object or id to RsUnitService.
 * The service result becomes the response body. Creation stamps member code and name from the
 * session plus tenant and channel from the request. Update stamps only tenant and channel.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsUnitDomain;
import cn.com.qj.bff.domain.rs.RsUnitReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsUnitService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品服务(单位维护)
 * 
 */
@Controller
@RequestMapping(value = "/web/rs/unit", name = "商品服务(单位维护)")
public class UnitCon extends SpringmvcController {
	/**
	 * Prefix for log keys, joined with the method name, e.g. rs.unit.con.saveUnit.
	 */
	private static String CODE = "rs.unit.con";
	@Autowired
	private RsUnitService rsUnitService;
	
	@Override
	protected String getContext() {
		// Context name this controller reports to the SpringmvcController base class.
		return "unit";
	}
	
	 /**
     * 增加商品服务(单位维护)
	 * @param rsUnitDomain
	 * @return
     */
	@RequestMapping(value = "saveUnit.json", name = "增加商品服务(单位维护)")
	@ResponseBody
	public HtmlJsonReBean saveUnit(HttpServletRequest request,RsUnitDomain rsUnitDomain) {
		if (null == rsUnitDomain) {
			logger.error(CODE + ".saveUnit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		// Without a session this endpoint returns null rather than an error bean, unlike the
		// parameter check above.
		if(null==userSession){
			return null;
		}
		// Owner fields come from the session, so member code and name values bound from the
		// request are overwritten here.
		rsUnitDomain.setMemberCode(userSession.getUserPcode());
		rsUnitDomain.setMemberName(userSession.getUserName());
		rsUnitDomain.setTenantCode(getTenantCode(request));
		rsUnitDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
		return rsUnitService.saveUnit(rsUnitDomain);
	}

	 /**
     * 获取商品服务(单位维护)信息
	 * @param unitId
	 * @return
     */
	@RequestMapping(value = "getUnit.json", name = "获取商品服务(单位维护)信息")
	@ResponseBody
    public RsUnitReDomain getUnit(Integer unitId) {
		// Guard on the id through StringUtils.isBlank; when it fails the endpoint returns null
		// without calling the service.
		if (StringUtils.isBlank(unitId)) {
			logger.error(CODE + ".getUnit", "param is null");
			return null;
		}
		return  rsUnitService.getUnit(unitId);
	}

	 /**
     * 更新商品服务(单位维护)
	 * @param rsUnitDomain
	 * @return
     */
	@RequestMapping(value = "updateUnit.json", name = "更新商品服务(单位维护)")
	@ResponseBody
	public HtmlJsonReBean updateUnit(HttpServletRequest request,RsUnitDomain rsUnitDomain) {
		if (null == rsUnitDomain) {
			logger.error(CODE + ".updateUnit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike saveUnit, no session is read here, so member code and name keep whatever was
		// bound from the request.
		rsUnitDomain.setTenantCode(getTenantCode(request));
		rsUnitDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
		return rsUnitService.updateUnit(rsUnitDomain);
	}

	 /**
     * 删除商品服务(单位维护)
	 * @param unitId
	 * @return
     */
	@RequestMapping(value = "deleteUnit.json", name = "删除商品服务(单位维护)")
	@ResponseBody
	public HtmlJsonReBean deleteUnit(Integer unitId) {
		if (StringUtils.isBlank(unitId)) {
			logger.error(CODE + ".deleteUnit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsUnitService.deleteUnit(unitId);
	}

	 /**
     * 查询商品服务(单位维护)分页列表
	 * @param request
	 * @return
     */
	@RequestMapping(value = "queryUnitPage.json", name = "查询商品服务(单位维护)分页列表")
	@ResponseBody
	public SupQueryResult<RsUnitReDomain> queryUnitPage(HttpServletRequest request) {
		// Filter map built by the base class from the request parameters; order and fuzzy are
		// added only when it is not null, and the map is passed to the service either way.
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsUnitService.queryUnitPage(param);
	}

	 /**
     * 更新商品服务(单位维护)状态
	 * @param unitId
	 * @param dataState
	 * @param oldDataState
	 * @return
     */
	@RequestMapping(value = "updateUnitState.json", name = "更新商品服务(单位维护)状态")
	@ResponseBody
	public HtmlJsonReBean updateUnitState(String unitId, Integer dataState,
		Integer oldDataState) {
		if (StringUtils.isBlank(unitId)) {
			logger.error(CODE + ".updateUnitState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a String and is parsed here, so a non-numeric value throws
		// NumberFormatException from Integer.valueOf; dataState and oldDataState are forwarded
		// unchanged, with null as the fourth argument.
		return rsUnitService.updateUnitState(Integer.valueOf(unitId), dataState, oldDataState, null);
	}

	 

}
