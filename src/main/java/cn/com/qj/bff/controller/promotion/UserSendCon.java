package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserSendDomain;
import cn.com.qj.bff.domain.pm.PmUserSendReDomain;
import cn.com.qj.bff.domain.pm.PmUserSendlistDomain;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserSendService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pm/userSend", name = "用户优惠券手工发送")
public class UserSendCon extends SpringmvcController {

    private static String CODE = "pm.userSend.con";

    @Autowired
    private PmUserSendService pmUserSendService;
    @Autowired
    PmUserCouponService pmUserCouponService;
    @Autowired
    PmPromotionService pmPromotionService;

    @Override
    protected String getContext() {
        return "userSend";
    }


    @RequestMapping(value = "getUserSend.json", name = "获取用户优惠券手工发送信息")
    @ResponseBody
    public PmUserSendReDomain getUserSend(Integer pmUserSendId) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".getUserSend", "param is null");
            return null;
        }
        return pmUserSendService.getuserSend(pmUserSendId);
    }


    @RequestMapping(value = "updateUserSend.json", name = "更新用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean updateUserSend(HttpServletRequest request, PmUserSendDomain pmUserSendDomain) {
        if (null == pmUserSendDomain) {
            logger.error(CODE + ".updateUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pmUserSendDomain.setTenantCode(getTenantCode(request));
        return pmUserSendService.updateuserSend(pmUserSendDomain);
    }


    @RequestMapping(value = "deleteUserSend.json", name = "删除用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean deleteUserSend(Integer pmUserSendId) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".deleteUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmUserSendService.deleteuserSend(pmUserSendId);
    }

    /**
     * 查询分页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserSendPage.json", name = "查询用户优惠券手工发送分页列表")
    @ResponseBody
    public SupQueryResult<PmUserSendReDomain> queryUserSendPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (!param.containsKey("discBegintimeQend") && !param.containsKey("discBegintimeQstart")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                param.put("discEndtimeQstart", df.format(new Date()));
            }
        }
		param.put("memberCode", BaseInterUtil.getMemberCode(request));
        return pmUserSendService.queryuserSendPage(param);
    }

    /**
     * 更新
     *
     * @return
     */
    @RequestMapping(value = "updateUserSendState.json", name = "更新用户优惠券手工发送状态")
    @ResponseBody
    public HtmlJsonReBean updateUserSendState(String pmUserSendId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), dataState, oldDataState, null);
    }


    /**
     * 增加用户优惠券手工发送
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveUserSend.json", name = "增加用户优惠券手工发送")
    @ResponseBody
    public HtmlJsonReBean saveUserSend(HttpServletRequest request, String pmUserSendDomainStr) {
        if (StringUtils.isBlank(pmUserSendDomainStr)) {
            logger.error(CODE + ".saveUserSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PmUserSendDomain pmUserSendDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(pmUserSendDomainStr, PmUserSendDomain.class);
        if (null == pmUserSendDomain) {
            logger.error(CODE + ".saveUserSend", "pmUserSendDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmUserSendDomain is nuFVll");
        }
        UserSession userSession = this.getUserSession(request);
        PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), pmUserSendDomain.getPromotionCode());
        if (null == promotionByCode) {
            logger.error(CODE + ".saveUserSend", "promotionByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionByCode is nuFVll");
        }
        pmUserSendDomain.setUserSendOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
        pmUserSendDomain.setPpdCode(promotionByCode.getPbCode());
        //保存用户信息
        pmUserSendDomain.setMemberCode(userSession.getUserPcode());
        pmUserSendDomain.setMemberName(userSession.getUserName());
        pmUserSendDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = pmUserSendService.saveuserSend(pmUserSendDomain);

        logger.info(CODE + "saveUserSend.couponOnceNumso", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean.getDataObj()));
        //发送券
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            //获取创建的用户券明细
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userSendCode", htmlJsonReBean.getDataObj());
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<PmUserSendReDomain> pmUserSendReDomainSupQueryResult = pmUserSendService.queryuserSendPage(map);
            if (ListUtil.isNotEmpty(pmUserSendReDomainSupQueryResult.getList())) {
                PmUserSendReDomain pmUserSendReDomain = pmUserSendReDomainSupQueryResult.getList().get(0);
                //发放多少张
                Integer couponOnceNumso = Integer.parseInt(pmUserSendReDomain.getUserSendNum().toString());
                logger.info(CODE + ".couponOnceNumso", JsonUtil.buildNormalBinder().toJson(couponOnceNumso));
                //每张多少张
                for (PmUserSendlistDomain pmUserSendlistDomain : pmUserSendReDomain.getPmUserSendlistList()) {
                    for (int i = 0; i < couponOnceNumso; i++) {
                        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
                        pmUserCouponDomain.setPromotionCode(pmUserSendReDomain.getPromotionCode());
                        pmUserCouponDomain.setTenantCode(pmUserSendReDomain.getTenantCode());
                        pmUserCouponDomain.setMemberBcode(pmUserSendlistDomain.getMemberBcode());
                        pmUserCouponDomain.setMemberBname(pmUserSendlistDomain.getMemberName());
                        pmUserCouponDomain.setChannelCode(pmUserSendReDomain.getChannelCode());
                        pmUserCouponDomain.setChannelName(pmUserSendReDomain.getChannelName());
                        //发送券
                        HtmlJsonReBean couponReBean = saveUsercoupon(request, pmUserCouponDomain);
                        if (!couponReBean.isSuccess()) {
                            return couponReBean;
                        }
                    }
                }
            }
        }
        return htmlJsonReBean.isSuccess() ? new HtmlJsonReBean() : htmlJsonReBean;
    }


    @RequestMapping(value = "updateUserSendStateApproved.json", name = "更新用户优惠券手工发送状态(审核通过)")
    @ResponseBody
    public synchronized HtmlJsonReBean updateUserSendStateApproved(HttpServletRequest request, String pmUserSendId) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //防止重复审核：同一发送单5秒内只处理一次
        String cachedSendId = (String) SupDisUtil.getRemot(pmUserSendId);
        if (StringUtils.isNotBlank(cachedSendId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请勿重复操作");
        }
        if (StringUtils.isEmpty(cachedSendId)) {
            SupDisUtil.set(pmUserSendId, pmUserSendId, 5);
        }
        PmUserSendReDomain pmUserSendReDomain = pmUserSendService.getuserSend(Integer.valueOf(pmUserSendId));
        if (null != pmUserSendReDomain && 0 == pmUserSendReDomain.getDataState()) {
            //发多少张
            Integer couponOnceNumso = pmUserSendReDomain.getCouponOnceNumso();
            //每张多少张
            for (PmUserSendlistDomain pmUserSendlistDomain : pmUserSendReDomain.getPmUserSendlistList()) {
                for (int i = 0; i < couponOnceNumso; i++) {
                    PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
                    pmUserCouponDomain.setPromotionCode(pmUserSendReDomain.getPromotionCode());
                    pmUserCouponDomain.setTenantCode(pmUserSendReDomain.getTenantCode());
                    pmUserCouponDomain.setMemberBcode(pmUserSendlistDomain.getMemberBcode());
                    pmUserCouponDomain.setMemberBname(pmUserSendlistDomain.getMemberName());
                    pmUserCouponDomain.setChannelCode(pmUserSendReDomain.getChannelCode());
                    pmUserCouponDomain.setChannelName(pmUserSendReDomain.getChannelName());
                    //发送券
                    HtmlJsonReBean couponReBean = this.saveUsercoupon(request, pmUserCouponDomain);
                    if (!couponReBean.isSuccess()) {
                        return couponReBean;
                    }
                }
            }
            return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), 1, 0, null);
        } else {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据有误");
        }
    }

    /**
     * 增加用户优惠券
     */
    private HtmlJsonReBean saveUsercoupon(HttpServletRequest request,PmUserCouponDomain pmUserCouponDomain) {
        if (null == pmUserCouponDomain) {
            logger.error(CODE + ".saveUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveUsercoupon.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
        }
        String tenantCode = getTenantCode(request);
        //判断是否领完
        String key = pmUserCouponDomain.getPromotionCode() + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", key, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain && pmPromotionInDomain.getCouponOnceNums() < pmPromotionInDomain.getCouponOnceNumd()) {
            logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
        }
        PmUserBean pmUserBean = new PmUserBean();
        pmUserBean.setAmonut(null);
        pmUserBean.setNum(1);
        pmUserBean.setPromotionCode(pmUserCouponDomain.getPromotionCode());
        pmUserBean.setTenantCode(getTenantCode(request));
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(pmUserCouponDomain.getChannelCode());
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        userBean.setMemberCode(pmUserCouponDomain.getMemberBcode());
        userBean.setMemberName(pmUserCouponDomain.getMemberBname());
        userBean.setTenantCode(pmUserCouponDomain.getTenantCode());
        userBean.setUserName(pmUserCouponDomain.getMemberBname());
        pmCheckBean.setUserBean(userBean);
        String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
        Map<String, Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
        userBean.setUserMap(userMap);
        pmUserBean.setPmCheckBean(pmCheckBean);
        return pmUserCouponService.savePromotionUser(pmUserBean);
    }

    @RequestMapping(value = "updateUserSendStateRefuse.json", name = "更新用户优惠券手工发送状态(审核拒绝)")
    @ResponseBody
    public HtmlJsonReBean updateUserSendStateRefuse(HttpServletRequest request, String pmUserSendId, String memo) {
        if (StringUtils.isBlank(pmUserSendId)) {
            logger.error(CODE + ".updateUserSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        return pmUserSendService.updateuserSendState(Integer.valueOf(pmUserSendId), 2, 0, map);
    }
}
