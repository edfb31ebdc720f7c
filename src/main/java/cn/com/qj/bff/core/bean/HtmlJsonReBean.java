/*
 * Wraps a status code, a message and a payload, all fixed at construction because no setters
 * exist; isSuccess reads only the status.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

public class HtmlJsonReBean implements Serializable {
	private static final long serialVersionUID = 4512046233215329542L;
	public static final String ERRORCODE = "error";
	private static final String SUCCESSCODE = "success";
	private String sysRecode = SUCCESSCODE;
	private String msg;
	private Object dataObj;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(String sysRecode, String msg) {
		this.sysRecode = sysRecode;
		this.msg = msg;
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	/**
	 * Only the exact string "error" counts as failure; null, "success" or any other code, e.g.
	 * "fail", yields true.
	 */
	public boolean isSuccess() {
		return !ERRORCODE.equals(sysRecode);
	}
	public String getSysRecode() {
		return sysRecode;
	}
	public String getMsg() {
		return msg;
	}
	public Object getDataObj() {
		return dataObj;
	}
}
