/*
 * Spring MVC controller that serves JSON endpoints for creating, reading, editing, deleting and
 * paging product properties, handing each request to RsPropertiesService. Save and update copy the
 * tenant code from the request and the channel code from BaseInterUtil onto the posted domain
 * before it reaches the service. Delete loads the stored property first and refuses when its
 * tenant has any property option with the same properties code or any resource goods under the
 * same pntree code. All the list endpoints build their parameter map with assemMapParam and go
 * through queryProMain, which adds sort and fuzzy-match flags before the service call.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsPropertiesDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/prop", name = "商品属性")
public class RsPropertiesCon extends SpringmvcController {
	/**
	 * Gives the base SpringmvcController this controller's context name.
	 */
	@Override
	protected String getContext() {
		return "prop";
	}

	/**
	 * Prefix for log keys; each log call appends its method name, for example
	 * "rs.prop.con.getProp".
	 */
	private static String CODE = "rs.prop.con";

	@Autowired
	private RsPropertiesService rsPropertiesService;

	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	
	/**
	 * 增加商品属性
	 * 
	 * @param request
	 * @param rsPropertiesDomain
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "saveProp.json", name = "增加商品属性")
	@ResponseBody
	public HtmlJsonReBean saveProp(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
		// saveProp and savePropParam both go through fetchSave without change, so the controller
		// handles a property and a parameter the same way; any difference comes from the posted
		// fields.
		return fetchSave(request, rsPropertiesDomain);
	}

	/**
	 * 增加商品参数
	 * 
	 * @param request
	 * @param rsPropertiesDomain
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "savePropParam.json", name = "增加商品参数")
	@ResponseBody
	public HtmlJsonReBean savePropParam(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
		return fetchSave(request, rsPropertiesDomain);
	}

	/**
	 * 保存商品属性与商品参数
	 * 
	 * @param request
	 * @param rsPropertiesDomain
	 * @return HtmlJsonReBean
	 **/
	public HtmlJsonReBean fetchSave(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
		// A missing domain gives an error bean with message "null" instead of an exception; the
		// log key is ".saveProp" whether the call came from saveProp or savePropParam.
		if (null == rsPropertiesDomain) {
			logger.error(CODE + ".saveProp", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Tenant and channel are set from the request and overwrite any tenantCode or channelCode
		// the client posted, which ties the saved record to the caller's tenant and channel.
		rsPropertiesDomain.setTenantCode(getTenantCode(request));
		rsPropertiesDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
		return rsPropertiesService.saveProperties(rsPropertiesDomain);
	}

	/**
	 * 获取商品属性信息
	 * 
	 * @param propertiesId
	 * @return RsPropertiesDomain
	 **/
	@RequestMapping(value = "getProp.json", name = "获取商品属性信息")
	@ResponseBody
	public RsPropertiesDomain getProp(String propertiesId) {
		// A blank id returns null, so the response body is empty; a non-blank id must parse as an
		// int, because Integer.valueOf throws NumberFormatException on input such as "12a".
		if (StringUtils.isBlank(propertiesId)) {
			logger.error(CODE + ".getProp", "param is null");
			return null;
		}
		return rsPropertiesService.getProperties(Integer.valueOf(propertiesId));
	}

	/**
	 * 编辑商品属性
	 * 
	 * @param request
	 * @param rsPropertiesDomain
	 * @return HtmlJsonReBean
	 **/
	@RequestMapping(value = "updateProperties.json", name = "编辑商品属性")
	@ResponseBody
	public HtmlJsonReBean updateProperties(HttpServletRequest request, RsPropertiesDomain rsPropertiesDomain) {
		// Same null check and tenant/channel stamping as fetchSave, then the update call.
		if (null == rsPropertiesDomain) {
			logger.error(CODE + ".updateProperties", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		rsPropertiesDomain.setTenantCode(getTenantCode(request));
		rsPropertiesDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
		return rsPropertiesService.updateProperties(rsPropertiesDomain);
	}

	/**
	 * 删除商品属性
	 *
	 * @param request
	 * @param PropertiesId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteProperties.json", name = "删除商品属性")
	@ResponseBody
	public HtmlJsonReBean deleteProperties(HttpServletRequest request, String PropertiesId) {
		// Deletion is blocked while the property is still in use, so a blank id stops here before
		// any lookup runs.
		if (StringUtils.isBlank(PropertiesId)) {
			logger.error(CODE + ".deleteProperties", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id is parsed again on the last line; both parses see the same string, so they give
		// the same value.
		RsPropertiesReDomain propertiesReDomain = rsPropertiesService.getProperties(Integer.valueOf(PropertiesId));
		String propertiesCode = propertiesReDomain.getPropertiesCode();
		String pntreeCode = propertiesReDomain.getPntreeCode();
		// Both codes are needed because each one drives one of the two usage queries below; a
		// property missing either code is refused with the same "null" error.
		if (StringUtils.isBlank(propertiesCode) || StringUtils.isBlank(pntreeCode)) {
			logger.error(CODE + ".deleteProperties", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The options query is filtered by properties code and tenant only; no channel code is
		// added here.
		Map<String, Object> param = new HashMap<>();
		param.put("propertiesCode", propertiesCode);
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<RsPropertiesOptionReDomain> propertiesOptionReDomainSupQueryResult = rsPropertiesService.queryPropertiesOptionPage(param);
		// The whole query result is serialized to JSON at debug level only to support tracing; the
		// delete decision does not depend on it.
		logger.debug(CODE + ".deleteProperties.propertiesOptionReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(propertiesOptionReDomainSupQueryResult));
		Map<String, Object> paramByPnTreeCode = new HashMap<>();
		paramByPnTreeCode.put("pntreeCode", pntreeCode);
		paramByPnTreeCode.put("tenantCode", getTenantCode(request));
		// Resource goods are looked up by the property's pntree code within the same tenant.
		SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
		logger.debug(CODE + ".deleteProperties.rsResourceGoodsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomainSupQueryResult));
		// && binds tighter than ||, so deletion is refused when either list is non-null and
		// non-empty; for example 0 options and 3 goods still returns "商品属性使用中".
		if (null != propertiesOptionReDomainSupQueryResult.getList() && propertiesOptionReDomainSupQueryResult.getList().size() > 0
				|| null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
		// Reached only when both usage lists are null or empty.
		return rsPropertiesService.deleteProperties(Integer.valueOf(PropertiesId));
	}


	/**
	 * 分页查询商品属性列表
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryPropertiesPage.json", name = "商品属性列表(分页)")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(HttpServletRequest request) {
		// Every paged list endpoint below builds the map the same way and shares queryProMain, so
		// they return the same data for the same request parameters.
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 发布商品
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryPropertiesPageForGoods.json", name = "商品属性列表(分页)-发布商品")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageForGoods(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}
	
	/**
	 * 查询商品属性列表- 竞价资源
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryPropertiesPageForAt.json", name = "竞价资源属性列表(分页)")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPageForAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}
	
	/**
	 * 查询商品属性列表- 福点发布
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryProFromFdRel.json", name = "商品属性列表(分页)-福点发布")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryProFromFdRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 虚拟发布
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryProFromXnRel.json", name = "商品属性列表(分页)-虚拟发布")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryProFromXnRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 虚拟编辑
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryProFromXnEdit.json", name = "商品属性列表(分页)-虚拟编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryProFromXnEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 福点编辑
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryProFromFdEdit.json", name = "商品属性列表(分页)-福点编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryProFromFdEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 套餐
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryPropertiesFromTc.json", name = "商品属性列表(分页)-套餐")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesFromTc(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 套餐编辑
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryPropertiesFromTcEdit.json", name = "商品属性列表(分页)-套餐编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesFromTcEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 商品属性列表(分页)-供应商编辑
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 */
	@RequestMapping(value = "queryPropFromGysEdit.json", name = "商品属性列表(分页)-供应商编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropFromGysEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * 查询商品属性列表- 平台代发
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesReDomain>
	 **/
	@RequestMapping(value = "queryProFromRepRel.json", name = "商品属性列表(分页)-平台代发")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryProFromRepRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return queryProMain(param);
	}

	/**
	 * A null map goes to the service without flags; otherwise order and fuzzy are set to true and
	 * overwrite any values the client sent under those keys.
	 */
	private SupQueryResult<RsPropertiesReDomain> queryProMain(Map<String, Object> param) {
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsPropertiesService.queryPropertiesPage(param);
	}
	
}
