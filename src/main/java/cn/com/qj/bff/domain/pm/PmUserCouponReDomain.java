/*
 * Serializable subclass of PmUserCouponDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmUserCouponReDomain extends PmUserCouponDomain implements Serializable{
	private static final long serialVersionUID = -3261368302312833736L;

}
