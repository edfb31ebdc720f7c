/*
 * Drives the flag-setting endpoints under /web/dd/falgSetting/ through MockMvc and checks their
 * JSON answers. Each signIn gives a fresh tenant, and one test also signs in directly under the
 * fixed tenant 00000000. The tests cover saving, listing, updating and deleting; state changes
 * guarded by the old state; the cache load count; the date-time and paydate settings; and the
 * order menu bar's fallbacks.
 */
package cn.com.qj.bff.controller.ddFalgSetting;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FalgSettingConTest extends ControllerTest {
	private static final String URL = "/web/dd/falgSetting/";
	private static final String SAVE = URL + "saveFalgSetting.json", LIST = URL + "queryFalgSettingNewPage.json";
	private static final String AT = URL + "queryFalgSettingPageForAt.json", MINE = URL + "getFalgSettingByPaydate.json";

	@Test
	void savedSettingsAreListedGotUpdatedAndDeleted() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		call(session, SAVE, "flagSettingName", "fsCrudA");
		call(session, SAVE, "flagSettingName", "fsCrudB");
		// The name filter matches a fragment, so "sCrud" finds both fsCrudA and fsCrudB.
		JsonNode page = call(session, LIST, "flagSettingName", "sCrud");
		assertEquals(2, page.get("total").asInt());
		MockHttpSession other = signIn("M2", "business");
		// M2 signs in under a new tenant. The new page shows M2 none of M1's settings, yet the
		// plain queryFalgSettingPage still finds both.
		assertEquals(0, call(other, LIST, "flagSettingName", "sCrud").get("total").asInt());
		assertEquals(2, call(other, URL + "queryFalgSettingPage.json", "flagSettingName", "sCrud").get("total").asInt());

		String id = page.get("list").get(0).get("flagSettingId").asText();
		call(session, URL + "updateFalgSetting.json", "flagSettingId", id, "flagSettingName", "fsCrudC");
		assertEquals("fsCrudC", call(session, URL + "getFalgSetting.json", "flagSettingId", id).get("flagSettingName").asText());
		call(session, URL + "deleteFalgSetting.json", "flagSettingId", id);
		// Only fsCrudB is left in M1's tenant after the delete, so the unfiltered page counts 1.
		assertEquals(1, call(session, LIST).get("total").asInt());
	}

	@Test
	void stateChangesOnlyFromTheGivenOldStateAndBlankIdsAreRefused() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		call(session, SAVE, "flagSettingName", "x");
		String id = call(session, LIST).get("list").get(0).get("flagSettingId").asText();
		String state = URL + "updateFalgSettingState.json", get = URL + "getFalgSetting.json";
		// A change expecting old state 1 fails on the new setting; the same change from old state
		// 0 succeeds.
		assertFalse(call(session, state, "flagSettingId", id, "dataState", "1", "oldDataState", "1").get("success").asBoolean());
		assertTrue(call(session, state, "flagSettingId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertEquals(1, call(session, get, "flagSettingId", id).get("dataState").asInt());

		// A blank id on get gives an empty body, which call reads as a missing node; delete and
		// state change answer with sysRecode error.
		assertTrue(call(session, get, "flagSettingId", "").isMissingNode());
		for (String url : new String[] {URL + "deleteFalgSetting.json", state}) {
			assertEquals("error", call(session, url, "flagSettingId", "").get("sysRecode").asText());
		}
	}

	@Test
	void loadCacheAnswersTheNumberLoaded() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		call(session, SAVE, "flagSettingName", "a");
		JsonNode answer = call(session, URL + "queryDDFalgLoadCache.json");
		assertTrue(answer.get("success").asBoolean());
		// dataObj is the count loaded, which includes at least the setting just saved.
		assertTrue(answer.get("dataObj").asInt() >= 1);
	}

	@Test
	void dateTimeSettingIsCreatedOnceThenUpdated() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		// Posting only a name creates the setting with flagSettingPro2 and flagSettingInfo both
		// set to "1".
		call(session, URL + "updateFalgSettingForAt.json", "flagSettingName", "at");
		JsonNode first = call(session, AT).get("list").get(0);
		assertEquals("1", first.get("flagSettingPro2").asText());
		assertEquals("1", first.get("flagSettingInfo").asText());
		call(session, URL + "updateFalgSettingForAt.json", "flagSettingInfo", "7");
		// A second post in the same tenant updates the existing record. M2's post under its own
		// tenant does not touch M1's page, which keeps one row with the same id and info 7.
		call(signIn("M2", "business"), URL + "updateFalgSettingForAt.json", "flagSettingInfo", "8");
		JsonNode page = call(session, AT);
		assertEquals(1, page.get("total").asInt());
		assertEquals(first.get("flagSettingId"), page.get("list").get(0).get("flagSettingId"));
		assertEquals("7", page.get("list").get(0).get("flagSettingInfo").asText());
	}

	@Test
	void paydateSettingIsStampedAndFoundForMemberAndTenant() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		call(session, SAVE, "flagSettingScope", "oc");
		// The paydate save posts no scope, yet the record read back carries the "oc" from the
		// plain save before it.
		call(session, URL + "saveFalgSettingByPaydate.json", "flagSettingCode", "paydate", "flagSettingInfo", "30");
		JsonNode mine = call(session, MINE);
		// The fields come from the sign-in: channel C-M1, member M1, and memberMname from the
		// merberCompname M1-comp.
		assertEquals("C-M1", mine.get("channelCode").asText());
		assertEquals("oc", mine.get("flagSettingScope").asText());
		assertEquals("M1", mine.get("memberMcode").asText());
		assertEquals("M1-comp", mine.get("memberMname").asText());
		assertEquals(mine.get("flagSettingId"), call(session, URL + "getFalgSettingForPaydate.json").get("flagSettingId"));
	}

	@Test
	void paydateUpdateSetsTheMembersChannelUnlessRetailer() throws Exception {
		for (String quality : new String[] {"business", "retailer"}) {
			MockHttpSession session = signIn("M1", quality);
			call(session, URL + "saveFalgSettingByPaydate.json", "flagSettingInfo", "30");
			JsonNode mine = call(session, MINE);
			// Stores channel CH9 for member M1 in the current tenant through /stub/save.json,
			// after the paydate setting already holds C-M1.
			call(session, "/stub/save.json", "entity", "dis.channel", "paramStr", "{\"channelCode\":\"CH9\",\"channelName\":\"x\","
					+ "\"memberCode\":\"M1\",\"tenantCode\":\"" + mine.get("tenantCode").asText() + "\"}");
			assertTrue(call(session, URL + "updateFalgSettingByPaydate.json", "flagSettingId", mine.get("flagSettingId").asText(),
					"flagSettingInfo", "60").get("success").asBoolean());
			mine = call(session, MINE);
			assertEquals("60", mine.get("flagSettingInfo").asText());
			// Both passes save info 60. Only the business member's record switches to CH9; the
			// retailer's record keeps C-M1.
			assertEquals("business".equals(quality) ? "CH9" : "C-M1", mine.get("channelCode").asText());
		}
	}

	@Test
	void orderMenuBarFallsBackToTenant00000000ThenToTheBuiltInSix() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		String bar = URL + "queryOrderMenuBar.json";
		// Before any orderMenuBar setting is saved, the bar is six built-in entries with dataState
		// "", 1, 2, 3, 4 and -1 in that order.
		assertEquals(Arrays.asList("", "1", "2", "3", "4", "-1"), call(session, bar).get("dataObj").findValuesAsText("dataState"));

		MockHttpSession platform = new MockHttpSession();
		call(platform, "/stub/login.json", "userPcode", "P0", "tenantCode", "00000000");
		call(platform, SAVE, "flagSettingCode", "orderMenuBar", "flagSettingType", "orderMenuBar",
				"flagSettingInfo", "Paid", "flagSettingPro", "2");
		// M1's tenant has no bar of its own, so the tenant 00000000 entry replaces all six, with
		// flagSettingInfo Paid as its title.
		assertEquals(Arrays.asList("Paid"), call(session, bar).get("dataObj").findValuesAsText("title"));

		call(session, SAVE, "flagSettingCode", "orderMenuBar", "flagSettingType", "orderMenuBar",
				"flagSettingInfo", "Mine", "flagSettingPro", "5");
		// Once M1's tenant has its own bar, it replaces the 00000000 entry, and flagSettingPro 5
		// comes back as dataState.
		assertEquals(Arrays.asList("5"), call(session, bar).get("dataObj").findValuesAsText("dataState"));
	}
}
