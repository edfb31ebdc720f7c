/*
 * Mutable record of one issuance: its code, name, linked promotion code, origin, marketing type,
 * the count to issue and the approved count, a start and end time, memo, owner, channel, tenant
 * and state. Its pmUserSendlistList carries the recipients as PmUserSendlistDomain entries. Values
 * are stored as given, and no check ties the two counts together or orders the two times.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PmUserSendDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserializing of older copies.
	 */
	private static final long serialVersionUID = -1568672327019128600L;
	/**
	 * The numeric id has no ColumnName label, unlike the other persisted fields.
	 */
	private Integer userSendId;
	@ColumnName("代码")
	private String userSendCode;
	@ColumnName("名称")
	private String userSendName;
	@ColumnName("营销代码")
	private String promotionCode;
	/**
	 * The origin is a String here, whereas PmPromotionDomain stores its origin as an Integer.
	 */
	@ColumnName("来源")
	private String userSendOrgin;
	@ColumnName("营销类型代码")
	private String ppdCode;
	/**
	 * Going by their labels, userSendNum is the count to issue and couponOnceNumso is the approved
	 * count; both are boxed and start null.
	 */
	@ColumnName("发放张数")
	private Integer userSendNum;
	@ColumnName("审核发放张数")
	private Integer couponOnceNumso;
	/**
	 * The begin and end times are mutable java.util.Date objects stored by reference, so changing
	 * a passed Date later changes this record too.
	 */
	@ColumnName("开始时间")
	private Date discBegintime;
	@ColumnName("结束时间")
	private Date discEndtime;
	/**
	 * The memo is free text, and no length limit is applied here.
	 */
	@ColumnName("备注")
	private String memo;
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
	 * The Integer state starts null; unboxing it while unset throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * The recipient list starts null, not empty, and the setter keeps the caller's list itself, so
	 * later edits to that list show here.
	 */
	private List<PmUserSendlistDomain> pmUserSendlistList;
	
	public Integer getUserSendId() {
		return userSendId;
	}
	public void setUserSendId(Integer userSendId) {
		this.userSendId = userSendId;
	}
	public String getUserSendCode() {
		return userSendCode;
	}
	public void setUserSendCode(String userSendCode) {
		this.userSendCode = userSendCode;
	}
	public String getUserSendName() {
		return userSendName;
	}
	public void setUserSendName(String userSendName) {
		this.userSendName = userSendName;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getUserSendOrgin() {
		return userSendOrgin;
	}
	public void setUserSendOrgin(String userSendOrgin) {
		this.userSendOrgin = userSendOrgin;
	}
	public String getPpdCode() {
		return ppdCode;
	}
	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}
	public Integer getUserSendNum() {
		return userSendNum;
	}
	public void setUserSendNum(Integer userSendNum) {
		this.userSendNum = userSendNum;
	}
	public Integer getCouponOnceNumso() {
		return couponOnceNumso;
	}
	public void setCouponOnceNumso(Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}
	public Date getDiscBegintime() {
		return discBegintime;
	}
	public void setDiscBegintime(Date discBegintime) {
		this.discBegintime = discBegintime;
	}
	public Date getDiscEndtime() {
		return discEndtime;
	}
	public void setDiscEndtime(Date discEndtime) {
		this.discEndtime = discEndtime;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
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
	public List<PmUserSendlistDomain> getPmUserSendlistList() {
		return pmUserSendlistList;
	}
	public void setPmUserSendlistList(List<PmUserSendlistDomain> pmUserSendlistList) {
		this.pmUserSendlistList = pmUserSendlistList;
	}

}
