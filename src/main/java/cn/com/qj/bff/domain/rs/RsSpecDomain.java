/*
 * Serializable BaseDomain bean for a specification. It holds a labelled code and name, a spec
 * group code, a channel code, the tenant and the state, plus an unlabelled list of its options. It
 * has accessors only.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpecDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -1146077295382899385L;
	/**
	 * Numeric key with no ColumnName label.
	 */
	private Integer specId;
	@ColumnName("代码")
	private String specCode;
	@ColumnName("名称")
	private String specName;
	/**
	 * Specs that share a specGroupCode belong to one group, linked by code rather than id.
	 */
	@ColumnName("规格组代码")
	private String specGroupCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * Options are held as RsSpecOptionDomain objects; the getter and setter pass the same list
	 * reference, so changes made through either are shared.
	 */
	private List<RsSpecOptionDomain> specOptionList;
	
	public Integer getSpecId() {
		return specId;
	}
	public void setSpecId(Integer specId) {
		this.specId = specId;
	}
	public String getSpecCode() {
		return specCode;
	}
	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}
	public String getSpecName() {
		return specName;
	}
	public void setSpecName(String specName) {
		this.specName = specName;
	}
	public String getSpecGroupCode() {
		return specGroupCode;
	}
	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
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
	public List<RsSpecOptionDomain> getSpecOptionList() {
		return specOptionList;
	}
	public void setSpecOptionList(List<RsSpecOptionDomain> specOptionList) {
		this.specOptionList = specOptionList;
	}

}
