/*
 * Mutable data holder for one flag setting: a code, name, type, scope, setting value and two
 * property slots, tagged with merchant, channel, tenant and state. Each persisted field except the
 * id carries a ColumnName label. The class has no behaviour beyond plain getters and setters, so
 * no value is checked or defaulted.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DdFalgSettingDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserialization of instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 2671521945691753783L;
	/**
	 * The numeric id has no ColumnName label, unlike the other instance fields.
	 */
	private Integer flagSettingId;
	@ColumnName("代码")
	private String flagSettingCode;
	@ColumnName("名称")
	private String flagSettingName;
	/**
	 * Type and scope are plain Strings, and no fixed set of values is enforced here.
	 */
	@ColumnName("类型")
	private String flagSettingType;
	@ColumnName("作用范围")
	private String flagSettingScope;
	/**
	 * The setting value is a free-form String; parsing it into any other type is left to callers.
	 */
	@ColumnName("设置值")
	private String flagSettingInfo;
	@ColumnName("属性")
	private String flagSettingPro;
	@ColumnName("属性2")
	private String flagSettingPro2;
	/**
	 * Merchant code and name are separate fields, and the setters don't keep them in step.
	 */
	@ColumnName("商家代码")
	private String memberMcode;
	@ColumnName("商家名称")
	private String memberMname;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The boxed Integer starts null, so unboxing getDataState() into an int before it is set
	 * throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getFlagSettingId() {
		return flagSettingId;
	}
	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}
	public String getFlagSettingCode() {
		return flagSettingCode;
	}
	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}
	public String getFlagSettingName() {
		return flagSettingName;
	}
	public void setFlagSettingName(String flagSettingName) {
		this.flagSettingName = flagSettingName;
	}
	public String getFlagSettingType() {
		return flagSettingType;
	}
	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}
	public String getFlagSettingScope() {
		return flagSettingScope;
	}
	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}
	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}
	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}
	public String getFlagSettingPro() {
		return flagSettingPro;
	}
	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}
	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}
	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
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
