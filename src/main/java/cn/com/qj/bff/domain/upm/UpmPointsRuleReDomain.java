/*
 * Read-side subtype that adds no fields; UpmPointsRuleService returns it from get, lookup-by-code
 * and paged queries.
 */
package cn.com.qj.bff.domain.upm;

import java.io.Serializable;

public class UpmPointsRuleReDomain extends UpmPointsRuleDomain implements Serializable{
	private static final long serialVersionUID = 3102228744887297882L;

}
