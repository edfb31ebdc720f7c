/*
 * Holds two boxed Integer counts, a claim limit and an amount already claimed, with plain
 * accessors.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionInDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -3179840925202370096L;
	/**
	 * Both counts start null; unboxing either before it is set, e.g. in couponOnceNums -
	 * couponOnceNumd, throws NullPointerException.
	 */
	@ColumnName("限领数量")
	private Integer couponOnceNums;
	@ColumnName("已领数量")
	private Integer couponOnceNumd;
	
	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}
	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}
	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

}
