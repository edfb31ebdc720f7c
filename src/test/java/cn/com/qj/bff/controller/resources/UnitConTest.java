/*
 * Checks the unit endpoints under /web/rs/unit/. A signed-in member saves units, which come back
 * with member and channel codes taken from the session, and which can be filtered, renamed and
 * deleted. State changes succeed only when the stated old state matches. Without a session a save
 * yields nothing, and blank ids are refused.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UnitConTest extends ControllerTest {
	private static final String URL = "/web/rs/unit/";

	@Test
	void savedUnitsAreListedGotUpdatedAndDeleted() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		assertTrue(call(session, URL + "saveUnit.json", "unitName", "box").get("success").asBoolean());
		call(session, URL + "saveUnit.json", "unitName", "piece");
		JsonNode page = call(session, URL + "queryUnitPage.json");
		assertEquals(2, page.get("total").asInt());
		JsonNode box = page.get("list").get(0);
		// Neither code is sent with the save; both are filled in for member M1.
		assertEquals("M1", box.get("memberCode").asText());
		assertEquals("C-M1", box.get("channelCode").asText());
		// The fragment "iec" matches "piece" only.
		assertEquals(1, call(session, URL + "queryUnitPage.json", "unitName", "iec").get("total").asInt());

		String id = box.get("unitId").asText();
		call(session, URL + "updateUnit.json", "unitId", id, "unitName", "carton");
		assertEquals("carton", call(session, URL + "getUnit.json", "unitId", id).get("unitName").asText());
		call(session, URL + "deleteUnit.json", "unitId", id);
		// Deleting "carton" leaves only "piece".
		assertEquals(1, call(session, URL + "queryUnitPage.json").get("total").asInt());
	}

	@Test
	void stateChangesOnlyFromTheGivenOldState() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		call(session, URL + "saveUnit.json", "unitName", "box");
		String id = call(session, URL + "queryUnitPage.json").get("list").get(0).get("unitId").asText();
		// A new unit starts at state 0, so claiming old state 1 fails and leaves the unit
		// unchanged for the next call.
		assertFalse(call(session, URL + "updateUnitState.json", "unitId", id, "dataState", "1", "oldDataState", "1").get("success").asBoolean());
		assertTrue(call(session, URL + "updateUnitState.json", "unitId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertEquals(1, call(session, URL + "getUnit.json", "unitId", id).get("dataState").asInt());
	}

	@Test
	void nobodySignedInSavesNothingAndBlankIdsAreRefused() throws Exception {
		// Without a session, the save returns no body at all rather than an error object.
		assertTrue(call(null, URL + "saveUnit.json", "unitName", "box").isMissingNode());
		assertTrue(call(null, URL + "getUnit.json", "unitId", "").isMissingNode());
		assertEquals("error", call(null, URL + "deleteUnit.json", "unitId", "").get("sysRecode").asText());
	}
}
