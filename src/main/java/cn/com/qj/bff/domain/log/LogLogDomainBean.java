/*
 * Holds one log record as a mutable bean: where the request came from (IP, host name, user agent,
 * server name), the acting user and member, channel, permission and bill identifiers, a message
 * and a tenant code. It extends BaseDomain and implements Serializable, and every property is set
 * and read through plain accessors with no validation. Only setTenantCode alters its input, by
 * trimming it; all other values are stored exactly as passed, nulls included. Some fields carry a
 * ColumnName annotation with a label, but no accessor here reads it.
 */
package cn.com.qj.bff.domain.log;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class LogLogDomainBean extends BaseDomain implements Serializable  {

	/**
	 * Fixes the version of the serialized form; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7448414879675232722L;
	/**
	 * Boxed Integer, so it is null until set; code that unboxes it into an int on a fresh bean
	 * gets a NullPointerException.
	 */
	private Integer logId;
	private String logCode;
	private String appmanageIcode;
	/**
	 * userCode and userName are kept apart from memberCode and memberName; setting one pair never
	 * fills in the other.
	 */
	private String userCode;
	private String logModel;
	private String logType;
	private String logPermisName;
	private String logPermisCode;
	private String logPermislistCode;
	private String logPermislistName;
	private String logBillno;
	private String logIp;
	private String logHostname;
	private String logUseragent;
	private String logServername;//添加的服务名称
	private String userName;//用户名称
	private String logMessage;
	/**
	 * The fields from here to proappCode carry ColumnName labels, and the fields above have none.
	 */
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("产品code")
	private String proappCode; //产品code

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Integer getLogId() {
		return logId;
	}
	public void setLogId(Integer logId) {
		this.logId = logId;
	}
	public String getLogCode() {
		return logCode;
	}
	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getLogModel() {
		return logModel;
	}
	public void setLogModel(String logModel) {
		this.logModel = logModel;
	}
	public String getLogType() {
		return logType;
	}
	public void setLogType(String logType) {
		this.logType = logType;
	}
	public String getLogPermisName() {
		return logPermisName;
	}
	public void setLogPermisName(String logPermisName) {
		this.logPermisName = logPermisName;
	}
	public String getLogPermisCode() {
		return logPermisCode;
	}
	public void setLogPermisCode(String logPermisCode) {
		this.logPermisCode = logPermisCode;
	}
	public String getLogPermislistCode() {
		return logPermislistCode;
	}
	public void setLogPermislistCode(String logPermislistCode) {
		this.logPermislistCode = logPermislistCode;
	}
	public String getLogPermislistName() {
		return logPermislistName;
	}
	public void setLogPermislistName(String logPermislistName) {
		this.logPermislistName = logPermislistName;
	}
	public String getLogBillno() {
		return logBillno;
	}
	public void setLogBillno(String logBillno) {
		this.logBillno = logBillno;
	}
	public String getLogIp() {
		return logIp;
	}
	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}
	public String getLogHostname() {
		return logHostname;
	}
	public void setLogHostname(String logHostname) {
		this.logHostname = logHostname;
	}
	public String getLogUseragent() {
		return logUseragent;
	}
	public void setLogUseragent(String logUseragent) {
		this.logUseragent = logUseragent;
	}
	public String getLogServername() {
		return logServername;
	}
	public void setLogServername(String logServername) {
		this.logServername = logServername;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getLogMessage() {
		return logMessage;
	}
	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}


	/**
	 * Declared apart from the other fields but an ordinary property; it is the only one whose
	 * setter changes the value it is given.
	 */
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Trims leading and trailing whitespace, so " T01 " is stored as "T01", and an all-blank
	 * string becomes the empty string. A null argument is kept as null instead of being trimmed,
	 * which avoids a NullPointerException.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
