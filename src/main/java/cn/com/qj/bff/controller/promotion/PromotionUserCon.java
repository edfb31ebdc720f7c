/*
 * Spring MVC controller for user-level promotions. Almost every endpoint hands off to helpers
 * inherited from PromotionSupCon (savePromotionPlus, promotionPage and others), passing a
 * type-code string and TYPE_USER. A save endpoint and its matching query endpoint share the same
 * code string, so what one saves the other lists. Two batch endpoints first create a coupon batch
 * through PmCouponBatchService. They then save one promotion per range entry, each stamped with
 * the batch code. Two lookup endpoints fetch promotions in data states "1,4" and filter them in
 * memory through checkPmByTire or checkPmBySku.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCouponBatchDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.service.pm.PmCouponBatchService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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
 * 用户营销服务
 */
@Controller
@RequestMapping(value = "/web/pm/promotionuser", name = "用户营销服务")
public class PromotionUserCon extends PromotionSupCon {
    
    /**
     * Prefix for the log tags written by this controller; each logger call appends a method-style
     * suffix to it.
     */
    protected static String CODE = "pm.promotionuser.con"; 
    
    /**
     * Injected by Spring and used only by the two batch endpoints, which create the coupon batch
     * before saving any promotion.
     */
    @Autowired
    private PmCouponBatchService pmCouponBatchService;
    
    @Override
    protected String getContext() {
       
        // Context name handed to the inherited base class; it equals the last segment of the
        // class-level request mapping.
        return "promotionuser";
    }
    
    @RequestMapping(value = "getPromotion.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotion(HttpServletRequest request, Integer promotionId) {

        // Looks the promotion up by numeric id through the base helper; no validation happens
        // here, so a missing id is left to the base method.
        return super.getPromotionplus(promotionId);
    }
    
    
    @RequestMapping(value = "getPromotionByCode.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCode(HttpServletRequest request, String promotionCode) {

        // Unlike the id lookup, this passes the request along, so the base helper can read session
        // or tenant data from it.
        return super.getPromotionByCodePro(request, promotionCode);
    }
        
        
    @RequestMapping(value = "updatePromotion.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request, String paramStr) {

        // paramStr is the JSON body of the promotion; TYPE_USER marks the update as user-level,
        // the same type every save endpoint in this controller passes.
        return super.updatePromotionPlus(request, paramStr,TYPE_USER);
    }

    @RequestMapping(value = "deletePromotion.json", name = "删除营销(通用)")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(String promotionId) {

        // The id arrives as a String, unlike getPromotion's Integer, and goes to the base helper
        // unchecked.
        return super.deletePromotionPlus(promotionId);
    }

    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(String promotionId, Integer dataState, Integer oldDataState) {
        // A blank or missing id is rejected before any state change, with message "null" in the
        // error bean.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        // dataState is the target state and oldDataState the expected current state; both go to
        // the base helper unchanged, even when null.
        return updatePromotionStatePro(promotionId, dataState, oldDataState);
    }
    
    @RequestMapping(value = "updatePromotionStateStop.json", name = "营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(String promotionId ) {

        // Stop and start are separate endpoints with no state arguments; the base helpers choose
        // the states themselves.
        return promotionStateStop(promotionId);
    }
    
    @RequestMapping(value = "updatePromotionStateStart.json", name = "营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(String promotionId ) {

        return promotionStateStart(promotionId);
    }
    
    @RequestMapping(value = "savePromotionFullSub.json", name = "增加满减活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSub(HttpServletRequest request, String paramStr) {
        
        // Arguments after paramStr: two nulls for optional settings, the type code "0002" shared
        // with queryPromotionPageFullSub, and TYPE_USER.
        return super.savePromotionPlus(request, paramStr, null, null,"0002",TYPE_USER);
    }
    

    @RequestMapping(value = "queryPromotionPageFullSub.json", name = "查询满减活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSub(HttpServletRequest request) {
        
        
        // Arguments: the request (paging and filter parameters are read from it by the base), type
        // code "0002", three optional filters left null, TYPE_USER, and no extra map.
        return promotionPage(request, "0002", null,null,null,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request, String paramStr) {
        
        // Same save path as the other types; only the code "0001" differs, and it pairs with
        // queryPromotionPageFullGift.
        return super.savePromotionPlus(request, paramStr, null, null,"0001",TYPE_USER);
    }


    @RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request) {
        
        return promotionPage(request, "0001", null,null,null,TYPE_USER,null);
        
    }
    
    
    /**
     * Paired save/query for code "0006"; both endpoints pass the same code so the listing returns
     * what was saved.
     */
    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0006",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullDiscount(HttpServletRequest request) {
        
        return promotionPage(request, "0006", null,null,null,TYPE_USER,null);
        
    }
    

    @RequestMapping(value = "savePromotionFullSubRoll.json", name = "增加满减卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSubRoll(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0004",TYPE_USER);
    }

    @RequestMapping(value = "queryPromotionPageFullSubRoll.json", name = "查询满减卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSubRoll(HttpServletRequest request) {
        
        // The extra map gives promotionPage a fileName and an excelTemplate entry; queries that
        // pass null supply neither.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileName", "promotionFullSubRollMJ");
        map.put("excelTemplate", "promotionDiscount");
        // Code "0004" here matches savePromotionFullSubRoll and queryUsercouponPage, which lists
        // coupon claims under the same code.
        return promotionPage(request, "0004", null,null,null,TYPE_USER,map);
        
    }
    
    
    
    
    @RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0005",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request) {
        
        // Same pattern as the full-sub-roll query, with different fileName and excelTemplate
        // values, for code "0005".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fileName", "promotionDiscountZK");
        map.put("excelTemplate", "promotionPreference");
        return promotionPage(request, "0005", null,null,null,TYPE_USER,map);
        
    }
    
    
    @RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        
        // Code "0003" is shared with queryPromotionPageCasheQuivalent and
        // queryUsercouponPageCasheQuivalent.
        return super.savePromotionPlus(request, paramStr, null, null,"0003",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request) {
        
        
        return promotionPage(request, "0003", null,null,null,TYPE_USER,null);
        
    }
    
    
    @RequestMapping(value = "queryPromotionPageGroup.json", name = "查询团购服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageGroup(HttpServletRequest request) {
        
        
        // Paired with savePromotionGroup under code "0008".
        return promotionPage(request, "0008", null,null,null,TYPE_USER,null);
        
    }
    
    
    
    @RequestMapping(value = "savePromotionGroup.json", name = "增加团购")
    @ResponseBody
    public HtmlJsonReBean savePromotionGroup(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0008",TYPE_USER);
    }
    
    
    @RequestMapping(value = "queryPromotionPageSeckill.json", name = "查询秒杀服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageSeckill(HttpServletRequest request) {
        
        // Lists code "0007", the code that savePromotionSeckill and each promotion created by
        // savePromotionSeckillBatch are saved with.
        return promotionPage(request, "0007", null,null,null,TYPE_USER,null);
        
    }
    
    
    @RequestMapping(value = "savePromotionSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionSeckill(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0007",TYPE_USER);
    }
    
    
    @RequestMapping(value = "queryPromotionPageAssemble.json", name = "查询拼团母服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssemble(HttpServletRequest request) {
        
        // Code "0011" with third argument "0"; queryPromotionPageAssembles below differs only by
        // passing "1" there. The two endpoints split one type into its parent and child listings
        // by that argument.
        return promotionPage(request, "0011", "0",null,null,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "queryPromotionPageAssembles.json", name = "查询拼团子服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembles(HttpServletRequest request) {
        
        return promotionPage(request, "0011", "1",null,null,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "savePromotionAssembles.json", name = "增加拼团")
    @ResponseBody
    public HtmlJsonReBean savePromotionAssembles(HttpServletRequest request, String paramStr) {
        
        // One save endpoint serves code "0011"; the parent/child distinction exists only on the
        // query side shown here.
        return super.savePromotionPlus(request, paramStr, null, null,"0011",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageFree.json", name = "查询包邮服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFree(HttpServletRequest request) {
        
        // Paired with savePromotionFree under code "0009".
        return promotionPage(request, "0009", null,null,null,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "savePromotionFree.json", name = "增加包邮")
    @ResponseBody
    public HtmlJsonReBean savePromotionFree(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0009",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageCode.json", name = "查询优惠码服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCode(HttpServletRequest request) {
        
        return promotionPage(request, "0010", null,null,null,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "savePromotionCode.json", name = "增加优惠码")
    @ResponseBody
    public HtmlJsonReBean savePromotionCode(HttpServletRequest request, String paramStr) {
        
        // The only save in this controller that passes a non-null fourth argument, the string
        // "memberCode"; all others pass null there.
        return super.savePromotionPlus(request, paramStr, null, "memberCode","0010",TYPE_USER);
    }
    
    @RequestMapping(value = "queryPromotionPageInfos.json", name = "查询买N赠X服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageInfos(HttpServletRequest request) {
        
        // From here on several queries pass 0 as the fifth argument where the earlier ones pass
        // null.
        return promotionPage(request, "0012", null,null,0,TYPE_USER,null);
        
    }
    

    @RequestMapping(value = "savePromotionInfos.json", name = "增加买N赠X")
    @ResponseBody
    public HtmlJsonReBean savePromotionInfos(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0012",TYPE_USER);
    }

    @RequestMapping(value = "queryPromotionJSeckill.json", name = "查询秒杀分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionJSeckill(HttpServletRequest request) {
        
        // Code "0015" is a second seckill-style type, separate from the "0007" one listed by
        // queryPromotionPageSeckill.
        return promotionPage(request, "0015", null,null,0,TYPE_USER,null);
        
    }
    

    @RequestMapping(value = "savePromotionJSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionJSeckill(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0015",TYPE_USER);
    }

    @RequestMapping(value = "queryPromotionOpenActivityXy.json", name = "查询X元Y件服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionOpenActivityXy(HttpServletRequest request) {
        
        // Paired with savePromotionOpenActivityXy under code "0014".
        return promotionPage(request, "0014", null,null,0,TYPE_USER,null);
        
    }

    @RequestMapping(value = "savePromotionOpenActivityXy.json", name = "增加X元Y件")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenActivityXy(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0014",TYPE_USER);
    }

    @RequestMapping(value = "queryPromotionNpartsYfold.json", name = "查询N件Y折/元服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionNpartsYfold(HttpServletRequest request) {
        
        // Paired with savePromotionOpenNpartsYfold under code "0013"; the two endpoint names
        // differ, but the code ties them.
        return promotionPage(request, "0013", null,null,0,TYPE_USER,null);
        
    }

    @RequestMapping(value = "savePromotionOpenNpartsYfold.json", name = "增加N件Y折/元")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenNpartsYfold(HttpServletRequest request, String paramStr) {
        
        return super.savePromotionPlus(request, paramStr, null, null,"0013",TYPE_USER);
    }

    
    
    
    @RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {
        
        
        // Lists coupon claims (PmUserCouponReDomain), not promotions, for promotions of code
        // "0004"; the last argument is an extra map left null.
        return queryUsercouponPagePlus(request, "0004",TYPE_USER,null);
        
    }
    
    

    @RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {
        
        
        // Claim listing for code "0005" coupons.
        return queryUsercouponPagePlus(request, "0005",TYPE_USER,null);
        
    }
    

    @RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
        
        
        // Claim listing for code "0003" coupons.
        return queryUsercouponPagePlus(request, "0003",TYPE_USER,null);
        
    }
    
    
    @RequestMapping(value = "queryPromotionPage.json", name = "查询平台查询所有门店营销分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        
        // Unlike every other query here, this one calls getpromotionPageForStore with TYPE_PLAT
        // and passes no type code.
        return getpromotionPageForStore(request, null,null,null,1,TYPE_PLAT);
    }
    
    @RequestMapping(value = "updateDelPromotionRangelist.json", name = "修改营销范围")
    @ResponseBody
    public HtmlJsonReBean updateDelPromotionRangelist(HttpServletRequest request, String  paramStr) {
        
        // paramStr carries the range changes as JSON and goes to the base helper unchanged.
        return updatePromotionRangelist(request,paramStr);
    }
    
    @RequestMapping(value = "saveCourtesyOfRegistration.json", name = "增加注册有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveCourtesyOfRegistration(HttpServletRequest request, String paramStr) {
        
        // Code "0017", paired with queryCourtesyOfRegistrationPage.
        return super.savePromotionPlus(request, paramStr, null, null,"0017",TYPE_USER);
    }
    
    
    @RequestMapping(value = "queryCourtesyOfRegistrationPage.json", name = "查询注册有礼活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryCourtesyOfRegistrationPage(HttpServletRequest request) {
        
        // Passes 0 in the fifth position, like the other courtesy listings.
        return promotionPage(request, "0017", null,null,0,TYPE_USER,null);
        
    }
    
    
    @RequestMapping(value = "saveOrderCourtesy.json", name = "增加下单有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveOrderCourtesy(HttpServletRequest request, String paramStr) {
        
        // Code "0018", paired with queryOrderCourtesyPage.
        return super.savePromotionPlus(request, paramStr, null, null,"0018",TYPE_USER);
    }
    
    @RequestMapping(value = "queryOrderCourtesyPage.json", name = "查询下单有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryOrderCourtesyPage(HttpServletRequest request) {
        
        return promotionPage(request, "0018", null,null,0,TYPE_USER,null);
        
    }
    
    @RequestMapping(value = "saveBirthdayCourtesy.json", name = "增加生日有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveBirthdayCourtesy(HttpServletRequest request, String paramStr) {
        
        // Code "0019", paired with queryBirthdayCourtesyPage, whose mapping name repeats the
        // order-courtesy text but whose code is "0019".
        return super.savePromotionPlus(request, paramStr, null, null,"0019",TYPE_USER);
    }
    
    @RequestMapping(value = "queryBirthdayCourtesyPage.json", name = "查询下单有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryBirthdayCourtesyPage(HttpServletRequest request) {
        
        return promotionPage(request, "0019", null,null,0,TYPE_USER,null);
        
    }
    
    

    @RequestMapping(value = "saveRedEnvelopesCourtesy.json", name = "增加红包有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesy(HttpServletRequest request, String paramStr) {
        
        // Code "0021", paired with queryRedEnvelopesCourtesyPage.
        return super.savePromotionPlus(request, paramStr, null, null,"0021",TYPE_USER);
    }
    
    @RequestMapping(value = "queryRedEnvelopesCourtesyPage.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesyPage(HttpServletRequest request) {
        // This map supplies a Chinese display file name and the excelTemplate entry, in the same
        // keys the coupon queries use.
        Map<String,Object> queryMapParams = new HashMap<String,Object>();
        queryMapParams.put("fileName", "红包订单列表");
        queryMapParams.put("excelTemplate", "promotionEnvelope");
        return promotionPage(request, "0021", null,null,0,TYPE_USER,queryMapParams);
    }
    
    // 用户查询特价活动
    @RequestMapping(value = "queryPromotionBargainPrice.json", name = "查询特价分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionBargainPrice(HttpServletRequest request) {
        // Code "0022" is also the pbCode that savePromotionBargainPriceBatch sets on its batch.
        return promotionPage(request, "0022", null, null, 0, TYPE_USER,null);
    }
    
    @RequestMapping(value = "savePromotionBargainPrice.json", name = "增加特价")
    @ResponseBody
    public HtmlJsonReBean savePromotionBargainPrice(HttpServletRequest request, String paramStr) {
        // Plain save without a batch; the batch variant below uses the same code.
        return super.savePromotionPlus(request, paramStr, null, null,"0022",TYPE_USER);
    	
    }
    
    /**
     *  查询父服务推送的营销服务
     */
    @RequestMapping(value = "queryPromotionPageByOrgin.json", name = "查询父级推送的营销")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageByOrgin(HttpServletRequest request) {
        
        // No type code is passed, and 1 sits in the fifth position where most user queries pass
        // null or 0.
        return promotionPage(request, null, null,null,1,TYPE_USER,null);
    }
    
    /**
     *   会员级秒杀新增(带批次)
     *   @param request
     *   @param paramStr
     *   @return
     */
    @RequestMapping(value = "savePromotionSeckillBatch.json", name = "增加秒杀(增加批次)")
    @ResponseBody
    public HtmlJsonReBean savePromotionSeckillBatch(HttpServletRequest request, String paramStr) {
    	// Binds the JSON body to PmPromotionDomain with the non-default binder; a failed parse
    	// yields null and is caught by the check below.
    	PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
    	// An empty range list is rejected as well, because the loop below creates one promotion
    	// per range entry and would otherwise save nothing after creating a batch. The log tag
    	// reuses the ".savePromotionPlus" suffix.
    	if (null == promotionDomain || ListUtil.isEmpty(promotionDomain.getPmPromotionRangeList())) {
			this.logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
    	
    	// The session's userPcode is used twice: to look up the channel code and as the batch
    	// member code.
    	UserSession userSession = getUserSession(request);
    	PmCouponBatchDomain pmCouponBatchDomain = new PmCouponBatchDomain();
    	try {
    	    // Copies the matching fields of the request promotion into the batch. A copy failure
    	    // is only printed, and the batch goes on with whatever fields were set.
    	    BeanUtils.copyAllPropertys(pmCouponBatchDomain, promotionDomain);
    	} catch (Exception e) {
    	    e.printStackTrace();
    	}
    	// 设置批次服务
    	pmCouponBatchDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
    	// The channel name from the request body goes through getChannelName together with the
    	// request; the channel code, by contrast, comes from the member lookup above.
    	pmCouponBatchDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));
        pmCouponBatchDomain.setTenantCode(getTenantCode(request));
        pmCouponBatchDomain.setMemberCode(userSession.getUserPcode());
        
        // The returned bean's dataObj is taken as the new batch code and stamped on every
        // promotion saved below.
        HtmlJsonReBean htmlJsonReBean = pmCouponBatchService.saveCouponBatch(pmCouponBatchDomain);
        logger.debug(CODE + ".savePromotionPlus", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean));
        Object dataObj = htmlJsonReBean.getDataObj();
        // Without a batch code no promotion is saved, and the caller gets an error bean.
        if(null == dataObj){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "批次插入失败 ");
        }
        // Placeholder result; the range list is known to be non-empty, so the loop always replaces
        // it at least once.
        HtmlJsonReBean promotionReBean = new HtmlJsonReBean();
        logger.debug(CODE + ".savePromotionPlus.dataObj", dataObj);
        // 循环 添加秒杀
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : promotionDomain.getPmPromotionRangeList()) {
            // Each range entry becomes its own promotion with a single-entry range list. Example:
            // three entries give one batch and three promotions sharing its code.
            List<PmPromotionRangelistDomain> pmPromotionRangeList = new ArrayList<PmPromotionRangelistDomain>();
            PmPromotionDomain newPmPromotionDomain = new PmPromotionDomain();
            try {
                // The copy brings over every field, including the full range list; the next lines
                // replace that list with the single entry.
                BeanUtils.copyAllPropertys(newPmPromotionDomain, promotionDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pmPromotionRangeList.add(pmPromotionRangelistDomain);
            newPmPromotionDomain.setPmPromotionRangeList(pmPromotionRangeList);
            // The batch code links all the promotions split from this request.
            newPmPromotionDomain.setCouponBatchCode(dataObj.toString());
            // Per-entry limits move from the range entry onto its promotion: couponOnceUnum
            // becomes promotionFrequency, and discountAmount becomes couponOnceNums.
            newPmPromotionDomain.setPromotionFrequency(pmPromotionRangelistDomain.getCouponOnceUnum());
            // 单次限购数量
            newPmPromotionDomain.setCouponOnceNums(pmPromotionRangelistDomain.getDiscountAmount());
            // Re-serialized to JSON because savePromotionPlus takes a string body; saved as code
            // "0007" with TYPE_USER, the same as savePromotionSeckill.
            promotionReBean = super.savePromotionPlus(request,JsonUtil.buildNonDefaultBinder().toJson(newPmPromotionDomain) , null, null,"0007",TYPE_USER);
            // Stops at the first failed save. Example: if the second of three saves fails, the
            // first stays saved, the third is never tried, and the failing bean is returned.
            if (!promotionReBean.isSuccess()) {
                return promotionReBean;
            }
        }
        // When every save succeeds, the last promotion's result is returned and the earlier
        // results are dropped.
        return promotionReBean;
    }
    
    /**
     * 会员级特价新增(带批次)
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "savePromotionBargainPriceBatch.json", name = "增加特价(增加批次)")
    @ResponseBody
    public HtmlJsonReBean savePromotionBargainPriceBatch(HttpServletRequest request, String paramStr) {
    	// Same flow as savePromotionSeckillBatch. The differences are the batch's pbCode and
    	// pbName and the save code "0022".
    	PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
    	// Rejects a missing body or an empty range list before any batch is created.
    	if (null == promotionDomain || ListUtil.isEmpty(promotionDomain.getPmPromotionRangeList())) {
    		this.logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}

    	UserSession userSession = getUserSession(request);
    	PmCouponBatchDomain pmCouponBatchDomain = new PmCouponBatchDomain();
    	try {
    		// Copy failures are printed and ignored, as in the seckill variant.
    		BeanUtils.copyAllPropertys(pmCouponBatchDomain, promotionDomain);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// 设置批次服务
    	pmCouponBatchDomain.setChannelCode(getChannelByMem(userSession.getUserPcode(),request));
    	pmCouponBatchDomain.setChannelName(getChannelName(promotionDomain.getChannelName(), request));
    	pmCouponBatchDomain.setTenantCode(getTenantCode(request));
    	pmCouponBatchDomain.setMemberCode(userSession.getUserPcode());
    	// Tags the batch with the same code the per-range promotions are saved under.
    	pmCouponBatchDomain.setPbCode("0022");
    	pmCouponBatchDomain.setPbName("特价");

    	HtmlJsonReBean htmlJsonReBean = pmCouponBatchService.saveCouponBatch(pmCouponBatchDomain);
    	// Logs the batch service response at error level, where the seckill variant logs it at
    	// debug level.
    	logger.error(CODE + ".savePromotionPlus", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean));
    	Object dataObj = htmlJsonReBean.getDataObj();
    	// A missing dataObj means no batch code, so no promotion is created.
    	if(null == dataObj) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "批次插入失败 ");
    	}
    	HtmlJsonReBean promotionReBean = new HtmlJsonReBean();
    	// One promotion per range entry, each carrying only that entry and the batch code, built
    	// the same way as in the seckill variant.
    	for (PmPromotionRangelistDomain pmPromotionRangelistDomain : promotionDomain.getPmPromotionRangeList()) {
    		List<PmPromotionRangelistDomain> pmPromotionRangeList = new ArrayList<PmPromotionRangelistDomain>();
    		PmPromotionDomain newPmPromotionDomain = new PmPromotionDomain();
    		try {
    			BeanUtils.copyAllPropertys(newPmPromotionDomain, promotionDomain);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		pmPromotionRangeList.add(pmPromotionRangelistDomain);
    		newPmPromotionDomain.setPmPromotionRangeList(pmPromotionRangeList);
    		newPmPromotionDomain.setCouponBatchCode(dataObj.toString());
    		// The same field mapping as the seckill variant: couponOnceUnum becomes
    		// promotionFrequency, and discountAmount becomes couponOnceNums.
    		newPmPromotionDomain.setPromotionFrequency(pmPromotionRangelistDomain.getCouponOnceUnum());
    		// 单次限购数量
    		newPmPromotionDomain.setCouponOnceNums(pmPromotionRangelistDomain.getDiscountAmount());
    		// Saved with code "0022" and TYPE_USER; the first failure ends the loop and is
    		// returned.
    		promotionReBean = super.savePromotionPlus(request,JsonUtil.buildNonDefaultBinder().toJson(newPmPromotionDomain), null, null,"0022",TYPE_USER);
    		if (!promotionReBean.isSuccess()) {
    			return promotionReBean;
    		}
    	}
    	// When every save succeeds, the last result is returned.
    	return promotionReBean;
    }
    
    @RequestMapping(value = "queryPromotionPageByTire.json", name = "查询等级对应的营销（用户级）")
    @ResponseBody
    public List<PmPromotionReDomain> queryPromotionPageByTire(HttpServletRequest request, String targetCode) {
        // Only a null targetCode returns null, with a log tag borrowed from the SKU query; an
        // empty string still runs the query and simply matches nothing unless a target code is
        // empty.
        if(null == targetCode){
            logger.error(CODE + ".queryPromotionPageBySkuBean.skuBean.null");
            return null;
        }
        
        Map<String,Object> map = new HashMap<String,Object>();
        // Restricts the fetch to data states 1 and 4. The "list" entry is passed to the base
        // paging helper; the SKU query below omits it.
        map.put("dataStateStr", "1,4");
        map.put("list", "list");
        // Fetches user-level promotions of every type, then filters them in memory by target code.
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = promotionPage(request, null, null, null, 0, TYPE_USER,map);
        List<PmPromotionReDomain> pmPromotionReDomainList = new ArrayList<PmPromotionReDomain>();
        if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
            for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                // Each promotion's match result is logged at error level.
                boolean matched = checkPmByTire(pmPromotionReDomain, targetCode);
                logger.error(CODE + ".queryPromotionPageBySkuBean.aBoolean", "aBoolean is" + matched);
                if(matched){
                    pmPromotionReDomainList.add(pmPromotionReDomain);
                }
            }
        }
        // Returns an empty list, not null, when the query finds nothing or nothing matches.
        return pmPromotionReDomainList;
    }
    
    /**
     * 判断活动的等级对应
     * @param pmPromotionReDomain
     * @param targetCode
     * @return
     */
    public boolean checkPmByTire(PmPromotionReDomain pmPromotionReDomain, String targetCode) {
        // 不是等级发送（有范围发送）
        if(1 != pmPromotionReDomain.getTargetType()){
            // Only targetType 1 can match; any other target type is rejected outright.
            return false;
        }
        // Returns true on the first target whose code equals targetCode. Example: targets
        // "T1","T2" with targetCode "T2" give true; "T3" gives false.
        for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : pmPromotionReDomain.getPmPromotionTargetList()) {
            if(pmPromotionTargetlistDomain.getTargetCode().equals(targetCode)){
                return true;
            }
        }
        return false;
     }
    
    
    @RequestMapping(value = "queryPromotionPageBySkuBean.json", name = "查询商品对应的营销（用户级）")
    @ResponseBody
    public List<PmPromotionReDomain> queryPromotionPageBySkuBean(HttpServletRequest request, SkuBean skuBean) {
        // Null check on the bound SKU bean; when it fires, the method returns null rather than an
        // empty list.
        if(null == skuBean){
            logger.error(CODE + ".queryPromotionPageBySkuBean.skuBean.null");
            return null;
        }
        
        Map<String,Object> map = new HashMap<String,Object>();
        // Same state filter as the target query, but without the "list" entry.
        map.put("dataStateStr", "1,4");
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = promotionPage(request, null, null, null, 0, TYPE_USER,map);
        List<PmPromotionReDomain> pmPromotionReDomainList = new ArrayList<PmPromotionReDomain>();
        if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
            for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                // Keeps promotions whose range rules admit this SKU; a rangeType of 0 admits every
                // SKU.
                if(checkPmBySku(pmPromotionReDomain, skuBean)){
                    pmPromotionReDomainList.add(pmPromotionReDomain);
                }
            }
        }
        return pmPromotionReDomainList;
    }
    
    /**
     * 检测优惠券的范围（只检测存在范围发送的）
     * @param pmPromotionReDomain
     * @param skuBean
     * @return
     */
    Boolean checkPmBySku(PmPromotionReDomain pmPromotionReDomain, SkuBean skuBean) {
        // 范围类型为0时不做范围检测
        if(0 == pmPromotionReDomain.getRangeType()){
            // rangeType 0 means no range restriction, so every SKU passes.
            return true;
        }
        String beWorth = "";
        String notBeWorth = "";
        String value = "";
        // Builds a pipe-delimited list of range codes. Example: codes "A","B" give "|A|B|", so a
        // lookup for "|B|" cannot also match a code like "AB".
        String worth = "|";
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionReDomain.getPmPromotionRangeList()) {
            worth += (pmPromotionRangelistDomain.getRangeCode() + "|");
        }
        // Only the first range entry's pprlTerm decides the list's role: null or "=" makes it an
        // allow list, and any other term makes it a deny list.
        if(null != pmPromotionReDomain.getPmPromotionRangeList().get(0).getPprlTerm() && !"=".equals(pmPromotionReDomain.getPmPromotionRangeList().get(0).getPprlTerm())){
            notBeWorth = worth;
        }else{
            beWorth = worth;
        }
        // rangeType 2 to 5 choose which SKU field is compared: tree code, brand, class tree, or
        // SKU number. rangeType 1 or any other value leaves value empty.
        if(1 != pmPromotionReDomain.getRangeType()){
            if(2 == pmPromotionReDomain.getRangeType()){
                value = skuBean.getPntreeCode();
            }else if(3 == pmPromotionReDomain.getRangeType()){
                value = skuBean.getBrandCode();
            }else if(4 == pmPromotionReDomain.getRangeType()){
                value = skuBean.getClasstreeCode();
            }else if(5 == pmPromotionReDomain.getRangeType()){
                value = skuBean.getSkuNo();
            }
        }
        // 判断 允许范围
        if(StringUtils.isNotBlank(beWorth) && beWorth.indexOf("|" + value + "|") < 0){
            logger.error(CODE + ".checkPm.rangebeWorthcheck", pmPromotionReDomain.getPromotionCode() + "-" + pmPromotionReDomain.getTenantCode() + "="
                    + value + "=" + beWorth);
            return false;
        }
        // 判断不允许范围
        if(StringUtils.isNotBlank(notBeWorth) && notBeWorth.indexOf("|" + value + "|") >= 0){
            logger.error(CODE + ".checkPm.notBeWorthcheck", pmPromotionReDomain.getPromotionCode() + "-" + pmPromotionReDomain.getTenantCode() + "="
                    + value + "=" + notBeWorth);
            return false;
        }
        // Reached when the value satisfies whichever list was built.
        return true;
     }
    

    @RequestMapping(value = "updatePromotionShowState.json", name = "更新营销显示状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionShowState(String promotionId, Integer dataState, Integer oldDataState) {
        // A blank id is rejected before the base helper is called, as in updatePromotionState.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionShowState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        // Delegates with the same three arguments as the state update, but to the show-state
        // helper.
        return updatePromotionShowStateCon(promotionId, dataState, oldDataState);
    }
}
