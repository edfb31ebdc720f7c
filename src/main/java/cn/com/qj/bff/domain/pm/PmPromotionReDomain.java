/*
 * Serializable subclass of PmPromotionDomain that adds nothing but a serialVersionUID.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable{
	private static final long serialVersionUID = -3101727527882908677L;

}
