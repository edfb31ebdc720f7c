/*
 * Serializable holder for the signed-in user's identity: user code, name, company name, quality,
 * tenant code and channel code. Every field starts null, and the setters store values without
 * checks, so callers must fill it before anything reads it.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserSession implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable across compatible edits; changing
	 * it makes earlier copies fail to deserialize.
	 */
	private static final long serialVersionUID = 2371695235287961539L;
	private String userPcode;
	private String userName;
	private String merberCompname;
	private String userinfoQuality;
	private String tenantCode;
	private String channelCode;

	public String getUserPcode() {
		return userPcode;
	}
	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getMerberCompname() {
		return merberCompname;
	}
	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}
	public String getUserinfoQuality() {
		return userinfoQuality;
	}
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
