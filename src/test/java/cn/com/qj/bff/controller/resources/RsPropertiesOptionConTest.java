/*
 * Exercises the property-option endpoints under /web/rs/rsPropertiesOption/, with parent
 * properties saved through the property endpoint. The option helper turns a save into a numeric
 * id, which the get, update, state and delete checks need. State changes must name the state the
 * option is currently in. An option's delete is refused while goods exist under its property's
 * product type code.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RsPropertiesOptionConTest extends ControllerTest {
	private static final String URL = "/web/rs/rsPropertiesOption/";
	private static final String PROP = "/web/rs/prop/saveProp.json";
	private static final String GET = URL + "getRsPropertiesOption.json";
	/**
	 * The get, delete and state endpoints take the id under this key, while list rows and the
	 * update call use propertiesOptionId.
	 */
	private static final String ID = "rsPropertiesOptionId";

	/**
	 * Saving returns only the option code in dataObj, so this helper queries by that code and
	 * reads the first row's propertiesOptionId.
	 */
	private String option(MockHttpSession session, String propertiesCode, String name) throws Exception {
		String code = call(session, URL + "saveRsPropertiesOption.json", "propertiesCode", propertiesCode, "propertiesOptionName", name).get("dataObj").asText();
		return call(session, URL + "queryRsPropertiesOptionPage.json", "propertiesOptionCode", code).get("list").get(0).get("propertiesOptionId").asText();
	}

	@Test
	void savedOptionsAreListedGotAndUpdated() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		String code = call(session, PROP, "propertiesName", "colour").get("dataObj").asText();
		String id = option(session, code, "red");
		option(session, code, "green");
		assertEquals(2, call(session, URL + "queryRsPropertiesOptionPage.json", "propertiesCode", code).get("total").asInt());
		for (String url : new String[] {"queryRsPropertiesOptionPage", "queryRsPropertiesOptionPageForAt", "queryRsProOptFromFdRel",
				"queryRsProOptFromXnRel", "queryRsPropOptFromXnEdit", "queryRsPropOptFromFdEdit", "queryProOptionFromTcEdit",
				"queryProOptFromGysEdit", "queryRsProOptFromRepRel"}) {
			// The fragment "ree" matches "green" but not "red", so each of the nine filtered
			// queries must report a total of 1.
			assertEquals(1, call(session, URL + url + ".json", "propertiesCode", code, "propertiesOptionName", "ree").get("total").asInt(), url);
		}

		call(session, URL + "updateRsPropertiesOption.json", "propertiesOptionId", id, "propertiesOptionName", "blue");
		JsonNode option = call(session, GET, ID, id);
		assertEquals("blue", option.get("propertiesOptionName").asText());
		// The request sends no tenant; the tenant code is filled in for the signed-in session.
		assertTrue(option.get("tenantCode").asText().startsWith("T"));
	}

	@Test
	void stateChangesOnlyFromTheGivenOldState() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		// The property code "x" was never saved, yet the option is stored, so this test does not
		// need a parent property.
		String id = option(session, "x", "red");
		String url = URL + "updateRsPropertiesOptionState.json";
		// A new option starts at state 0, so a change that claims old state 1 is refused. The next
		// call, which claims 0, succeeds.
		assertFalse(call(session, url, ID, id, "dataState", "1", "oldDataState", "1").get("success").asBoolean());
		assertTrue(call(session, url, ID, id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertEquals(1, call(session, GET, ID, id).get("dataState").asInt());
	}

	@Test
	void deleteIsRefusedWhileGoodsExistUnderThePropertysType() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		// Each option sits under a separate property: used under P1 and free under P2.
		String used = option(session, call(session, PROP, "pntreeCode", "P1").get("dataObj").asText(), "red");
		String free = option(session, call(session, PROP, "pntreeCode", "P2").get("dataObj").asText(), "red");
		// The tenant code is read back from the option so that the goods record written next
		// shares it.
		String tenant = call(session, GET, ID, used).get("tenantCode").asText();
		call(session, "/stub/save.json", "entity", "rs.resourceGoods", "paramStr", "{\"goodsName\":\"g\",\"pntreeCode\":\"P1\",\"tenantCode\":\"" + tenant + "\"}");
		assertEquals("商品属性使用中", call(session, URL + "deleteRsPropertiesOption.json", ID, used).get("msg").asText());
		assertTrue(call(session, URL + "deleteRsPropertiesOption.json", ID, free).get("success").asBoolean());
		// The delete really removes the record: get answers with a missing node.
		assertTrue(call(session, GET, ID, free).isMissingNode());
	}

	@Test
	void blankIdsAreRefused() throws Exception {
		assertTrue(call(null, GET, ID, "").isMissingNode());
		// With a blank id and no session, both endpoints answer with sysRecode "error".
		for (String url : new String[] {"deleteRsPropertiesOption", "updateRsPropertiesOptionState"}) {
			assertEquals("error", call(null, URL + url + ".json", ID, "").get("sysRecode").asText());
		}
	}
}
