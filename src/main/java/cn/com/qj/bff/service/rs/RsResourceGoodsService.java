/*
 * Read-only service that exposes a paged query of product resources. It passes the caller's
 * parameter map to PlatformStub.query on rs.resourceGoods and types the rows as
 * RsResourceGoodsReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品资源
 */
@Service
public class RsResourceGoodsService {

	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> param) {
		return PlatformStub.query("rs.resourceGoods", param, RsResourceGoodsReDomain.class);
	}
}
