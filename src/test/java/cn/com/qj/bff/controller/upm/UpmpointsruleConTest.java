/*
 * Exercises the points-rule endpoints under /web/upm/upmpointsrule/. It covers saving, the
 * add-or-update call, starting and stopping rules, the rule cache and which rules each member can
 * find. The member code and name of a saved rule come from the session, whatever the request
 * sends. Without a session every save fails with sysRecode "error".
 */
package cn.com.qj.bff.controller.upm;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UpmpointsruleConTest extends ControllerTest {
	private static final String URL = "/web/upm/upmpointsrule/";

	@Test
	void savedRulesAreGotUpdatedAndDeleted() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		String code = call(s, URL + "saveUpmpointsrule.json", "pointsRuleName", "buy", "upointsType", "1").get("dataObj").asText();
		call(s, URL + "saveUpmpointsruleStr.json", "upmpointsruleDomainStr", "{\"pointsRuleName\":\"sign\",\"memberCode\":\"X\"}");
		JsonNode page = call(s, URL + "queryUpmpointsrulePage.json");
		assertEquals(2, page.get("total").asInt());
		JsonNode sign = page.get("list").get(1);
		assertEquals("M1", sign.get("memberCode").asText());
		// The member name is taken from the session: "M1-name" for M1.
		assertEquals("M1-name", sign.get("memberMname").asText());
		// No type was sent for this rule, and it reads back as "0".
		assertEquals("0", sign.get("upointsType").asText());
		assertEquals(1, call(s, URL + "queryUpmpointsrulePage.json", "pointsRuleName", "ig").get("total").asInt());

		JsonNode buy = call(s, URL + "getPointsrule.json", "pointsRuleCode", code);
		// This rule was saved with upointsType "1" but reads back "0".
		assertEquals("0", buy.get("upointsType").asText());
		// A second, separately signed-in M1 session finds no rule under this code.
		assertTrue(call(signIn("M1", "business"), URL + "getPointsrule.json", "pointsRuleCode", code).isMissingNode());
		String id = buy.get("pointsRuleId").asText();
		call(s, URL + "updateUpmpointsrule.json", "pointsRuleId", id, "pointsRuleName", "pay");
		assertEquals("pay", call(s, URL + "getUpmpointsrule.json", "pointsRuleId", id).get("pointsRuleName").asText());
		call(s, URL + "deleteUpmpointsrule.json", "pointsRuleId", id);
		assertEquals(1, call(s, URL + "queryUpmpointsrulePage.json").get("total").asInt());
	}

	@Test
	void addOrUpdateKeepsApiAndQualityOnUpdate() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// Without a pointsRuleId the call creates a rule, filling in the member and type 0.
		call(s, URL + "addorupdateUpmpointsrule.json", "pointsRuleRatio", "2", "pointsRuleApi", "api", "levelUserqua", "qua");
		JsonNode r = call(s, URL + "queryUpmpointsrulePage.json").get("list").get(0);
		assertEquals("M1", r.get("memberCode").asText());
		assertEquals("0", r.get("upointsType").asText());
		String id = r.get("pointsRuleId").asText();
		assertTrue(call(s, URL + "addorupdateUpmpointsrule.json", "pointsRuleId", id, "pointsRuleRatio", "5",
				"pointsRuleApi", "other", "levelUserqua", "other").get("success").asBoolean());
		r = call(s, URL + "getUpmpointsrule.json", "pointsRuleId", id);
		assertEquals(5, r.get("pointsRuleRatio").asInt());
		assertEquals("api", r.get("pointsRuleApi").asText());
		assertEquals("qua", r.get("levelUserqua").asText());
	}

	@Test
	void rulesStartOnceStopAndAreCached() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		call(s, URL + "saveUpmpointsrule.json", "pointsRuleName", "buy");
		String id = call(s, URL + "queryUpmpointsrulePage.json").get("list").get(0).get("pointsRuleId").asText();
		// Starting moves the rule from 0 to 1. A second start is refused once the rule is at 1,
		// and stopping returns it to 0.
		assertTrue(call(s, URL + "updateUpmpointsruleState.json", "pointsRuleId", id).get("success").asBoolean());
		assertEquals(1, call(s, URL + "getUpmpointsrule.json", "pointsRuleId", id).get("dataState").asInt());
		assertFalse(call(s, URL + "updateUpmpointsruleState.json", "pointsRuleId", id).get("success").asBoolean());
		assertTrue(call(s, URL + "stoppedUpmpointsruleState.json", "pointsRuleId", id).get("success").asBoolean());
		assertEquals(0, call(s, URL + "getUpmpointsrule.json", "pointsRuleId", id).get("dataState").asInt());
		// The cache call reports a count in dataObj, which must include at least this rule.
		assertTrue(call(s, URL + "queryPointsRuleCache.json").get("dataObj").asInt() >= 1);
	}

	@Test
	void refusesNoRatioAndSavesOfNobody() throws Exception {
		JsonNode a = call(signIn("M1", "business"), URL + "addorupdateUpmpointsrule.json", "pointsRuleName", "buy");
		// A save without a pointsRuleRatio is refused with this message, even when signed in.
		assertEquals("积分不能为空", a.get("msg").asText());
		for (String save : new String[] { "saveUpmpointsrule.json", "saveUpmpointsruleStr.json", "addorupdateUpmpointsrule.json" }) {
			// Without a session, each of the three saves answers with sysRecode "error" and msg
			// "null", even when a ratio and a domain string are given.
			a = call(null, URL + save, "upmpointsruleDomainStr", "{}", "pointsRuleRatio", "2");
			assertEquals("error", a.get("sysRecode").asText());
			assertEquals("null", a.get("msg").asText());
		}
	}

	@Test
	void membersFindOnlyTheirOwnRules() throws Exception {
		MockHttpSession m1 = signIn("M1", "business");
		call(m1, URL + "saveUpmpointsrule.json", "pointsRuleName", "a");
		// An empty save still creates a second M1 rule, whose type the next call sets to 1.
		call(m1, URL + "saveUpmpointsrule.json");
		JsonNode o = call(m1, URL + "queryUpmpointsrulePage.json").get("list").get(1);
		call(m1, URL + "updateUpmpointsrule.json", "pointsRuleId", o.get("pointsRuleId").asText(), "upointsType", "1");
		MockHttpSession m2 = new MockHttpSession();
		// M2 is logged in through the stub into the tenant of M1's rules, so the two members share
		// a tenant.
		call(m2, "/stub/login.json", "userPcode", "M2", "tenantCode", o.get("tenantCode").asText());
		// Before it saves anything, M2 gets a missing node.
		assertTrue(call(m2, URL + "queryUpmpointsruleTPage.json").isMissingNode());
		call(m2, URL + "saveUpmpointsrule.json", "pointsRuleName", "b");
		// This endpoint returns one rule object, not a page: the caller's own rule.
		assertEquals("b", call(m2, URL + "queryUpmpointsruleTPage.json").get("pointsRuleName").asText());
		// M1 gets "a", not its second rule of type 1.
		assertEquals("a", call(m1, URL + "queryUpmpointsruleTPage.json").get("pointsRuleName").asText());
		JsonNode page = call(m1, URL + "queryUpmpointsrulePageStr.json");
		// Of M1's two rules, only "a" is counted; the type-1 rule and M2's "b" are both left out.
		assertEquals(1, page.get("total").asInt());
		assertEquals("a", page.get("list").get(0).get("pointsRuleName").asText());
	}
}
