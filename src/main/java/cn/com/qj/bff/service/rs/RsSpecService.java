/*
 * Serves product specs and spec groups, each routed to PlatformStub by its own key with save, get,
 * update, delete and paged query. Spec options are read through a third key, with a paged query
 * only. getSpecGroupByPntree reuses the group paged query and unwraps its list.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSpecDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;

import com.yqbsoft.laser.service.stub.PlatformStub;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品规格与规格组
 */
@Service
public class RsSpecService {
	private static final String SPEC = "rs.spec";
	private static final String GROUP = "rs.specGroup";

	public HtmlJsonReBean saveSpec(RsSpecDomain rsSpecDomain) {
		return PlatformStub.save(SPEC, rsSpecDomain);
	}

	public RsSpecReDomain getSpec(Integer specId) {
		return PlatformStub.get(SPEC, specId, RsSpecReDomain.class);
	}

	public HtmlJsonReBean updateSpec(RsSpecDomain rsSpecDomain) {
		return PlatformStub.update(SPEC, rsSpecDomain);
	}

	public HtmlJsonReBean deleteSpec(Integer specId) {
		return PlatformStub.delete(SPEC, specId);
	}

	public SupQueryResult<RsSpecReDomain> querySpecPage(Map<String, Object> param) {
		return PlatformStub.query(SPEC, param, RsSpecReDomain.class);
	}

	/**
	 * Spec options are read-only here and typed as RsSpecOptionReDomain; this service has no
	 * method to save, update or delete them.
	 */
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String, Object> param) {
		return PlatformStub.query("rs.specOption", param, RsSpecOptionReDomain.class);
	}

	public HtmlJsonReBean saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
		return PlatformStub.save(GROUP, rsSpecGroupDomain);
	}

	public RsSpecGroupReDomain getSpecGroup(Integer specGroupId) {
		return PlatformStub.get(GROUP, specGroupId, RsSpecGroupReDomain.class);
	}

	public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
		return PlatformStub.update(GROUP, rsSpecGroupDomain);
	}

	public HtmlJsonReBean deleteSpecGroup(Integer specGroupId) {
		return PlatformStub.delete(GROUP, specGroupId);
	}

	public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String, Object> param) {
		return PlatformStub.query(GROUP, param, RsSpecGroupReDomain.class);
	}

	/** 商品类型下的规格组 */
	public List<RsSpecGroupReDomain> getSpecGroupByPntree(Map<String, Object> param) {
		// Returns only the list from the paged result, so any totals it holds are dropped; param
		// is passed as given, with nothing added here.
		return querySpecGroupPage(param).getList();
	}
}
