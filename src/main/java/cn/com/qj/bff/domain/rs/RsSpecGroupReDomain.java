/*
 * Serializable subclass of RsSpecGroupDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsSpecGroupReDomain extends RsSpecGroupDomain implements Serializable{
	private static final long serialVersionUID = 3977152430548447983L;

}
