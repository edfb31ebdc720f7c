/*
 * Mutable record of one spec group: code, name, goods-type code, channel, tenant and state, plus a
 * list of RsSpecDomain members. The accessors store values as given, with no validation.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpecGroupDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserializing of older copies.
	 */
	private static final long serialVersionUID = 4545545051961931231L;
	private Integer specGroupId;
	@ColumnName("代码")
	private String specGroupCode;
	@ColumnName("名称")
	private String specGroupName;
	/**
	 * pntreeCode links the group to a goods type by code, as in RsPropertiesDomain.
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
	/**
	 * specList has no ColumnName label and starts null rather than empty. It is kept by reference,
	 * so later edits the caller makes to the list show here.
	 */
	private List<RsSpecDomain> specList;
	
	public Integer getSpecGroupId() {
		return specGroupId;
	}
	public void setSpecGroupId(Integer specGroupId) {
		this.specGroupId = specGroupId;
	}
	public String getSpecGroupCode() {
		return specGroupCode;
	}
	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}
	public String getSpecGroupName() {
		return specGroupName;
	}
	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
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
	public List<RsSpecDomain> getSpecList() {
		return specList;
	}
	public void setSpecList(List<RsSpecDomain> specList) {
		this.specList = specList;
	}

}
