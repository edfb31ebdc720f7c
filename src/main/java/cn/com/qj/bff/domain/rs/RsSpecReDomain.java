/*
 * Adds only its own serialVersionUID to RsSpecDomain, so all data is inherited.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsSpecReDomain extends RsSpecDomain implements Serializable{
	private static final long serialVersionUID = -2814409114471009789L;

}
