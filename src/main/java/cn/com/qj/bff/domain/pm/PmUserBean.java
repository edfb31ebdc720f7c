/*
 * Bundles a promotion code, a tenant code, a count, an amount and a nested PmCheckBean, which
 * leads on to channel, tenant and UserBean.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmUserBean implements Serializable{
	private static final long serialVersionUID = 1662464065035944396L;
	private String promotionCode;
	private String tenantCode;
	/**
	 * num and amonut are boxed and start null.
	 */
	private Integer num;
	private BigDecimal amonut;
	/**
	 * The nested PmCheckBean is shared by reference and starts null, so
	 * getPmCheckBean().getUserBean() needs a null check.
	 */
	private PmCheckBean pmCheckBean;
	
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public BigDecimal getAmonut() {
		return amonut;
	}
	public void setAmonut(BigDecimal amonut) {
		this.amonut = amonut;
	}
	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}
	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

}
