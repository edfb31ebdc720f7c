/*
 * Serves JSON endpoints for product specs and spec groups, and reads spec options. Storage is
 * delegated to RsSpecService, and class-tree lookup to RsClasstreeService. Save and update calls
 * stamp the caller's tenant code from getTenantCode and channel code from BaseInterUtil onto the
 * bound domain before passing it on. Deletes first load the record to get its code, then refuse
 * while dependent rows exist. Group save and edit check the name for duplicates first. The many
 * per-scene list URLs all build parameters with assemMapParam and go through querySpecMain or
 * listSpecGroupMain. fetchSpecByClasstreeCode chains classtree, then product type, then first spec
 * group, then specs, then options.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsSpecDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

@Controller
@RequestMapping(value = "/web/rs/specGroup",name = "商品规格")
public class RsSpecGroupCon extends SpringmvcController {
    /**
     * Prefix for every logger.error key in this class, e.g. "rs.spec.con.deleteSpec". It is static
     * but not final, so it could be reassigned.
     */
    private static String CODE = "rs.spec.con";

    /**
     * Single service used for specs, spec groups and spec options alike.
     */
    @Autowired
    private RsSpecService rsSpecService;
    /**
     * Used only by fetchSpecByClasstreeCode to resolve a class-tree code into its product-type
     * (pntree) code.
     */
    @Autowired
    private RsClasstreeService rsClasstreeService;
    /**
     * Overrides the base class hook with the fixed context name "spec".
     */
    @Override
    protected String getContext() {
        return "spec";
    }

    /**
     *
     * 功能描述: 单条插入商品规格
     *
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "saveSpec.json", name = "增加商品规格")
    @ResponseBody
    public HtmlJsonReBean saveSpec(HttpServletRequest request,RsSpecDomain rsSpecDomain) {
        // Guards against a missing bound object by returning ERRORCODE with the message "null"
        // without calling the service.
        if (null == rsSpecDomain) {
            logger.error(CODE + ".saveSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant and channel come from the request context and overwrite any tenantCode or
        // channelCode bound from form fields, so a caller cannot save into another tenant by
        // posting one.
        rsSpecDomain.setTenantCode(getTenantCode(request));
        rsSpecDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return rsSpecService.saveSpec(rsSpecDomain);
    }

    /**
     *
     * 功能描述: 根据id查询具体的商品规格信息
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "getSpec.json", name = "获取商品规格信息")
    @ResponseBody
    public RsSpecReDomain getSpec(String specId) {
        // A blank id yields a null body rather than an error bean, so callers must handle an empty
        // response.
        if (StringUtils.isBlank(specId)) {
            logger.error(CODE + ".getSpec", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a". It is
        // not caught here.
        return rsSpecService.getSpec(Integer.valueOf(specId));
    }

    /**
     *
     * 功能描述: 根据specId编辑商品规格
     *
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "updateSpec.json", name = "编辑商品规格")
    @ResponseBody
    public HtmlJsonReBean updateSpec(HttpServletRequest request,RsSpecDomain rsSpecDomain) {
        if (null == rsSpecDomain) {
            logger.error(CODE + ".updateSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same stamping as saveSpec. The tenant and channel sent by the client are replaced before
        // the update.
        rsSpecDomain.setTenantCode(getTenantCode(request));
        rsSpecDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return rsSpecService.updateSpec(rsSpecDomain);
    }

    /**
     *
     * 功能描述:根据specId删除规格
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "deleteSpec.json", name = "删除商品规格")
    @ResponseBody
    public HtmlJsonReBean deleteSpec(HttpServletRequest request,String specId) {
        // Blank ids are rejected before any lookup or parsing.
        if (StringUtils.isBlank(specId)) {
            logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The spec is loaded only to obtain its specCode, because options are looked up by code
        // rather than by id.
        RsSpecReDomain specReDomain = rsSpecService.getSpec(Integer.valueOf(specId));
        String specCode  = specReDomain.getSpecCode();
        // A spec with a blank code is treated like a missing parameter and is not deleted.
        if (StringUtils.isBlank(specCode)) {
            logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The option search is scoped to the caller's tenant and channel, so options under other
        // channels do not block the delete.
        Map<String,Object> param = new HashMap<>();
        param.put("specCode",specCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        SupQueryResult<RsSpecOptionReDomain> specOptionReDomainSupQueryResult = rsSpecService.querySpecOptionPage(param);
        // Any option blocks deletion with "商品规格使用中" (in use). A spec with 2 options gets size 2
        // and the error. A spec whose list is null or empty falls through to the delete.
        if ( null != specOptionReDomainSupQueryResult.getList() && specOptionReDomainSupQueryResult.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
        }
        // The id is parsed a second time. The delete is by id, not by the specCode checked above.
        return rsSpecService.deleteSpec(Integer.valueOf(specId));
    }

    /**
     *
     * 功能描述: 查询商品规格分页列表
     *
     * @return
     */
    @RequestMapping(value = "querySpecPage.json", name = "商品规格列表(分页)")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecPage(HttpServletRequest request) {
        // assemMapParam turns the request parameters into the filter map. querySpecMain then adds
        // the order and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromKq.json", name = "商品规格列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromKq(HttpServletRequest request) {
        // Same logic as querySpecPage; only the URL and mapping name differ.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }


    /**
     *
     * 功能描述: 检索商品规格列表
     *查询商品规格分页列表-福点-发布
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromFdRel.json", name = "商品规格列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdRel(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格列表
     *查询商品规格分页列表-虚拟-发布
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnRel.json", name = "商品规格列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnRel(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格列表
     *查询商品规格分页列表-虚拟-编辑
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnEdit.json", name = "商品规格列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnEdit(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格列表-福点编辑
     * 查询商品规格分页列表-福点-编辑
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromFdEdit.json", name = "商品规格列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdEdit(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }




    /**
     *
     * 功能描述: 检索商品规格列表
     *检索商品规格列表-套餐
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromTc.json", name = "商品规格列表(分页)-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTc(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格列表
     *检索商品规格列表-套餐编辑
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromTcEdit.json", name = "商品规格列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTcEdit(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格列表
     * 检索商品规格列表-供应商编辑
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromGysEdit.json", name = "商品规格列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromGysEdit(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格列表
     * 检索商品规格列表-平台代发
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromRepRel.json", name = "商品规格列表(分页)-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromRepRel(HttpServletRequest request) {
        // Same logic as querySpecPage under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }
    /**
     * Shared by the ten spec list endpoints above, so a change here affects all of them. A null
     * map is passed to the service unchanged, without flags.
     */
    private SupQueryResult<RsSpecReDomain> querySpecMain(Map<String, Object> param) {
        if (null != param) {
            // The flags are put after the request values, so they replace any order or fuzzy
            // parameter the client sent.
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsSpecService.querySpecPage(param);
    }


    /**
     *
     * 功能描述: 单条插入规格组
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveSpecGroup.json", name = "增加商品规格组")
    @ResponseBody
    public HtmlJsonReBean saveSpecGroup(HttpServletRequest request,RsSpecGroupDomain rsSpecGroupDomain) {
        // Null guard that mirrors saveSpec.
        if (null == rsSpecGroupDomain) {
            logger.error(CODE + ".saveSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant and channel are stamped before the duplicate check, though the check itself reads
        // its scope from assemMapParam.
        rsSpecGroupDomain.setTenantCode(getTenantCode(request));
        rsSpecGroupDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        // 规格组名称  是否重复
        Map<String ,Object> param = assemMapParam(request);
        // Overwrites any specGroupName request parameter with the name being saved.
        param.put("specGroupName",rsSpecGroupDomain.getSpecGroupName());
        SupQueryResult<RsSpecGroupReDomain> rsSpecGroupReDomainSupQueryResult=  rsSpecService.querySpecGroupPage(param);
        // Any existing match rejects the save with "该规格名称重复" (name duplicated). An empty or null
        // list allows it.
        if (ListUtil.isNotEmpty(rsSpecGroupReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该规格名称重复");
        }
        return rsSpecService.saveSpecGroup(rsSpecGroupDomain);
    }

    /**
     *
     * 功能描述: 检索商品规格组详情
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "getSepcGroup.json", name = "获取商品规格组信息")
    @ResponseBody
    public RsSpecGroupDomain getSepcGroup(String specGroupId) {
        // A blank id returns a null body, as in getSpec.
        if (StringUtils.isBlank(specGroupId)) {
            logger.error(CODE + ".getSepcGroup", "param is null");
            return null;
        }
        // A non-numeric id makes Integer.valueOf throw, which is not caught here.
        return rsSpecService.getSpecGroup(Integer.valueOf(specGroupId));
    }

    /**
     *
     * 功能描述:编辑商品规格组
     *
     * @param rsSpecGroupDomain
     * @return
     */
    @RequestMapping(value = "editSepcGroup.json", name = "编辑商品规格组")
    @ResponseBody
    public HtmlJsonReBean editSepcGroup(HttpServletRequest request,RsSpecGroupDomain rsSpecGroupDomain) {
        // Null guard that mirrors saveSpecGroup.
        if (null == rsSpecGroupDomain) {
            logger.error(CODE + ".editSepcGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //编辑规格名称是否重复
        Map<String ,Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        param.put("specGroupName",rsSpecGroupDomain.getSpecGroupName());
        SupQueryResult<RsSpecGroupReDomain> rsSpecGroupReDomainSupQueryResult=  rsSpecService.querySpecGroupPage(param);
        List<RsSpecGroupReDomain> sameNameList = rsSpecGroupReDomainSupQueryResult.getList();
        // Rejects the edit when more than one group has the name, or the only match is another
        // group. Editing group 7 without renaming finds [7] and passes. Renaming it to group 9's
        // name finds [9], and 9 ≠ 7, so it is rejected. The matched record's id must be non-null
        // for equals.
        if (ListUtil.isNotEmpty(sameNameList) && (sameNameList.size() > 1 || !sameNameList.get(0).getSpecGroupId().equals(rsSpecGroupDomain.getSpecGroupId()))){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该规格名称重复");
        }
        // Tenant and channel are stamped only after the name check passes, then the update is
        // delegated.
        rsSpecGroupDomain.setTenantCode(getTenantCode(request));
        rsSpecGroupDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return rsSpecService.updateSpecGroup(rsSpecGroupDomain);
    }

    /**
     *
     * 功能描述: 根据specGroupId删除商品规格组，已关联商品类型或下有规格时不删除
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "deleteSpecGroup.json", name = "删除商品规格组")
    @ResponseBody
    public HtmlJsonReBean deleteSpecGroup(HttpServletRequest request,String specGroupId) {
        // Blank ids are rejected before any lookup.
        if (StringUtils.isBlank(specGroupId)) {
            logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The group is loaded for both its specGroupCode (to find child specs) and its pntreeCode
        // (its product-type link).
        RsSpecGroupReDomain specGroup = rsSpecService.getSpecGroup(Integer.valueOf(specGroupId));
        String specGroupCode = specGroup.getSpecGroupCode();
        if (StringUtils.isBlank(specGroupCode)) {
            logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Child specs are found by group code, within the caller's tenant and channel.
        Map<String,Object> param = new HashMap<>();
        param.put("specGroupCode",specGroupCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        SupQueryResult<RsSpecReDomain> specReDomainSupQueryResult = rsSpecService.querySpecPage(param);
        // Either condition blocks deletion with "in use": a non-blank pntreeCode means the group
        // is bound to a product type, and any listed spec means it still has children. A group
        // with pntreeCode "" and zero specs is deleted.
        if (StringUtils.isNotBlank(specGroup.getPntreeCode()) || ( null != specReDomainSupQueryResult.getList() && specReDomainSupQueryResult.getList().size() > 0 )){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
        }
        // Deletion is by the numeric id, after both dependency checks pass.
        return  rsSpecService.deleteSpecGroup(Integer.valueOf(specGroupId));
    }


    /**
     *
     * 功能描述: 检索商品规格组列表
     * 检索规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQuery.json", name = "检索规格组列表")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQuery(HttpServletRequest request) {
        // Parameters come from the request; listSpecGroupMain adds order and fuzzy.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromKq.json", name = "检索规格组列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQueryFromKq(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格组列表
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdRel.json", name = "检索规格组列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdRel(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnRel.json", name = "检索规格组列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnRel(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格组列表-虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnEdit.json", name = "检索规格组列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnEdit(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格组列表-福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdEdit.json", name = "检索规格组列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdEdit(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTc.json", name = "检索规格组列表-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTc(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTcEdit.json", name = "检索规格组列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTcEdit(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     *
     * 功能描述: 检索商品规格组列表
     * 检索商品规格组列表-供应商编辑
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromGysEdit.json", name = "检索规格组列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromGysEdit(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }
    /**
     *
     * 功能描述: 检索商品规格组列表
     *检索商品规格组列表-平台代发
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromRepRel.json", name = "检索规格组列表-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromRepRel(HttpServletRequest request) {
        // Same logic as listSpecGroupQuery under another URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * Group counterpart of querySpecMain, shared by ten group list endpoints. It sets order and
     * fuzzy to true unless the map is null.
     */
    private SupQueryResult<RsSpecGroupReDomain> listSpecGroupMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsSpecService.querySpecGroupPage(param);
    }

    /**
     *
     * 功能描述: 检索未关联商品类型的规格组列表，以及指定specGroupCode的规格组
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromPntree.json", name = "检索规格组列表 - 商品类型")
    @ResponseBody
    public List<RsSpecGroupReDomain> listSpecGroupQueryFromPntree(HttpServletRequest request,String specGroupCode) {
        // Built from scratch with tenant and channel only. Request filters and the order and fuzzy
        // flags are not applied, and the result is filtered in memory below.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(param);
        // A null or empty result returns null rather than an empty list.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // Keeps groups not yet bound to a product type, plus the group whose code equals
                // specGroupCode, so a type's current group stays selectable. Groups A (no pntree),
                // B (pntree P1) and C (pntree P2) with specGroupCode "B" give [A, B]. A null
                // specGroupCode keeps only the unbound groups.
                if (null == rsSpecGroupReDomain.getPntreeCode() || "".equals(rsSpecGroupReDomain.getPntreeCode()) || rsSpecGroupReDomain.getSpecGroupCode().equals(specGroupCode)) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            // The list may be empty if every group is bound and none matches specGroupCode.
            return resultList;
        }
        // Reached only when the service returned no groups at all.
        return null;
    }

    /**
     *
     * 功能描述:已经关联商品分类的规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntree.json", name = "检索规格组列表 - 已经关联商品类型的规格")
    @ResponseBody
    public List<RsSpecGroupReDomain> querySpeGroRelFromPntree(HttpServletRequest request) {
        // Same unfiltered tenant-and-channel query as listSpecGroupQueryFromPntree.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(param);
        // A null or empty result returns null, not an empty list.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // The complement of the unbound filter above: only groups with a non-empty
                // pntreeCode are kept.
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode()) ) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**********************查询 规格 相关*********************/
    /**
     *
     * 功能描述:   根据分类code查询规格信息-C端
     *
     * @param classtreeCode
     * @return
     */
    @RequestMapping(value = "querySpecByClasstreeCodeFromConsumer.json", name = "根据分类code查询规格信息-C端")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCodeFromConsumer(HttpServletRequest request, String classtreeCode) {
        // The consumer-side URL shares its logic with querySpecByClasstreeCode.
        return fetchSpecByClasstreeCode(request,classtreeCode);
    }

    /**
     *
     * 功能描述: 根据分类code查询规格信息
     *
     * @param classtreeCode
     * @return
     */

    @RequestMapping(value = "querySpecByClasstreeCode.json", name = "根据分类code查询规格信息")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCode(HttpServletRequest request,String classtreeCode) {
        // Delegates to the same lookup chain as the consumer endpoint.
        return fetchSpecByClasstreeCode(request,classtreeCode);
    }

    /**
     * Resolves classtree to pntree, to spec groups, to specs, to options. A blank code, an unknown
     * classtree or no groups all return a bean from the no-arg constructor rather than an
     * ERRORCODE bean.
     */
    public HtmlJsonReBean fetchSpecByClasstreeCode(HttpServletRequest request, String classtreeCode){
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".querySpecByClasstreeCode", "param is null");
            return new HtmlJsonReBean();
        }
        // Lookups here are scoped by tenant only; channel is never added.
        Map<String,Object>  map = new HashMap<>();
        map.put("classtreeCode",classtreeCode);
        map.put("tenantCode",getTenantCode(request));
        // The classtree record supplies the pntreeCode that links it to spec groups.
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstreeByCode(map);
        if (null == rsClasstreeReDomain){
            return new HtmlJsonReBean();
        }
        Map<String,Object>  pntreeParam = new HashMap<>();
        // The product-type code is taken from the classtree, not from the request.
        pntreeParam.put("pntreeCode",rsClasstreeReDomain.getPntreeCode());
        pntreeParam.put("tenantCode",getTenantCode(request));
        List<RsSpecGroupReDomain> rsSpecGroupReDomains = rsSpecService.getSpecGroupByPntree(pntreeParam);
        // A null or empty group list falls through to the empty bean at the end.
        if (null != rsSpecGroupReDomains && rsSpecGroupReDomains.size() > 0){
            Map<String,Object>  specParam = new HashMap<>();
            // Only the first group receives specs. With two groups returned, the second is sent
            // back without a spec list.
            specParam.put("specGroupCode",rsSpecGroupReDomains.get(0).getSpecGroupCode());
            specParam.put("tenantCode",getTenantCode(request));
            // Query without order or fuzzy flags, scoped by group code and tenant.
            SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult =rsSpecService.querySpecPage(specParam);


            // Collects only the specs that have options, in query order.
            List<RsSpecDomain> specDomainList = new ArrayList<RsSpecDomain>();
            //查询规格下的属性
            for (RsSpecDomain specDomain : rsSpecReDomainSupQueryResult.getList()){
                Map<String,Object>  specOtParam = new HashMap<>();
                specOtParam.put("specCode",specDomain.getSpecCode());
                specOtParam.put("tenantCode",getTenantCode(request));
                SupQueryResult<RsSpecOptionReDomain> specOptionReDomainSupQueryResult = rsSpecService.querySpecOptionPage(specOtParam);
                // A spec whose option query yields no rows is left out. A group with specs S1 (3
                // options) and S2 (none) ends up with [S1].
                if (null != specOptionReDomainSupQueryResult && null != specOptionReDomainSupQueryResult.getRows() && !specOptionReDomainSupQueryResult.getRows().isEmpty()){
                    // Options are attached to the same spec object that is added to the result
                    // list.
                    specDomain.setSpecOptionList(transformation(specOptionReDomainSupQueryResult.getList()));
                    specDomainList.add(specDomain);
                }
            }
            // Replaces the first group's spec list with the filtered specs.
            rsSpecGroupReDomains.get(0).setSpecList(specDomainList);
            // The whole group list is wrapped, not only the first group.
            return new HtmlJsonReBean(rsSpecGroupReDomains);
        }
        return new HtmlJsonReBean();

    }


    /**
     * Re-types the option list as its parent type by copying references into a new ArrayList, so
     * element objects are shared, not cloned. A null list throws NullPointerException in the
     * for-each.
     */
    public List<RsSpecOptionDomain> transformation(List<RsSpecOptionReDomain>  list){
        List<RsSpecOptionDomain>  result = new ArrayList<>();
        // Compiles only because RsSpecOptionReDomain is RsSpecOptionDomain or a subtype. Order is
        // kept, so three options in come out as the same three, in the same order.
        for (RsSpecOptionDomain specOptionDomain : list){
            result.add(specOptionDomain);
        }
        return result;
    }


}
