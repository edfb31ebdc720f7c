/*
 * Mutable record of one resource goods item: code, goods name, goods-type code, channel, tenant
 * and state. The accessors store values unchecked, and only the id lacks a ColumnName label.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsResourceGoodsDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID; changing it breaks deserializing of older copies.
	 */
	private static final long serialVersionUID = -533446135244924212L;
	private Integer resourceGoodsId;
	/**
	 * Code and name are independent Strings; nothing keeps them paired or non-null.
	 */
	@ColumnName("代码")
	private String resourceGoodsCode;
	@ColumnName("名称")
	private String goodsName;
	/**
	 * pntreeCode ties the goods to a type by code only, as in RsPropertiesDomain.
	 */
	@ColumnName("商品类型代码")
	private String pntreeCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The Integer state starts null; unboxing it before it is set throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	public Integer getResourceGoodsId() {
		return resourceGoodsId;
	}
	public void setResourceGoodsId(Integer resourceGoodsId) {
		this.resourceGoodsId = resourceGoodsId;
	}
	public String getResourceGoodsCode() {
		return resourceGoodsCode;
	}
	public void setResourceGoodsCode(String resourceGoodsCode) {
		this.resourceGoodsCode = resourceGoodsCode;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
