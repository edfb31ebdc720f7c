/*
 * Adds only its own serialVersionUID to RsPropertiesOptionDomain, so all data is inherited.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsPropertiesOptionReDomain extends RsPropertiesOptionDomain implements Serializable{
	private static final long serialVersionUID = -3696924657747961324L;

}
