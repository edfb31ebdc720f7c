/*
 * Mutable record of one promotion: identity, marketing type, parent/child type, origin, display
 * state, range and target types, linked coupon batch, participation count, single-purchase limit,
 * owner, channel, tenant and state. Two lists attach the promotion's range entries as
 * PmPromotionRangelistDomain items and its target entries as PmPromotionTargetlistDomain items.
 * The class only stores values. Limits and types are carried but not checked, so any enforcement
 * happens in the code that reads them.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmPromotionDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks reading of older serialized copies.
	 */
	private static final long serialVersionUID = -1295574776892591065L;
	private Integer promotionId;
	@ColumnName("代码")
	private String promotionCode;
	@ColumnName("名称")
	private String promotionName;
	@ColumnName("营销类型代码")
	private String pbCode;
	/**
	 * promotionType is a String even though its label names the codes 0 (parent) and 1 (child), so
	 * compare it as a string, e.g. "0".equals(type).
	 */
	@ColumnName("类型(0母1子)")
	private String promotionType;
	/**
	 * promotionOrgin is an Integer whose label gives 0 for self-built and 1 for pushed from a
	 * superior, so unlike promotionType it is compared as a number.
	 */
	@ColumnName("来源(0自建1上级推送)")
	private Integer promotionOrgin;
	@ColumnName("显示状态")
	private Integer promotionShow;
	@ColumnName("范围类型")
	private Integer rangeType;
	@ColumnName("对象类型")
	private Integer targetType;
	/**
	 * couponBatchCode holds a batch code as a String; nothing here links it to a
	 * PmCouponBatchDomain object.
	 */
	@ColumnName("批次代码")
	private String couponBatchCode;
	/**
	 * The participation count is a boxed Integer and stays null until set.
	 */
	@ColumnName("参与次数")
	private Integer promotionFrequency;
	/**
	 * The single-purchase limit is a BigDecimal here, while PmPromotionInDomain declares a field
	 * of the same name as Integer; converting with intValue() drops any fraction, e.g. 2.5 becomes
	 * 2.
	 */
	@ColumnName("单次限购数量")
	private BigDecimal couponOnceNums;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The Integer state starts null; unboxing it before it is set throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * Both lists start null rather than empty, so callers must null-check before iterating; the
	 * setters keep the caller's list by reference.
	 */
	private List<PmPromotionRangelistDomain> pmPromotionRangeList;
	private List<PmPromotionTargetlistDomain> pmPromotionTargetList;
	
	public Integer getPromotionId() {
		return promotionId;
	}
	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getPbCode() {
		return pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getPromotionType() {
		return promotionType;
	}
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}
	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}
	public Integer getPromotionShow() {
		return promotionShow;
	}
	public void setPromotionShow(Integer promotionShow) {
		this.promotionShow = promotionShow;
	}
	public Integer getRangeType() {
		return rangeType;
	}
	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}
	public Integer getTargetType() {
		return targetType;
	}
	public void setTargetType(Integer targetType) {
		this.targetType = targetType;
	}
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}
	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}
	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}
	public BigDecimal getCouponOnceNums() {
		return couponOnceNums;
	}
	public void setCouponOnceNums(BigDecimal couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}
	public void setPmPromotionRangeList(List<PmPromotionRangelistDomain> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}
	public List<PmPromotionTargetlistDomain> getPmPromotionTargetList() {
		return pmPromotionTargetList;
	}
	public void setPmPromotionTargetList(List<PmPromotionTargetlistDomain> pmPromotionTargetList) {
		this.pmPromotionTargetList = pmPromotionTargetList;
	}

}
