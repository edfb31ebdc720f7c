/*
 * Exercises the property endpoints under /web/rs/prop/ through the ControllerTest helpers,
 * checking the JSON each call returns. Each test chains its calls, so later assertions depend on
 * records that earlier calls in the same method saved. Rows are read by position, which assumes
 * the list keeps save order. A property's delete is refused while an option points at its code or
 * while goods exist under its product type code.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RsPropertiesConTest extends ControllerTest {
	private static final String URL = "/web/rs/prop/";

	@Test
	void savedPropertiesAreListedGotAndUpdated() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		assertTrue(call(session, URL + "saveProp.json", "propertiesName", "colour").get("success").asBoolean());
		call(session, URL + "savePropParam.json", "propertiesName", "weight");
		JsonNode page = call(session, URL + "queryPropertiesPage.json");
		assertEquals(2, page.get("total").asInt());
		JsonNode weight = page.get("list").get(1);
		// The request sends no channel; the code C-M1 comes from member M1 of the session.
		assertEquals("C-M1", weight.get("channelCode").asText());
		// The fragment "eig" matches "weight" but not "colour", so each of these eleven filtered
		// queries must report a total of exactly 1.
		for (String url : new String[] {"queryPropertiesPage", "queryPropertiesPageForGoods", "queryPropertiesPageForAt",
				"queryProFromFdRel", "queryProFromXnRel", "queryProFromXnEdit", "queryProFromFdEdit", "queryPropertiesFromTc",
				"queryPropertiesFromTcEdit", "queryPropFromGysEdit", "queryProFromRepRel"}) {
			// The url is passed as the failure message, so a failing assertion names the endpoint.
			assertEquals(1, call(session, URL + url + ".json", "propertiesName", "eig").get("total").asInt(), url);
		}

		String id = weight.get("propertiesId").asText();
		call(session, URL + "updateProperties.json", "propertiesId", id, "propertiesName", "mass");
		assertEquals("mass", call(session, URL + "getProp.json", "propertiesId", id).get("propertiesName").asText());
	}

	/**
	 * The four saves below make four cases: colour has an option, size has goods under P2, loose
	 * has no product type code, and free has neither.
	 */
	@Test
	void deleteIsRefusedWhileOptionsOrGoodsUseTheProperty() throws Exception {
		MockHttpSession session = signIn("M1", "business");
		// dataObj carries the new property's code, which the option saved next points at.
		String code = call(session, URL + "saveProp.json", "propertiesName", "colour", "pntreeCode", "P1").get("dataObj").asText();
		call(session, "/web/rs/rsPropertiesOption/saveRsPropertiesOption.json", "propertiesCode", code);
		call(session, URL + "saveProp.json", "propertiesName", "size", "pntreeCode", "P2");
		call(session, URL + "saveProp.json", "propertiesName", "loose");
		call(session, URL + "saveProp.json", "propertiesName", "free", "pntreeCode", "P3");
		JsonNode list = call(session, URL + "queryPropertiesPage.json").get("list");
		// This goods record is written straight through /stub/save.json under P2, with the
		// properties' own tenant code, so "size" counts as in use.
		call(session, "/stub/save.json", "entity", "rs.resourceGoods", "paramStr", "{\"goodsName\":\"g\",\"pntreeCode\":\"P2\",\"tenantCode\":\""
				+ list.get(0).get("tenantCode").asText() + "\"}");
		// The ids follow save order: colour, size, loose, free.
		String[] ids = new String[4];
		for (int i = 0; i < 4; i++) {
			ids[i] = list.get(i).get("propertiesId").asText();
		}
		// The delete endpoint takes the id under the capitalised key PropertiesId.
		assertEquals("商品属性使用中", call(session, URL + "deleteProperties.json", "PropertiesId", ids[0]).get("msg").asText());
		assertEquals("商品属性使用中", call(session, URL + "deleteProperties.json", "PropertiesId", ids[1]).get("msg").asText());
		assertEquals("null", call(session, URL + "deleteProperties.json", "PropertiesId", ids[2]).get("msg").asText());
		assertTrue(call(session, URL + "deleteProperties.json", "PropertiesId", ids[3]).get("success").asBoolean());
		assertEquals(3, call(session, URL + "queryPropertiesPage.json").get("total").asInt());
	}

	@Test
	void blankIdsAreRefused() throws Exception {
		// Without a session, a blank id makes call return a missing node for getProp.
		assertTrue(call(null, URL + "getProp.json", "propertiesId", "").isMissingNode());
		assertEquals("error", call(null, URL + "deleteProperties.json", "PropertiesId", "").get("sysRecode").asText());
	}
}
