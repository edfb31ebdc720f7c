/*
 * Mutable record of one coupon batch: its code, marketing-type code and name, owning user code and
 * name, channel code and name, tenant and state. Only the numeric id lacks a ColumnName label. The
 * accessors store and return values unchanged, with no checks or defaults.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmCouponBatchDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; altering it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1724322089114600135L;
	private Integer couponBatchId;
	/**
	 * The batch code is an ordinary String, and no format or uniqueness is enforced here.
	 */
	@ColumnName("代码")
	private String couponBatchCode;
	/**
	 * pbCode and pbName are independent fields; setting one never updates the other.
	 */
	@ColumnName("营销类型代码")
	private String pbCode;
	@ColumnName("营销类型名称")
	private String pbName;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	/**
	 * Channel code and name likewise travel together but are set separately.
	 */
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The Integer state starts null; unboxing it before a value is set throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getCouponBatchId() {
		return couponBatchId;
	}
	public void setCouponBatchId(Integer couponBatchId) {
		this.couponBatchId = couponBatchId;
	}
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}
	public String getPbCode() {
		return pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getPbName() {
		return pbName;
	}
	public void setPbName(String pbName) {
		this.pbName = pbName;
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

}
