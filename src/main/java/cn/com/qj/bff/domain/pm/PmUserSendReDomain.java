/*
 * Serializable subclass of PmUserSendDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmUserSendReDomain extends PmUserSendDomain implements Serializable{
	private static final long serialVersionUID = 1698129939222756607L;

}
