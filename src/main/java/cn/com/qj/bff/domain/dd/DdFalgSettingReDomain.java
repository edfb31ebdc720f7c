/*
 * Serializable subclass of DdFalgSettingDomain that adds only its own serialVersionUID.
 */
package cn.com.qj.bff.domain.dd;

import java.io.Serializable;

public class DdFalgSettingReDomain extends DdFalgSettingDomain implements Serializable{
	private static final long serialVersionUID = -3720958657989204912L;

}
