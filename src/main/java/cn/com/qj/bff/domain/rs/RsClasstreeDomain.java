/*
 * Serializable BaseDomain bean for one class-tree node, holding an id, a labelled code and name, a
 * goods type code, the tenant and the state, with plain accessors and no logic.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsClasstreeDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = 3120064639642359190L;
	/**
	 * Numeric key with no ColumnName label; the code is the labelled identifier.
	 */
	private Integer classtreeId;
	@ColumnName("代码")
	private String classtreeCode;
	@ColumnName("名称")
	private String classtreeName;
	/**
	 * Labelled as the goods type code, and refers to that type by code, not by id.
	 */
	@ColumnName("商品类型代码")
	private String pntreeCode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Integer state; this class defines none of its values.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getClasstreeId() {
		return classtreeId;
	}
	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}
	public String getClasstreeCode() {
		return classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	public String getClasstreeName() {
		return classtreeName;
	}
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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
