/*
 * Adds only its own serialVersionUID to RsUnitDomain, so all data is inherited.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsUnitReDomain extends RsUnitDomain implements Serializable{
	private static final long serialVersionUID = -651203574895259915L;

}
