/*
 * One recipient in a PmUserSendDomain's list, holding a user code and name.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmUserSendlistDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = 3167275638275747714L;
	/**
	 * The code field is memberBcode, not memberCode as in the parent record, so copying by
	 * matching property names won't carry a memberCode value into it.
	 */
	@ColumnName("用户代码")
	private String memberBcode;
	@ColumnName("用户名称")
	private String memberName;
	
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
