/*
 * One range entry held in PmPromotionDomain's range list: a range code and name, a condition
 * string, a per-person limit and a BigDecimal amount, none of them validated.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionRangelistDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = 926932650219630255L;
	@ColumnName("范围代码")
	private String rangeCode;
	@ColumnName("范围名称")
	private String rangeName;
	/**
	 * The condition is kept as raw text; nothing here parses or checks it.
	 */
	@ColumnName("条件")
	private String pprlTerm;
	/**
	 * The per-person limit is a boxed Integer that stays null until set.
	 */
	@ColumnName("每人限购")
	private Integer couponOnceUnum;
	/**
	 * BigDecimal keeps the amount exact; compare with compareTo, because equals also compares
	 * scale (2.0 vs 2.00).
	 */
	@ColumnName("数量")
	private BigDecimal discountAmount;
	
	public String getRangeCode() {
		return rangeCode;
	}
	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}
	public String getRangeName() {
		return rangeName;
	}
	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}
	public String getPprlTerm() {
		return pprlTerm;
	}
	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}
	public Integer getCouponOnceUnum() {
		return couponOnceUnum;
	}
	public void setCouponOnceUnum(Integer couponOnceUnum) {
		this.couponOnceUnum = couponOnceUnum;
	}
	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

}
