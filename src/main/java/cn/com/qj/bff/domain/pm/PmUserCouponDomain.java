/*
 * Serializable BaseDomain bean for one claimed coupon, made of plain getters and setters with no
 * logic. It links the coupon code to its promotion code and pbCode. It keeps two member
 * code-and-name pairs, memberBcode/memberBname labelled as the claiming user and
 * memberCode/memberName labelled as the user, plus channel, tenant and state. Every field except
 * the numeric id carries a ColumnName label.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmUserCouponDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = 3667843499152960800L;
	/**
	 * Numeric key, the only field with no ColumnName label.
	 */
	private Integer userCouponId;
	@ColumnName("代码")
	private String userCouponCode;
	@ColumnName("营销代码")
	private String promotionCode;
	@ColumnName("营销类型代码")
	private String pbCode;
	@ColumnName("领用用户代码")
	private String memberBcode;
	@ColumnName("领用用户名称")
	private String memberBname;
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
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getUserCouponId() {
		return userCouponId;
	}
	public void setUserCouponId(Integer userCouponId) {
		this.userCouponId = userCouponId;
	}
	public String getUserCouponCode() {
		return userCouponCode;
	}
	public void setUserCouponCode(String userCouponCode) {
		this.userCouponCode = userCouponCode;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPbCode() {
		return pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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
