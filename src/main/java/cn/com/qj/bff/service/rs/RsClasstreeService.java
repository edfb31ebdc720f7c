/*
 * Fetches one product category node: the caller's parameter map goes to PlatformStub.queryFirst on
 * rs.classtree, so that map alone decides which node matches.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品分类
 */
@Service
public class RsClasstreeService {

	public RsClasstreeReDomain getClasstreeByCode(Map<String, Object> param) {
		return PlatformStub.queryFirst("rs.classtree", param, RsClasstreeReDomain.class);
	}
}
