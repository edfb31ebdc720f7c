/*
 * Looks up a user's channel by passing the caller's parameters to PlatformStub.queryFirst and
 * reading one field of the first match as a Map.
 */
package cn.com.qj.bff.service.dis;

import com.yqbsoft.laser.service.stub.PlatformStub;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 渠道服务
 */
@Service
public class DisChannelService {
	private static final String ENTITY = "dis.channel";

	/** 查询用户所属渠道代码 */
	public String queryChannelCode(Map<String, Object> param) {
		return queryChannelField(param, "channelCode");
	}

	/** 查询渠道名称 */
	public String queryChannelName(Map<String, Object> param) {
		return queryChannelField(param, "channelName");
	}

	/**
	 * Returns null when no channel matches or the field is absent; otherwise it returns the
	 * value's toString, so non-string values come back as text.
	 */
	private String queryChannelField(Map<String, Object> param, String field) {
		Map<String, Object> channel = PlatformStub.queryFirst(ENTITY, param, Map.class);
		return null == channel || null == channel.get(field) ? null : channel.get(field).toString();
	}
}
