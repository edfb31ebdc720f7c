/*
 * Serializable subclass of RsClasstreeDomain that adds only a serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable{
	private static final long serialVersionUID = -2710643736215022197L;

}
