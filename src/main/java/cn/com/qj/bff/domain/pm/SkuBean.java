/*
 * Carries a SKU number together with its pntree, brand and classtree codes as plain Strings, with
 * no validation.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class SkuBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = -3343233529436053654L;
	/**
	 * All four fields start null, so callers reading any code must allow for it being unset.
	 */
	private String skuNo;
	private String pntreeCode;
	private String brandCode;
	private String classtreeCode;
	
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getClasstreeCode() {
		return classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

}
