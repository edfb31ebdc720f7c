/*
 * Offers a single write: saving a coupon batch by passing the domain to PlatformStub.save under
 * the key pm.couponBatch.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCouponBatchDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;

import org.springframework.stereotype.Service;

/**
 * 营销批次
 */
@Service
public class PmCouponBatchService {

	public HtmlJsonReBean saveCouponBatch(PmCouponBatchDomain pmCouponBatchDomain) {
		return PlatformStub.save("pm.couponBatch", pmCouponBatchDomain);
	}
}
