package cn.com.qj.bff.controller;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Calls the endpoints through MockMvc; each sign-in gets a tenant of its own, so tests share no data. */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ControllerTest {
	/**
	 * Static, so tenant codes stay distinct across every test class in the JVM. The first sign-in
	 * gets T1 and the next T2.
	 */
	private static final AtomicInteger TENANTS = new AtomicInteger();

	@Autowired
	protected MockMvc mvc;

	/** Signs in through the stand-in as userPcode of a new tenant, channel "C-" + userPcode. */
	protected MockHttpSession signIn(String userPcode, String userinfoQuality) throws Exception {
		MockHttpSession session = new MockHttpSession();
		call(session, "/stub/login.json", "userPcode", userPcode, "userName", userPcode + "-name", "merberCompname",
				userPcode + "-comp", "userinfoQuality", userinfoQuality, "tenantCode", "T" + TENANTS.incrementAndGet(),
				"channelCode", "C-" + userPcode);
		return session;
	}

	/** Posts the name-value pairs to url in the session; the answer as JSON, missing for an empty body. */
	protected JsonNode call(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url);
		if (null != session) {
			request.session(session);
		}
		// Params come as name and value pairs. An odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// Endpoints that answer nothing leave the body empty, such as getFalgSetting with a blank
		// id. MissingNode lets tests assert isMissingNode instead of checking for null.
		return body.isEmpty() ? MissingNode.getInstance() : new ObjectMapper().readTree(body);
	}
}
