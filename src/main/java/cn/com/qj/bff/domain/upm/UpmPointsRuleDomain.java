/*
 * Carries one points rule between the controllers and PlatformStub as a plain bean: each field has
 * only a getter and setter, and every field except the id and serialVersionUID carries a
 * ColumnName label. It extends BaseDomain and is Serializable. UpmPointsRuleService takes this
 * type for writes and returns its subtype UpmPointsRuleReDomain for reads.
 */
package cn.com.qj.bff.domain.upm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpmPointsRuleDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -3026239342489546536L;
	/**
	 * Record id passed to the get, delete and state-change calls in UpmPointsRuleService; unlike
	 * the other fields it has no ColumnName label.
	 */
	private Integer pointsRuleId;
	@ColumnName("代码")
	private String pointsRuleCode;
	@ColumnName("名称")
	private String pointsRuleName;
	/**
	 * Held as BigDecimal so decimal ratios are kept exactly, without binary floating-point
	 * rounding.
	 */
	@ColumnName("积分比例")
	private BigDecimal pointsRuleRatio;
	@ColumnName("规则API")
	private String pointsRuleApi;
	/**
	 * A plain String rather than the MemQua enum, so any text is accepted here with no check
	 * against known codes such as "retailer".
	 */
	@ColumnName("用户资质")
	private String levelUserqua;
	@ColumnName("积分类型")
	private String upointsType;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberMname;
	@ColumnName("渠道代码")
	private String channelCode;
	/**
	 * Tenant scope; UpmPointsRuleService.getPointsRuleByCode looks rules up by this together with
	 * pointsRuleCode.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Changed through UpmPointsRuleService.updatePointsRuleState, which sends both the new and the
	 * old value.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getPointsRuleId() {
		return pointsRuleId;
	}
	public void setPointsRuleId(Integer pointsRuleId) {
		this.pointsRuleId = pointsRuleId;
	}
	public String getPointsRuleCode() {
		return pointsRuleCode;
	}
	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}
	public String getPointsRuleName() {
		return pointsRuleName;
	}
	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}
	public BigDecimal getPointsRuleRatio() {
		return pointsRuleRatio;
	}
	public void setPointsRuleRatio(BigDecimal pointsRuleRatio) {
		this.pointsRuleRatio = pointsRuleRatio;
	}
	public String getPointsRuleApi() {
		return pointsRuleApi;
	}
	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}
	public String getLevelUserqua() {
		return levelUserqua;
	}
	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}
	public String getUpointsType() {
		return upointsType;
	}
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberMname() {
		return memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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
