/*
 * Bundles a channel code, a tenant code and a UserBean reference into one serializable value with
 * plain accessors.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmCheckBean implements Serializable{
	private static final long serialVersionUID = 1847965117233160335L;
	private String channelCode;
	private String tenantCode;
	/**
	 * The UserBean is held by reference, not copied, so later changes to it show through this
	 * bean.
	 */
	private UserBean userBean;
	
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
	public UserBean getUserBean() {
		return userBean;
	}
	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

}
