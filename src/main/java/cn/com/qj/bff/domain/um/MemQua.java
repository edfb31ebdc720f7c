/*
 * Enum of user qualification codes; its single constant carries the string code "retailer".
 */
package cn.com.qj.bff.domain.um;

/**
 * 用户资质
 */
public enum MemQua {
	RETAILER("retailer");

	private final String code;

	MemQua(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
