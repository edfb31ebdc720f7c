/*
 * Stand-in for the laser framework's BeanUtils (the maker's library, served by no registry):
 * hands on to Spring's BeanUtils.
 */
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {

	public static void copyAllPropertys(Object dest, Object orig) {
		org.springframework.beans.BeanUtils.copyProperties(orig, dest);
	}
}
