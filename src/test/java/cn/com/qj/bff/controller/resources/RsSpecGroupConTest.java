/*
 * Covers the spec and spec-group endpoints under /web/rs/specGroup/: saving, the many filtered
 * list variants, get, edit and delete. Further tests cover name clashes, refusal of specs and
 * groups in use, and the lookup of groups by product type and of specs by category. Every test
 * starts from a fresh M1 session set by signInUser. A separate M2 session checks that one member
 * neither sees nor is blocked by another's data. Spec options and category trees are written
 * straight through /stub/save.json to create the links the endpoints look for.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RsSpecGroupConTest extends ControllerTest {
	private static final String URL = "/web/rs/specGroup/";
	private static final String USED = "商品规格使用中";
	private static final String TWICE = "该规格名称重复";

	/**
	 * Reassigned before each test, so no session state carries from one test to the next.
	 */
	private MockHttpSession user;

	@BeforeEach
	void signInUser() throws Exception {
		user = signIn("M1", "business");
	}

	/**
	 * For save endpoints, dataObj holds the new record's code, so this helper returns that code.
	 */
	private String code(MockHttpSession session, String url, String... params) throws Exception {
		return call(session, url, params).get("dataObj").asText();
	}

	@Test
	void specsAreSavedListedGotUpdatedAndDeleted() throws Exception {
		call(user, URL + "saveSpec.json", "specName", "colour");
		call(user, URL + "saveSpec.json", "specName", "size");
		JsonNode spec = call(user, URL + "querySpecPage.json").get("list").get(0);
		assertEquals("C-M1", spec.get("channelCode").asText());
		// A second member sees none of M1's specs.
		assertEquals(0, call(signIn("M2", "business"), URL + "querySpecPage.json").get("total").asInt());
		// Each suffix completes a name such as querySpecFromKq. The fragment "olo" matches
		// "colour" but not "size", so every one of the ten variants must report 1.
		for (String url : new String[] { "Page", "FromKq", "FromFdRel", "FromXnRel", "FromXnEdit", "FromFdEdit", "FromTc",
				"FromTcEdit", "FromGysEdit", "FromRepRel" }) {
			assertEquals(1, call(user, URL + "querySpec" + url + ".json", "specName", "olo").get("total").asInt());
		}
		String id = spec.get("specId").asText();
		call(user, URL + "updateSpec.json", "specId", id, "specName", "hue");
		assertEquals("hue", call(user, URL + "getSpec.json", "specId", id).get("specName").asText());
		call(user, URL + "deleteSpec.json", "specId", id);
		// One of the two specs is left after "colour", renamed "hue", is deleted.
		assertEquals(1, call(user, URL + "querySpecPage.json").get("total").asInt());
	}

	@Test
	void specGroupsAreSavedListedGotEditedAndDeleted() throws Exception {
		call(user, URL + "saveSpecGroup.json", "specGroupName", "colours");
		call(user, URL + "saveSpecGroup.json", "specGroupName", "sizes");
		// Each entry is appended to "listSpecGro", so "upQuery" calls listSpecGroupQuery and
		// "FromGysEdit" calls listSpecGroFromGysEdit. The fragment "lour" matches only "colours".
		for (String url : new String[] { "upQuery", "upQueryFromKq", "upFromFdRel", "upFromXnRel", "upFromXnEdit", "upFromFdEdit",
				"upFromTc", "upFromTcEdit", "FromGysEdit", "FromRepRel" }) {
			assertEquals(1, call(user, URL + "listSpecGro" + url + ".json", "specGroupName", "lour").get("total").asInt());
		}
		String id = call(user, URL + "listSpecGroupQuery.json").get("list").get(0).get("specGroupId").asText();
		call(user, URL + "editSepcGroup.json", "specGroupId", id, "specGroupName", "hues");
		assertEquals("hues", call(user, URL + "getSepcGroup.json", "specGroupId", id).get("specGroupName").asText());
		// Saving a group under the name it already holds succeeds, so the duplicate check leaves
		// out the group being edited.
		assertTrue(call(user, URL + "editSepcGroup.json", "specGroupId", id, "specGroupName", "hues").get("success").asBoolean());
		// The group holds no spec and no product type code, so nothing blocks its delete.
		assertTrue(call(user, URL + "deleteSpecGroup.json", "specGroupId", id).get("success").asBoolean());
	}

	@Test
	void namesTakenAndSpecsOrGroupsInUseAreRefused() throws Exception {
		// Group a is linked to product type P1; group b, saved next, is not.
		call(user, URL + "saveSpecGroup.json", "specGroupName", "a", "pntreeCode", "P1");
		String group = code(user, URL + "saveSpecGroup.json", "specGroupName", "b");
		assertEquals(TWICE, call(user, URL + "saveSpecGroup.json", "specGroupName", "b").get("msg").asText());
		// The same name is refused for M1 but accepted for M2, so names need only be unique per
		// member.
		assertTrue(call(signIn("M2", "business"), URL + "saveSpecGroup.json", "specGroupName", "b").get("success").asBoolean());
		call(user, URL + "saveSpec.json", "specName", "colour", "specGroupCode", group);
		JsonNode spec = call(user, URL + "querySpecPage.json").get("list").get(0);
		// An option under "colour" is what the in-use refusal of the spec on the next line rests
		// on.
		code(user, "/stub/save.json", "entity", "rs.specOption", "paramStr", "{\"specCode\":\"" + spec.get("specCode").asText()
				+ "\",\"specOptionName\":\"red\",\"tenantCode\":\"" + spec.get("tenantCode").asText() + "\"}");
		assertEquals(USED, call(user, URL + "deleteSpec.json", "specId", spec.get("specId").asText()).get("msg").asText());
		// Both groups are refused: a is linked to P1, and b holds the spec "colour".
		for (JsonNode used : call(user, URL + "listSpecGroupQuery.json").get("list")) {
			String id = used.get("specGroupId").asText();
			assertEquals(USED, call(user, URL + "deleteSpecGroup.json", "specGroupId", id).get("msg").asText());
			// Each group is renamed to the other's name, which must be refused as a duplicate.
			String other = "a".equals(used.get("specGroupName").asText()) ? "b" : "a";
			assertEquals(TWICE, call(user, URL + "editSepcGroup.json", "specGroupId", id, "specGroupName", other).get("msg").asText());
		}
	}

	@Test
	void groupsAreListedByTheirLinkToAProductType() throws Exception {
		// Three groups: free has no product type, linked has P1 and given has P2.
		String free = code(user, URL + "saveSpecGroup.json", "specGroupName", "a");
		String linked = code(user, URL + "saveSpecGroup.json", "specGroupName", "b", "pntreeCode", "P1");
		String given = code(user, URL + "saveSpecGroup.json", "specGroupName", "c", "pntreeCode", "P2");
		// This returns the unlinked groups plus the group whose code is passed, so linked is left
		// out and the result is [free, given].
		JsonNode list = call(user, URL + "listSpecGroupQueryFromPntree.json", "specGroupCode", given);
		assertEquals(asList(free, given), list.findValuesAsText("specGroupCode"));
		// Without a code, the relation query returns only the groups tied to some product type, in
		// save order.
		list = call(user, URL + "querySpeGroRelFromPntree.json");
		assertEquals(asList(linked, given), list.findValuesAsText("specGroupCode"));
		MockHttpSession none = signIn("M2", "business");
		// A member with no groups gets a missing node from both endpoints rather than an empty
		// list.
		assertTrue(call(none, URL + "listSpecGroupQueryFromPntree.json").isMissingNode());
		assertTrue(call(none, URL + "querySpeGroRelFromPntree.json").isMissingNode());
	}

	@Test
	void specsOfACategoryComeWithTheirOptions() throws Exception {
		// Group z is unlinked and holds no specs, so it must not appear in the category lookup.
		call(user, URL + "saveSpecGroup.json", "specGroupName", "z");
		String group = code(user, URL + "saveSpecGroup.json", "specGroupName", "a", "pntreeCode", "P1");
		String colour = code(user, URL + "saveSpec.json", "specName", "colour", "specGroupCode", group);
		// "hat" belongs to no group. "size", saved next, joins group a but gets no option below.
		String hat = code(user, URL + "saveSpec.json", "specName", "hat");
		call(user, URL + "saveSpec.json", "specName", "size", "specGroupCode", group);
		// This suffix closes each JSON record and adds M1's tenant code, so the stub records
		// belong to the same tenant as the specs.
		String tenant = "\",\"tenantCode\":\"" + call(user, URL + "querySpecPage.json").get("list").get(0).get("tenantCode").asText() + "\"}";
		for (String spec : new String[] { colour, hat }) {
			code(user, "/stub/save.json", "entity", "rs.specOption", "paramStr", "{\"specOptionName\":\"red\",\"specCode\":\"" + spec + tenant);
		}
		// Category K1 under P1 ties the lookup to group a.
		code(user, "/stub/save.json", "entity", "rs.classtree", "paramStr", "{\"classtreeCode\":\"K1\",\"pntreeCode\":\"P1" + tenant);
		// Both endpoints go from K1 to P1 and then to group a. Only colour is returned: hat is in
		// no linked group, and size differs from colour only in having no option.
		for (String url : new String[] { "querySpecByClasstreeCode", "querySpecByClasstreeCodeFromConsumer" }) {
			JsonNode groups = call(user, URL + url + ".json", "classtreeCode", "K1").get("dataObj");
			assertEquals(asList("colour"), groups.findValuesAsText("specName"));
			assertEquals(asList("red"), groups.findValuesAsText("specOptionName"));
		}
		// A blank code and the unknown code K9 both succeed with a null dataObj, not an error.
		for (String code : new String[] { "", "K9" }) {
			JsonNode answer = call(user, URL + "querySpecByClasstreeCode.json", "classtreeCode", code);
			assertTrue(answer.get("success").asBoolean() && answer.get("dataObj").isNull());
		}
	}
}
