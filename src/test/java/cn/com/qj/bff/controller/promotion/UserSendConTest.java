package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.controller.ControllerTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UserSendConTest extends ControllerTest {
	private static final String URL = "/web/pm/userSend/";
	private static final String PM = "/web/pm/promotionuser/";
	/**
	 * The end time lies far ahead, so these sends stay in the default list, which shows only sends
	 * ending today or later. Every send built with this goes to two members, U1 and U2.
	 */
	private static final String TWO = ",\"discEndtime\":\"2099-01-01 00:00:00\",\"pmUserSendlistList\":"
			+ "[{\"memberBcode\":\"U1\",\"memberName\":\"u1\"},{\"memberBcode\":\"U2\",\"memberName\":\"u2\"}]";

	/**
	 * Returns the dataObj of the save, which callers use as the promotion code. Any extra text
	 * must start with a comma because it is added after the name field.
	 */
	private String promotion(MockHttpSession s, String extra) throws Exception {
		return call(s, PM + "savePromotionFullSubRoll.json", "paramStr", "{\"promotionName\":\"p\"" + extra + "}").get("dataObj").asText();
	}

	/** Saves a send of the promotion; the id of the last send listed. */
	private String send(MockHttpSession s, String code, String extra) throws Exception {
		// Extra text must start with a comma because it follows the promotion code field.
		JsonNode answer = call(s, URL + "saveUserSend.json", "pmUserSendDomainStr", "{\"promotionCode\":\"" + code + "\"" + extra + "}");
		assertEquals("success", answer.get("sysRecode").asText());
		// The id taken is the last entry of the default list. A send whose end time has passed is
		// not in that list, so the id returned is then not its own.
		JsonNode list = call(s, URL + "queryUserSendPage.json").get("list");
		return list.get(list.size() - 1).get("userSendId").asText();
	}

	private int coupons(MockHttpSession s) throws Exception {
		return call(s, PM + "queryUsercouponPage.json").get("total").asInt();
	}

	private JsonNode get(MockHttpSession s, String id) throws Exception {
		return call(s, URL + "getUserSend.json", "pmUserSendId", id);
	}

	@Test
	void savedSendCarriesThePromotionAndIssuesItsCouponsAtOnce() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// Two coupons per member for two members, so four coupons in all (checked below).
		JsonNode got = get(s, send(s, promotion(s, ""), ",\"userSendNum\":2" + TWO));
		assertEquals("0", got.get("userSendOrgin").asText());
		assertEquals("0004", got.get("ppdCode").asText());
		assertEquals("M1", got.get("memberCode").asText());
		assertEquals(4, coupons(s));
		// U2 alone holds its two.
		assertEquals(2, call(s, PM + "queryUsercouponPage.json", "memberBcode", "U2").get("total").asInt());
	}

	@Test
	void aPromotionUnknownInTheTenantIsRefused() throws Exception {
		String code = promotion(signIn("M1", "business"), "");
		// The code was made under M1, so M2 must not be able to use it, and nothing may be saved
		// for M2.
		MockHttpSession s = signIn("M2", "business");
		JsonNode answer = call(s, URL + "saveUserSend.json", "pmUserSendDomainStr", "{\"promotionCode\":\"" + code + "\",\"userSendNum\":1" + TWO + "}");
		assertEquals("error", answer.get("sysRecode").asText());
		assertEquals(0, call(s, URL + "queryUserSendPage.json").get("total").asInt());
	}

	@Test
	void sendsAreGotUpdatedStateChangedAndDeleted() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// userSendNum 0 makes the save issue no coupons, so only the state calls below change the
		// send.
		String id = send(s, promotion(s, ""), ",\"userSendNum\":0,\"userSendName\":\"a\"" + TWO);
		call(s, URL + "updateUserSend.json", "userSendId", id, "userSendName", "b");
		assertEquals("b", get(s, id).get("userSendName").asText());
		String state = URL + "updateUserSendState.json";
		// The state changes only when oldDataState matches the current state, which starts at 0.
		assertFalse(call(s, state, "pmUserSendId", id, "dataState", "1", "oldDataState", "1").get("success").asBoolean());
		assertTrue(call(s, state, "pmUserSendId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertEquals(1, get(s, id).get("dataState").asInt());
		call(s, URL + "deleteUserSend.json", "pmUserSendId", id);
		assertTrue(get(s, id).isMissingNode());
	}

	@Test
	void listShowsSendsEndingTodayOrLaterUnlessARangeIsGiven() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		String code = promotion(s, "");
		send(s, code, ",\"userSendNum\":0" + TWO);
		// This send ended in 2000 and lists no members.
		send(s, code, ",\"userSendNum\":0,\"discBegintime\":\"2000-01-01 00:00:00\",\"discEndtime\":\"2000-01-02 00:00:00\",\"pmUserSendlistList\":[]");
		assertEquals(1, call(s, URL + "queryUserSendPage.json").get("total").asInt());
		// Once a begin range is given, the end-today filter no longer applies. Only the send that
		// ended in 2000 is counted.
		JsonNode page = call(s, URL + "queryUserSendPage.json", "discBegintimeQstart", "1999-01-01");
		assertEquals(1, page.get("total").asInt());
		assertEquals("2000-01-02 00:00:00", page.get("list").get(0).get("discEndtime").asText());
	}

	@Test
	void approvalIssuesCouponsOnceNumsoToEachMemberAndSetsState1() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// On approval each member gets couponOnceNumso coupons: 1 × 2 members = 2.
		String id = send(s, promotion(s, ""), ",\"userSendNum\":0,\"couponOnceNumso\":1" + TWO);
		assertTrue(call(s, URL + "updateUserSendStateApproved.json", "pmUserSendId", id).get("success").asBoolean());
		assertEquals(2, coupons(s));
		assertEquals(1, get(s, id).get("dataState").asInt());
	}

	@Test
	void approvalIsRefusedWhenRepeatedOrNotInState0() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		String code = promotion(s, "");
		String a = send(s, code, ",\"userSendNum\":0,\"couponOnceNumso\":1" + TWO);
		String b = send(s, code, ",\"userSendNum\":0,\"couponOnceNumso\":1" + TWO);
		String approve = URL + "updateUserSendStateApproved.json";
		call(s, approve, "pmUserSendId", a);
		// A second approval of the same send gets the repeat message, and a refused send gets a
		// different one. Only the first approval issued coupons, so the total stays 2.
		assertEquals("请勿重复操作", call(s, approve, "pmUserSendId", a).get("msg").asText());
		call(s, URL + "updateUserSendStateRefuse.json", "pmUserSendId", b);
		assertEquals("数据有误", call(s, approve, "pmUserSendId", b).get("msg").asText());
		assertEquals(2, coupons(s));
	}

	@Test
	void refusalSetsState2AndKeepsTheMemo() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		String id = send(s, promotion(s, ""), ",\"userSendNum\":0" + TWO);
		assertTrue(call(s, URL + "updateUserSendStateRefuse.json", "pmUserSendId", id, "memo", "no").get("success").asBoolean());
		assertEquals(2, get(s, id).get("dataState").asInt());
		assertEquals("no", get(s, id).get("memo").asText());
	}

	@Test
	void issuingStopsOnceTheCachedLimitIsBelowTheIssuedAndSaysSo() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// The promotion's limit is 1 while the send asks for 3 coupons for one member.
		String code = promotion(s, ",\"couponOnceNums\":1");
		JsonNode answer = call(s, URL + "saveUserSend.json", "pmUserSendDomainStr", "{\"promotionCode\":\"" + code
				+ "\",\"userSendNum\":3,\"discEndtime\":\"2099-01-01 00:00:00\",\"pmUserSendlistList\":[{\"memberBcode\":\"U1\"}]}");
		assertEquals("已领完", answer.get("msg").asText());
		// Issuing goes on until the issued count is above the limit. The second coupon makes it 2
		// > 1, so the third is never issued.
		assertEquals(2, coupons(s));
	}

	@Test
	void approvalThatCannotIssueEveryCouponSaysSoAndLeavesTheSendInState0() throws Exception {
		MockHttpSession s = signIn("M1", "business");
		// A limit of 0 cannot cover one coupon for each of two members. The approval fails and the
		// send keeps state 0.
		String id = send(s, promotion(s, ",\"couponOnceNums\":0"), ",\"userSendNum\":0,\"couponOnceNumso\":1" + TWO);
		assertEquals("已领完", call(s, URL + "updateUserSendStateApproved.json", "pmUserSendId", id).get("msg").asText());
		assertEquals(0, get(s, id).get("dataState").asInt());
	}
}
