/*
 * Handles user coupons. Issuing goes through the dedicated PlatformStub.savePromotionUser call
 * with a PmUserBean rather than the generic entity save. Listing uses the generic paged query on
 * pm.userCoupon, with the caller's parameters passed on as given.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 用户优惠券
 */
@Service
public class PmUserCouponService {

	/** 给用户发放营销(券) */
	public HtmlJsonReBean savePromotionUser(PmUserBean pmUserBean) {
		return PlatformStub.savePromotionUser(pmUserBean);
	}

	public SupQueryResult<PmUserCouponReDomain> queryUserCouponPage(Map<String, Object> param) {
		return PlatformStub.query("pm.userCoupon", param, PmUserCouponReDomain.class);
	}
}
