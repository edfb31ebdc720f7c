/*
 * Mutable record of one property definition: code, name, the goods-type code it belongs to,
 * channel, tenant and state. The id carries no ColumnName label and the other persisted fields do.
 * The accessors store values unchecked.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserializing of older copies.
	 */
	private static final long serialVersionUID = -172237242060633201L;
	private Integer propertiesId;
	/**
	 * The code is a plain String, and uniqueness is not enforced here.
	 */
	@ColumnName("代码")
	private String propertiesCode;
	@ColumnName("名称")
	private String propertiesName;
	/**
	 * pntreeCode links the property to a goods type by code only; no object reference is held.
	 */
	@ColumnName("商品类型代码")
	private String pntreeCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The Integer state starts null; unboxing it before it is set throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getPropertiesId() {
		return propertiesId;
	}
	public void setPropertiesId(Integer propertiesId) {
		this.propertiesId = propertiesId;
	}
	public String getPropertiesCode() {
		return propertiesCode;
	}
	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}
	public String getPropertiesName() {
		return propertiesName;
	}
	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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
