/*
 * One target entry held in PmPromotionDomain's target list: a target code and name with plain
 * accessors.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionTargetlistDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = 4521598660742694689L;
	/**
	 * Code and name are set independently; nothing keeps them consistent or non-null.
	 */
	@ColumnName("对象代码")
	private String targetCode;
	@ColumnName("对象名称")
	private String targetName;
	
	public String getTargetCode() {
		return targetCode;
	}
	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}
	public String getTargetName() {
		return targetName;
	}
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

}
