/*
 * Serializable subclass of RsPropertiesDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsPropertiesReDomain extends RsPropertiesDomain implements Serializable{
	private static final long serialVersionUID = -3521289658049934810L;

}
