/*
 * Serializable holder for a member code and name, a user name, a tenant code and a free-form map
 * of further user data. Unlike the domain beans, it does not extend BaseDomain and has no
 * ColumnName labels.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.Map;

public class UserBean implements Serializable{
	private static final long serialVersionUID = 4550346788412366797L;
	private String memberCode;
	private String memberName;
	private String userName;
	private String tenantCode;
	/**
	 * Stored and returned as the same map reference, with no copy.
	 */
	private Map<String, Object> userMap;
	
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Map<String, Object> getUserMap() {
		return userMap;
	}
	public void setUserMap(Map<String, Object> userMap) {
		this.userMap = userMap;
	}

}
