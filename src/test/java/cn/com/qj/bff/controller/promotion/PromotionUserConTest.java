/*
 * Exercises the promotion endpoints under /web/pm/promotionuser/ for member M1. It covers saving
 * each promotion type, lookup by id and code, update and delete, state changes, page filters by
 * orgin, member, target and sku, range replacement, batch saves and coupon pages. The helpers post
 * JSON written with single quotes and read answers by JSON Pointer. m1 opens a fresh tenant on
 * each call, while member2 signs M2 into an existing session's tenant so that two members can be
 * compared over shared data.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.controller.ControllerTest;
import cn.com.qj.bff.core.auth.UserSession;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PromotionUserConTest extends ControllerTest {
	private static final String FS = "savePromotionFullSub";

	@Test
	void eachSavedPromotionIsListedOnItsPage() throws Exception {
		MockHttpSession s = m1();
		// An extra Assembles save with no promotionType; both Assembles pages below expect exactly
		// one row, so this one shows on neither.
		save(s, "savePromotionAssembles", "{}");
		for (String p : new String[] {"0001 FullGift", "0002 FullSub", "0003 CasheQuivalent", "0004 FullSubRoll", "0005 Discount",
				"0006 FullDiscount", "0007 Seckill", "0008 Group", "0009 Free", "0010 Code", "0011 Assembles", "0012 Infos",
				"0011 savePromotionAssembles queryPromotionPageAssemble", "0013 savePromotionOpenNpartsYfold queryPromotionNpartsYfold",
				"0014 savePromotionOpenActivityXy queryPromotionOpenActivityXy", "0015 savePromotionJSeckill queryPromotionJSeckill",
				"0017 saveCourtesyOfRegistration queryCourtesyOfRegistrationPage", "0018 saveOrderCourtesy queryOrderCourtesyPage",
				"0019 saveBirthdayCourtesy queryBirthdayCourtesyPage", "0021 saveRedEnvelopesCourtesy queryRedEnvelopesCourtesyPage",
				"0022 savePromotionBargainPrice queryPromotionBargainPrice"}) {
			// Entries whose second word starts with a lowercase s already name their save and
			// query endpoints; others expand, e.g. "0002 FullSub" becomes 0002,
			// savePromotionFullSub, queryPromotionPageFullSub. "0007 Seckill" expands too, because
			// contains is case-sensitive.
			String[] u = (p.contains(" s") ? p : p.replaceAll(" (\\w+)", " savePromotion$1 queryPromotionPage$1")).split(" ");
			// Only queryPromotionPageAssembles ends in es, so only it saves promotionType 1; every
			// other entry saves 0, including the explicit queryPromotionPageAssemble.
			String code = save(s, u[1], "{'promotionType':'" + (u[2].endsWith("es") ? 1 : 0) + "'}");
			JsonNode page = q(s, u[2]);
			assertEquals(1, page.get("total").asInt(), p);
			assertEquals(u[0] + " " + code + " M1 " + tenant(s), f(page.get("list").get(0), "/pbCode", "/promotionCode", "/memberCode", "/tenantCode"));
		}
	}

	@Test
	void promotionIsGotByIdAndCodeUpdatedAndDeleted() throws Exception {
		MockHttpSession s = m1();
		String code = save(s, FS, "{'promotionName':'a'}");
		String id = id(s, code);
		// A fresh m1 is in another tenant, so the code lookup there gives an empty body.
		assertTrue(q(m1(), "getPromotionByCode", "promotionCode", code).isMissingNode());
		assertTrue(ok(q(s, "updatePromotion", "paramStr", j("{'promotionId':" + id + ",'promotionName':'b'}"))));
		assertEquals("b 0002 " + code, f(q(s, "getPromotion", "promotionId", id), "/promotionName", "/pbCode", "/promotionCode"));
		assertTrue(ok(q(s, "deletePromotion", "promotionId", id)));
		assertTrue(q(s, "getPromotion", "promotionId", id).isMissingNode());
		assertFalse(ok(q(s, "deletePromotion", "promotionId", "")));

		// A memberCode request parameter sets the promotion's member to M9 instead of the
		// signed-in M1.
		code = q(s, "savePromotionCode", "paramStr", "{}", "memberCode", "M9").get("dataObj").asText();
		assertEquals("M9", q(s, "getPromotionByCode", "promotionCode", code).get("memberCode").asText());
	}

	@Test
	void statesChangeOnlyFromTheirOldState() throws Exception {
		MockHttpSession s = m1();
		String id = id(s, save(s, FS, "{'promotionShow':0}"));
		// Stop from the initial state fails, start succeeds only once, and stop then succeeds.
		// State 4 is reached only from 2, and the show flag changes only from its old value 0,
		// ending at dataState 4 and promotionShow 1.
		assertFalse(ok(q(s, "updatePromotionStateStop", "promotionId", id)));
		assertTrue(ok(q(s, "updatePromotionStateStart", "promotionId", id)));
		assertFalse(ok(q(s, "updatePromotionStateStart", "promotionId", id)));
		assertTrue(ok(q(s, "updatePromotionStateStop", "promotionId", id)));
		assertFalse(ok(q(s, "updatePromotionState", "promotionId", id, "dataState", "0", "oldDataState", "1")));
		assertTrue(ok(q(s, "updatePromotionState", "promotionId", id, "dataState", "4", "oldDataState", "2")));
		assertFalse(ok(q(s, "updatePromotionState", "promotionId", "")));
		assertFalse(ok(q(s, "updatePromotionShowState", "promotionId", id, "dataState", "1", "oldDataState", "1")));
		assertTrue(ok(q(s, "updatePromotionShowState", "promotionId", id, "dataState", "1", "oldDataState", "0")));
		assertEquals("4 1", f(q(s, "getPromotion", "promotionId", id), "/dataState", "/promotionShow"));
	}

	@Test
	void pagesListByOrginAndMember() throws Exception {
		MockHttpSession s = m1();
		save(s, FS, "{'promotionName':'a','promotionOrgin':1}");
		save(s, FS, "{'promotionName':'b'}");
		MockHttpSession s2 = member2(s);
		save(s2, "savePromotionFullGift", "{'promotionName':'c','promotionOrgin':1}");
		// M2 shares M1's tenant. Its general page lists a and c but not b, and its by-orgin page
		// lists only its own c. The FullSub page shows a and b to M1 and nothing to M2.
		assertEquals("ac", names(q(s2, "queryPromotionPage")));
		assertEquals("c", names(q(s2, "queryPromotionPageByOrgin")));
		assertEquals("ab", names(q(s, "queryPromotionPageFullSub")));
		assertEquals("", names(q(s2, "queryPromotionPageFullSub")));
	}

	@Test
	void givenRangeListReplacesTheStoredOne() throws Exception {
		MockHttpSession s = m1();
		String id = id(s, save(s, FS, "{'pmPromotionRangeList':[{'rangeCode':'R1'},{'rangeCode':'R2'}]}"));
		q(s, "updateDelPromotionRangelist", "paramStr", j("{'promotionId':" + id + ",'pmPromotionRangeList':[{'rangeCode':'R3'}]}"));
		// Only R3 remains: the second range path is missing, f renders it empty, and trim drops
		// it.
		assertEquals("R3", f(q(s, "getPromotion", "promotionId", id), "/pmPromotionRangeList/0/rangeCode", "/pmPromotionRangeList/1"));
	}

	@Test
	void batchSavesOnePromotionPerRange() throws Exception {
		MockHttpSession s = m1();
		for (String p : new String[] {"savePromotionSeckillBatch queryPromotionPageSeckill", "savePromotionBargainPriceBatch queryPromotionBargainPrice"}) {
			String[] u = p.split(" ");
			// One save with two ranges yields one promotion per range, both under one numeric
			// batch code.
			save(s, u[0], "{'couponOnceNums':5,'pmPromotionRangeList':[{'rangeCode':'R1','couponOnceUnum':2,'discountAmount':3},"
					+ "{'rangeCode':'R2','couponOnceUnum':4,'discountAmount':6}]}");
			JsonNode list = q(s, u[1]).get("list");
			String batch = list.get(0).get("couponBatchCode").asText();
			assertTrue(batch.matches("\\d+"));
			// Row 0 takes couponOnceUnum 2 as promotionFrequency and discountAmount 3 as
			// couponOnceNums, and holds only R1, so the empty second range leaves the double space
			// in "R1  M1".
			assertEquals(batch + " 2 3 R1  M1", f(list.get(0), "/couponBatchCode", "/promotionFrequency", "/couponOnceNums",
					"/pmPromotionRangeList/0/rangeCode", "/pmPromotionRangeList/1", "/memberCode"));
			assertEquals(batch + " 4 6", f(list.get(1), "/couponBatchCode", "/promotionFrequency", "/couponOnceNums"));
		}
	}

	@Test
	void tireListsRunningPromotionsTargetingTheCode() throws Exception {
		MockHttpSession s = m1();
		// Replacing ":1" in t changes only targetType, so c gets targetType 0 with state 1, and d
		// has no state. Only a is expected for T1, b with state 4 for T2, and no targetCode gives
		// an empty body.
		String u = "queryPromotionPageByTire", t = ",'targetType':1,'pmPromotionTargetList':[{'targetCode':'T1'}]}";
		save(s, FS, "{'promotionName':'a','dataState':1" + t);
		save(s, FS, "{'promotionName':'b','dataState':4" + t.replace("T1", "T2"));
		save(s, FS, "{'promotionName':'c','dataState':1" + t.replace(":1", ":0"));
		save(s, FS, "{'promotionName':'d'" + t);
		assertEquals("a", names(q(s, u, "targetCode", "T1")));
		assertEquals("b", names(q(s, u, "targetCode", "T2")));
		assertTrue(q(s, u).isMissingNode());
	}

	@Test
	void skuListsPromotionsWhoseRangeAllowsIt() throws Exception {
		MockHttpSession s = m1();
		for (int r = 2; r < 6; r++) {
			// Range types 2 to 5 use rangeCode V2 to V5. Only type 3 gets pprlTerm "="; the others
			// get a JSON null, since null concatenates as the text null.
			save(s, FS, "{'promotionName':'" + r + "','dataState':1,'rangeType':" + r + ",'pmPromotionRangeList':[{'rangeCode':'V" + r
					+ "','pprlTerm':" + (r == 3 ? "'='" : null) + "}]}");
		}
		save(s, FS, "{'promotionName':'n','dataState':1}");
		save(s, FS, "{'promotionName':'x','dataState':1,'rangeType':5,'pmPromotionRangeList':[{'rangeCode':'V5','pprlTerm':'<>'}]}");
		// V2 to V5 passed as pntreeCode, brandCode, classtreeCode and skuNo match promotions 2 to
		// 5. n, with no range, also shows, and x with "<>" V5 does not.
		assertEquals("2345n", names(q(s, "queryPromotionPageBySkuBean", "pntreeCode", "V2", "brandCode", "V3", "classtreeCode", "V4", "skuNo", "V5")));
		// With skuNo W, only n and x qualify, since x's "<>" V5 now allows it.
		assertEquals("nx", names(q(s, "queryPromotionPageBySkuBean", "skuNo", "W")));
	}

	@Test
	void couponPagesListTheMembersIssuedCoupons() throws Exception {
		MockHttpSession s = m1();
		for (String p : new String[] {"0004 FullSubRoll", "0005 Discount", "0003 CasheQuivalent"}) {
			String[] u = p.split(" ");
			String code = save(s, "savePromotion" + u[1], "{}");
			// Issues the promotion to one receiver U1 with userSendNum 2, so two coupons are
			// expected, and M2 sees none.
			call(s, "/web/pm/userSend/saveUserSend.json", "pmUserSendDomainStr",
					j("{'promotionCode':'" + code + "','userSendNum':2,'pmUserSendlistList':[{'memberBcode':'U1','memberName':'u1'}]}"));
			String url = "queryUsercouponPage" + (u[0].endsWith("4") ? "" : u[1]);
			JsonNode page = q(s, url);
			assertEquals(2, page.get("total").asInt(), p);
			assertEquals(u[0] + " " + code + " M1 U1", f(page.get("list").get(1), "/pbCode", "/promotionCode", "/memberCode", "/memberBcode"));
			assertEquals(0, q(member2(s), url).get("total").asInt());
		}
	}

	/**
	 * Each call is a new sign-in and therefore a new tenant.
	 */
	private MockHttpSession m1() throws Exception {
		return signIn("M1", "business");
	}

	private JsonNode q(MockHttpSession s, String url, String... params) throws Exception {
		return call(s, "/web/pm/promotionuser/" + url + ".json", params);
	}

	/**
	 * Returns dataObj as text, which callers use as the promotion code.
	 */
	private String save(MockHttpSession s, String url, String json) throws Exception {
		return q(s, url, "paramStr", j(json)).get("dataObj").asText();
	}

	private String id(MockHttpSession s, String code) throws Exception {
		return q(s, "getPromotionByCode", "promotionCode", code).get("promotionId").asText();
	}

	/**
	 * Unlike signIn, this keeps the given session's tenant.
	 */
	private MockHttpSession member2(MockHttpSession s) throws Exception {
		MockHttpSession s2 = new MockHttpSession();
		call(s2, "/stub/login.json", "userPcode", "M2", "tenantCode", tenant(s));
		return s2;
	}

	/**
	 * Reads the tenant from the UserSession stored under its class name.
	 */
	private static String tenant(MockHttpSession s) {
		return ((UserSession) s.getAttribute(UserSession.class.getName())).getTenantCode();
	}

	/**
	 * Every apostrophe becomes a double quote, so values can't contain one.
	 */
	private static String j(String json) {
		return json.replace('\'', '"');
	}

	private static boolean ok(JsonNode n) {
		return n.get("success").asBoolean();
	}

	/**
	 * Joins the text at each JSON Pointer with spaces; a missing path gives an empty string, e.g.
	 * "R1", missing, "M1" joins to "R1  M1".
	 */
	private static String f(JsonNode n, String... paths) {
		String r = "";
		for (String p : paths) {
			r += " " + n.at(p).asText();
		}
		return r.trim();
	}

	/**
	 * Concatenates promotionName from list when present, or from n itself when n is an array; a
	 * missing node yields "".
	 */
	private static String names(JsonNode n) {
		String r = "";
		for (JsonNode p : n.has("list") ? n.get("list") : n) {
			r += p.get("promotionName").asText();
		}
		return r;
	}
}
