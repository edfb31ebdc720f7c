/*
 * Spring MVC controller that serves JSON endpoints for the options of product properties: save,
 * fetch, update, delete, state change and several paged list views, all backed by
 * RsPropertiesService. Save and update stamp only the tenant code onto the posted option. Delete
 * goes from the option to its properties code, then to the parent property by code, tenant and
 * channel, then to that property's pntree code. It refuses when any resource goods exist under
 * that tree. List endpoints copy the raw request parameters with HtmlUtil.tranMap, and
 * queryProOptionMain adds sort and fuzzy flags; only the plain page endpoint also adds the channel
 * code.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesOptionReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品属性选项
 *
 */
@Controller
@RequestMapping(value = "/web/rs/rsPropertiesOption", name = "商品属性选项")
public class RsPropertiesOptionCon extends SpringmvcController {
	/**
	 * Prefix for log keys; each log call appends its method name, for example
	 * "rs.rsPropertiesOption.con.getRsPropertiesOption".
	 */
	private static String CODE = "rs.rsPropertiesOption.con";

	@Override
	protected String getContext() {
		return "rsPropertiesOption";
	}

	@Autowired
	private RsPropertiesService rsPropertiesService;

	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;

	/**
	 * 增加商品属性选项
	 * 
	 * @param request
	 * @param rsPropertiesOptionDomain
	 * @return HtmlJsonReBean
	 **/
	@RequestMapping(value = "saveRsPropertiesOption.json", name = "增加商品属性选项")
	@ResponseBody
	public HtmlJsonReBean saveRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		// A missing domain gives an error bean with message "null" and never reaches the service.
		if (null == rsPropertiesOptionDomain) {
			logger.error(CODE + ".saveRsPropertiesOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the tenant code is stamped here; unlike the property controller, no channel code is
		// set on save or update.
		rsPropertiesOptionDomain.setTenantCode(getTenantCode(request));
		return rsPropertiesService.savePropertiesOption(rsPropertiesOptionDomain);
	}

	/**
	 * 获取商品属性选项信息
	 * 
	 * @param rsPropertiesOptionId
	 * @return RsPropertiesOptionReDomain
	 **/
	@RequestMapping(value = "getRsPropertiesOption.json", name = "获取商品属性选项信息")
	@ResponseBody
	public RsPropertiesOptionReDomain getRsPropertiesOption(String rsPropertiesOptionId) {
		// A blank id returns null, so the body is empty; a non-numeric id such as "x1" makes
		// Integer.valueOf throw.
		if (StringUtils.isBlank(rsPropertiesOptionId)) {
			logger.error(CODE + ".getRsPropertiesOption", "param is null");
			return null;
		}
		return rsPropertiesService.getPropertiesOption(Integer.valueOf(rsPropertiesOptionId));
	}

	/**
	 * 更新商品属性选项
	 * 
	 * @param request
	 * @param rsPropertiesOptionDomain
	 * @return HtmlJsonReBean
	 **/
	@RequestMapping(value = "updateRsPropertiesOption.json", name = "更新商品属性选项")
	@ResponseBody
	public HtmlJsonReBean updateRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
		if (null == rsPropertiesOptionDomain) {
			logger.error(CODE + ".updateRsPropertiesOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The request tenant overwrites any tenantCode the client posted.
		rsPropertiesOptionDomain.setTenantCode(getTenantCode(request));
		return rsPropertiesService.updatePropertiesOption(rsPropertiesOptionDomain);
	}

	/**
	 * 删除商品属性选项
	 *
	 * @param request
	 * @param rsPropertiesOptionId
	 * @return HtmlJsonReBean
	 **/
	@RequestMapping(value = "deleteRsPropertiesOption.json", name = "删除商品属性选项")
	@ResponseBody
	public HtmlJsonReBean deleteRsPropertiesOption(HttpServletRequest request, String rsPropertiesOptionId) {
		// Deletion needs three lookups (option, then parent property, then goods), and each one is
		// guarded so a missing code stops with the "null" error.
		if (StringUtils.isBlank(rsPropertiesOptionId)) {
			logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The option is fetched only to learn which property it belongs to.
		RsPropertiesOptionReDomain propertiesOptionReDomain = rsPropertiesService.getPropertiesOption(Integer.valueOf(rsPropertiesOptionId));
		String propertiesCode = propertiesOptionReDomain.getPropertiesCode();
		if (StringUtils.isBlank(propertiesCode)) {
			logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The parent property is found by its code, limited to the caller's tenant and channel.
		Map<String, Object> param = new HashMap<>();
		param.put("propertiesCode", propertiesCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("channelCode", BaseInterUtil.getChannelCode(request));
		RsPropertiesReDomain propertiesReDomain = rsPropertiesService.getPropertiesByCode(param);
		String pntreeCode = propertiesReDomain.getPntreeCode();
		// Without a pntree code there is no tree to check for goods, so the delete is refused.
		if (StringUtils.isBlank(pntreeCode)) {
			logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Goods are searched by the property's tree within the same tenant and channel.
		Map<String, Object> paramByPnTreeCode = new HashMap<>();
		paramByPnTreeCode.put("pntreeCode", pntreeCode);
		paramByPnTreeCode.put("tenantCode", getTenantCode(request));
		paramByPnTreeCode.put("channelCode", BaseInterUtil.getChannelCode(request));
		SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(paramByPnTreeCode);
		// The check counts goods under the whole tree, not goods that use this option, so a single
		// goods in the tree blocks deletion of every option of that property.
		if (null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品属性使用中");
		return rsPropertiesService.deletePropertiesOption(Integer.valueOf(rsPropertiesOptionId));
	}

	/**
	 * 商品属性选项查询
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 */
	@RequestMapping(value = "queryRsPropertiesOptionPage.json", name = "查询商品属性选项分页列表")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPage(HttpServletRequest request) {
		// tranMap turns the request's parameter arrays into a plain map; this endpoint alone adds
		// the caller's channel code, so its results are limited to that channel.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("channelCode", BaseInterUtil.getChannelCode(request));
		return queryProOptionMain(param);
	}
	/**
	 * 查询竞价商品属性选项
	 * 
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsPropertiesOptionPageForAt.json", name = "查询商品属性选项分页列表-竞价")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPageForAt(HttpServletRequest request) {
		// This and the other variant endpoints below pass the request parameters without adding a
		// channel code, so they differ from one another only in their URL.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 福点发布
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsProOptFromFdRel.json", name = "查询商品属性选项分页列表-福点发布")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromFdRel(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 虚拟发布
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsProOptFromXnRel.json", name = "查询商品属性选项分页列表-虚拟发布")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromXnRel(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 虚拟编辑
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsPropOptFromXnEdit.json", name = "查询商品属性选项分页列表-虚拟编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropOptFromXnEdit(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 福点编辑
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsPropOptFromFdEdit.json", name = "查询商品属性选项分页列表-福点编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropOptFromFdEdit(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 套餐编辑
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryProOptionFromTcEdit.json", name = "查询商品属性选项分页列表-套餐编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryProOptionFromTcEdit(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 供应商编辑
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryProOptFromGysEdit.json", name = "查询商品属性选项分页列表-供应商编辑")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryProOptFromGysEdit(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * 查询商品属性选项列表- 平台代发
	 *
	 * @param request
	 * @return SupQueryResult<RsPropertiesOptionReDomain>
	 **/
	@RequestMapping(value = "queryRsProOptFromRepRel.json", name = "查询商品属性选项分页列表-平台代发")
	@ResponseBody
	public SupQueryResult<RsPropertiesOptionReDomain> queryRsProOptFromRepRel(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		return queryProOptionMain(param);
	}

	/**
	 * A null map goes to the service without flags; otherwise order and fuzzy are forced to true
	 * and overwrite any values the client sent.
	 */
	private SupQueryResult<RsPropertiesOptionReDomain> queryProOptionMain(Map<String, Object> param) {
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsPropertiesService.queryPropertiesOptionPage(param);
	}

	/**
	 * 更新商品属性选项状态
	 * 
	 * @param rsPropertiesOptionId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 **/
	@RequestMapping(value = "updateRsPropertiesOptionState.json", name = "更新商品属性选项状态")
	@ResponseBody
	public HtmlJsonReBean updateRsPropertiesOptionState(String rsPropertiesOptionId, Integer dataState, Integer oldDataState) {
		// Only the id is checked; dataState and oldDataState go to the service unchanged and may
		// be null when the request leaves them out.
		if (StringUtils.isBlank(rsPropertiesOptionId)) {
			logger.error(CODE + ".updateRsPropertiesOptionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsPropertiesService.updatePropertiesOptionState(Integer.valueOf(rsPropertiesOptionId), dataState, oldDataState);
	}

}
