/*
 * Serializable subclass of RsSpecOptionDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsSpecOptionReDomain extends RsSpecOptionDomain implements Serializable{
	private static final long serialVersionUID = -29024395561433171L;

}
