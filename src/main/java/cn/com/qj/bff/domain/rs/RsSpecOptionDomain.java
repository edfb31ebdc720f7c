/*
 * Mutable record of one spec option: code, name, the owning spec's code, channel, tenant and
 * state, stored unchecked through plain accessors.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsSpecOptionDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserializing of older copies.
	 */
	private static final long serialVersionUID = 2058331227076944944L;
	/**
	 * The numeric id has no ColumnName label, unlike the other persisted fields.
	 */
	private Integer specOptionId;
	@ColumnName("代码")
	private String specOptionCode;
	@ColumnName("名称")
	private String specOptionName;
	/**
	 * specCode refers to its spec by code only; no RsSpecDomain object is held, and the link isn't
	 * checked here.
	 */
	@ColumnName("规格代码")
	private String specCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The Integer state starts null; unboxing it before it is set throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getSpecOptionId() {
		return specOptionId;
	}
	public void setSpecOptionId(Integer specOptionId) {
		this.specOptionId = specOptionId;
	}
	public String getSpecOptionCode() {
		return specOptionCode;
	}
	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}
	public String getSpecOptionName() {
		return specOptionName;
	}
	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
	}
	public String getSpecCode() {
		return specCode;
	}
	public void setSpecCode(String specCode) {
		this.specCode = specCode;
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
