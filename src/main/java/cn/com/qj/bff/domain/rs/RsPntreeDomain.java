/*
 * Carries one node of a code tree as a mutable bean: its numeric id, code, name, parent code,
 * type, level, remark, icon, display flag, app and tenant codes, plus channel fields and brand and
 * spec-group code strings. It extends BaseDomain and implements Serializable. Every accessor only
 * stores or returns its field, with no trimming or validation, so keeping the code, parent code
 * and level consistent is left to whoever fills the bean.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPntreeDomain extends BaseDomain implements Serializable{
	/**
	 * Fixes the serialized form's version; changing it breaks deserialization of instances written
	 * with the old value.
	 */
	private static final long serialVersionUID = -121891638912471026L;
	private Integer pntreeId;
	/**
	 * The label describes each level adding two digits after the parent's code, but the setter
	 * accepts any string; nothing here checks it against pntreeParentcode or pntreeStep.
	 */
	@ColumnName("代码(每一级由2位数字组成,前面是父代码)")
	private String pntreeCode;
	@ColumnName("名称")
	private String pntreeName;
	@ColumnName("父代码")
	private String pntreeParentcode;
	@ColumnName("大类类型")
	private String pntreeType;
	/**
	 * pntreeStep and pntreeShow are boxed Integers that stay null until set, so unboxing either on
	 * a fresh bean throws NullPointerException.
	 */
	@ColumnName("层级")
	private Integer pntreeStep;
	@ColumnName("说明")
	private String pntreeRemark;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("图标")
	private String pntreeUrl;
	@ColumnName("显示")
	private Integer pntreeShow;
	
	/**
	 * This field, specGroupCodeStr and the two channel fields have no ColumnName label, unlike the
	 * fields above.
	 */
	private String brandCodeStr;
	
	private String specGroupCodeStr;
	private String channelCode;
	private String channelName;
	
	public String getBrandCodeStr() {
		return brandCodeStr;
	}
	public void setBrandCodeStr(String brandCodeStr) {
		this.brandCodeStr = brandCodeStr;
	}
	public String getSpecGroupCodeStr() {
		return specGroupCodeStr;
	}
	public void setSpecGroupCodeStr(String specGroupCodeStr) {
		this.specGroupCodeStr = specGroupCodeStr;
	}
	public Integer getPntreeId() {
		return pntreeId;
	}
	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	public String getPntreeName() {
		return pntreeName;
	}
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
	public String getPntreeParentcode() {
		return pntreeParentcode;
	}
	public void setPntreeParentcode(String pntreeParentcode) {
		this.pntreeParentcode = pntreeParentcode;
	}
	public String getPntreeType() {
		return pntreeType;
	}
	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}
	public Integer getPntreeStep() {
		return pntreeStep;
	}
	public void setPntreeStep(Integer pntreeStep) {
		this.pntreeStep = pntreeStep;
	}
	public String getPntreeRemark() {
		return pntreeRemark;
	}
	public void setPntreeRemark(String pntreeRemark) {
		this.pntreeRemark = pntreeRemark;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Stores the tenant code as given, without trimming, so " T01 " keeps its spaces, unlike the
	 * log bean's setter.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getPntreeUrl() {
		return pntreeUrl;
	}
	public void setPntreeUrl(String pntreeUrl) {
		this.pntreeUrl = pntreeUrl;
	}
	public Integer getPntreeShow() {
		return pntreeShow;
	}
	public void setPntreeShow(Integer pntreeShow) {
		this.pntreeShow = pntreeShow;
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
	
	
	
	

}
