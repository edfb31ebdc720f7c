/*
 * Spring MVC controller that exposes JSON endpoints over flag-setting records, all backed by
 * DdFalgSettingService. Generic handlers cover create, read, update, delete, paging, state change
 * and a cache load. Three groups work on fixed setting codes: "dateTime" (upsert and query),
 * "paydate" (scope "oc", tied to the session member) and "orderMenuBar" (tab list with a fallback
 * tenant and built-in defaults). Most handlers guard their input, stamp the request's tenant code
 * onto the data, then return the service result unchanged. Handlers share no state beyond the two
 * injected services and the CODE log prefix.
 */
package cn.com.qj.bff.controller.ddFalgSetting;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.um.MemQua;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 系统变量服务Controller
 * 
 */
@Controller
@RequestMapping(value = "/web/dd/falgSetting",name = "系统变量服务")
public class FalgSettingCon extends SpringmvcController {
    /**
     * Prefix for log messages; each handler appends its own method suffix to it.
     */
    private static String CODE = "dd.falgSetting.con";

    /**
     * Supplies "falgSetting" as this controller's context name to the SpringmvcController base
     * class.
     */
    @Override
    protected String getContext() {
        return "falgSetting";
    }

    /**
     * Used only by updateFalgSettingByPaydate, to look up a channel code for users who are not
     * retailers.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Every endpoint delegates its persistence or query work to this service.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    /**
     * 增加系统变量服务
     * @param request
     * @param ddFalgSettingDomain
     * @return
     */
    @RequestMapping(value = "saveFalgSetting.json",name = "增加系统变量服务")
    @ResponseBody
    public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        // A missing domain yields an error bean whose message is "null"; nothing is thrown.
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so a tenantCode sent in the form is
        // overwritten.
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
    }

    /**
     * 获取系统变量服务信息
     * @param flagSettingId
     * @return
     */
    @RequestMapping(value = "getFalgSetting.json",name = "获取系统变量服务信息")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSetting(String flagSettingId) {
        // Returns null rather than an error bean, because the method's return type is the domain
        // itself.
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".getFalgSetting", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for non-numeric input such as "abc", and it
        // is not caught here.
        return ddFalgSettingService.getFalgSetting(Integer.valueOf(flagSettingId));
    }

    /**
     * 更新系统变量服务
     * @param request
     * @param ddFalgSettingDomain
     * @return
     */
    @RequestMapping(value = "updateFalgSetting.json",name = "更新系统变量服务")
    @ResponseBody
    public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".updateFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant is forced from the request before the update.
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
    }

    /**
     *删除系统变量服务
     * @param flagSettingId
     * @return
     */
    @RequestMapping(value = "deleteFalgSetting.json",name = "删除系统变量服务")
    @ResponseBody
    public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".deleteFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id must parse as an Integer; a non-numeric value throws before the service is
        // called.
        return ddFalgSettingService.deleteFalgSetting(Integer.valueOf(flagSettingId));
    }

    /**
     * 查询系统变量服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFalgSettingPage.json",name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when makeMapParam returns a map; a null map
        // still goes to the service as is.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ddFalgSettingService.queryFalgSettingPage(param);
    }

    /**
     * 更新系统变量服务状态
     * @param flagSettingId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateFalgSettingState.json",name = "更新系统变量服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFalgSettingState(String flagSettingId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error(CODE + ".updateFalgSettingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed through unchecked and may be null when the request
        // omits them.
        return ddFalgSettingService.updateFalgSettingState(Integer.valueOf(flagSettingId), dataState, oldDataState);
    }

    /**
     *DDFalg加载CACHE
     * @return
     */
    @RequestMapping(value = "queryDDFalgLoadCache.json",name = "DDFalg加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryDDFalgLoadCache() {
        // Takes no request data; the service call receives no tenant or filter.
        return ddFalgSettingService.queryFalgSettingCache();
    }


    /**
     * 查询系统变量服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFalgSettingPageForAt.json",name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageForAt(HttpServletRequest request) {
        // The fixed code and type are written after the request params, so they override any
        // values the client sent for those keys.
        Map<String, Object> param = assemMapParam(request);
        param.put("flagSettingCode","dateTime");
        param.put("flagSettingType","dateTime");
        return ddFalgSettingService.queryFalgSettingPage(param);
    }

    /**
     * 增加/修改系统变量服务
     * @param request
     * @param ddFalgSettingDomain
     * @return
     */
    @RequestMapping(value = "updateFalgSettingForAt.json",name = "增加/修改系统变量服务")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingForAt(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // This lookup map is built from scratch, so only the tenant and the fixed "dateTime" code
        // and type narrow it; other request params do not.
        Map<String,Object> params=new HashMap<>();
        params.put("flagSettingCode","dateTime");
        params.put("flagSettingType","dateTime");
        params.put("tenantCode",getTenantCode(request));
        List<DdFalgSettingReDomain> list=ddFalgSettingService.queryFalgSettingPage(params).getList();
        // No existing row means insert. FlagSettingPro2 is set to "1" only on this path, and a
        // blank info defaults to "1".
        if(list.isEmpty()) {
            ddFalgSettingDomain.setFlagSettingCode("dateTime");
            ddFalgSettingDomain.setFlagSettingType("dateTime");
            ddFalgSettingDomain.setFlagSettingPro2("1");
            if(StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
                ddFalgSettingDomain.setFlagSettingInfo("1");
            }
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
        }else {
            // Copies the first match's id so the update targets the existing row; any further
            // matches are ignored.
            DdFalgSettingReDomain ddFalgSettingReDomain=list.get(0);
            ddFalgSettingDomain.setFlagSettingId(ddFalgSettingReDomain.getFlagSettingId());
            logger.debug(CODE + "saveFalgSettingForAt.json:DdFalgSettingReDomain=", JsonUtil.buildNormalBinder().toJson(ddFalgSettingReDomain));
            ddFalgSettingDomain.setFlagSettingCode("dateTime");
            ddFalgSettingDomain.setFlagSettingType("dateTime");
            if(StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
                ddFalgSettingDomain.setFlagSettingInfo("1");
            }
            ddFalgSettingDomain.setTenantCode(getTenantCode(request));
            return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
        }
    }


    /**
     * Returns the first row with code "paydate", scope "oc" and DATA_STATE 0, or null when the
     * query returns nothing.
     */
    @RequestMapping(value = "getFalgSettingForPaydate.json",name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain queryFalgSettingForPaydate(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // These filters are put after the request params, so they replace any same-named values
        // from the client.
        param.put("flagSettingCode","paydate");
        param.put("flagSettingScope","oc");
        param.put("DATA_STATE",0);
        SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
        // Both a null result and an empty list lead to the null return below.
        if(null != ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())){
            return ddFalgSettingReDomainSupQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * 增加系统变量服务（订单时效性）
     * @param request
     * @param ddFalgSettingDomain
     * @return
     */
    @RequestMapping(value = "saveFalgSettingByPaydate.json",name = "增加系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session supplies the member code and company name; the channel code comes from the
        // request through BaseInterUtil.
        UserSession userSession = getUserSession(request);
        ddFalgSettingDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        // Scope is forced to "oc", which matches the scope filter used by
        // queryFalgSettingForPaydate.
        ddFalgSettingDomain.setFlagSettingScope("oc");
        ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
        ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
    }

    /**
     * 更新系统变量服务（订单时效性）
     * @param request
     * @param ddFalgSettingDomain
     * @return
     */
    @RequestMapping(value = "updateFalgSettingByPaydate.json",name = "更新系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean updateFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error(CODE + ".updateFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // The client channel is cleared first, so for retailers it stays null in the update.
        ddFalgSettingDomain.setChannelCode(null);
        // Compares the user's quality string against the retailer code with String.contains, a
        // substring match.
        if(!userSession.getUserinfoQuality().contains(MemQua.RETAILER.getCode())){
            // The channel lookup passes the session user's pcode as both memberCode and
            // memberMcode.
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("tenantCode",getTenantCode(request));
            map.put("memberCode",userSession.getUserPcode());
            map.put("memberMcode",userSession.getUserPcode());
            String channelCode = disChannelService.queryChannelCode(map);
            logger.debug(CODE + ".updateFalgSetting", "param is null" + channelCode);
            ddFalgSettingDomain.setChannelCode(channelCode);
        }
        // Tenant, member code and member name are always taken from the request and session,
        // overriding client values.
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
        ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
    }

    /**
     * Filters only by the session member's code and DATA_STATE 0, with no "paydate" code filter,
     * and returns the first row or null.
     */
    @RequestMapping(value = "getFalgSettingByPaydate.json",name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSettingByPaydate(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        param.put("memberMcode",userSession.getUserPcode());
        param.put("DATA_STATE",0);
        SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
        if(null != ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())){
            return ddFalgSettingReDomainSupQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * 获取订单菜单栏
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOrderMenuBar.json",name = "获取订单菜单栏")
    @ResponseBody
    public HtmlJsonReBean queryOrderMenuBar(HttpServletRequest request) {
        // Menu tabs are stored as settings whose code and type are both "orderMenuBar".
        Map<String,Object> param = assemMapParam(request);
        param.put("flagSettingCode","orderMenuBar");
        param.put("flagSettingType","orderMenuBar");
        SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingService.queryFalgSettingPage(param);
        // When the tenant has no rows, the query is retried with tenantCode replaced by the fixed
        // "00000000" value; all other filters stay the same.
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            param.put("tenantCode","00000000");
            queryResult = ddFalgSettingService.queryFalgSettingPage(param);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // With no rows in either tenant, six built-in tabs are returned in this order: all
        // (dataState ""), then 1, 2, 3, 4, and -1.
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            map.put("title","全部");
            map.put("dataState","");
            list.add(map);

            map = new HashMap<>();
            map.put("title","待付款");
            map.put("dataState",1);
            list.add(map);

            map = new HashMap<>();
            map.put("title","待发货");
            map.put("dataState",2);
            list.add(map);

            map = new HashMap<>();
            map.put("title","已发货");
            map.put("dataState",3);
            list.add(map);

            map = new HashMap<>();
            map.put("title","已完成");
            map.put("dataState",4);
            list.add(map);

            map = new HashMap<>();
            map.put("title","已取消");
            map.put("dataState",-1);
            list.add(map);
        }else {
            // Each stored row becomes one tab, with its info as the title and its pro value as the
            // dataState, in the order the service returned them.
            for(DdFalgSettingReDomain ddFalgSettingReDomain : queryResult.getList()){
                map = new HashMap<>();
                map.put("title",ddFalgSettingReDomain.getFlagSettingInfo());
                map.put("dataState",ddFalgSettingReDomain.getFlagSettingPro());
                list.add(map);
            }
        }
        // The tab list is wrapped as the bean's data payload.
        return new HtmlJsonReBean(list);
    }


    /**
     * 查询系统变量服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFalgSettingNewPage.json",name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingNewPage(HttpServletRequest request) {
        // Same filters as queryFalgSettingPage, but the map comes from assemMapParam instead of
        // makeMapParam.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ddFalgSettingService.queryFalgSettingPage(param);
    }
}
