/*
 * Serializable BaseDomain bean for one option of a property, holding an id, a labelled code and
 * name, the code of its property, the tenant and the state, all through plain accessors.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesOptionDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -3470532647126757975L;
	/**
	 * Numeric key; unlike the other fields it has no ColumnName label.
	 */
	private Integer propertiesOptionId;
	@ColumnName("代码")
	private String propertiesOptionCode;
	@ColumnName("名称")
	private String propertiesOptionName;
	/**
	 * Ties the option to its property by code, not by id, so every option of one property shares
	 * this value.
	 */
	@ColumnName("属性代码")
	private String propertiesCode;
	/**
	 * Labelled as tenant ID, but holds a String code.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getPropertiesOptionId() {
		return propertiesOptionId;
	}
	public void setPropertiesOptionId(Integer propertiesOptionId) {
		this.propertiesOptionId = propertiesOptionId;
	}
	public String getPropertiesOptionCode() {
		return propertiesOptionCode;
	}
	public void setPropertiesOptionCode(String propertiesOptionCode) {
		this.propertiesOptionCode = propertiesOptionCode;
	}
	public String getPropertiesOptionName() {
		return propertiesOptionName;
	}
	public void setPropertiesOptionName(String propertiesOptionName) {
		this.propertiesOptionName = propertiesOptionName;
	}
	public String getPropertiesCode() {
		return propertiesCode;
	}
	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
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
