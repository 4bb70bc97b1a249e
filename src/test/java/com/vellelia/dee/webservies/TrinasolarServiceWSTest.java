/*
 * Prepares a working setup once for all tests. It deploys ExampleHost's context and starts a
 * loopback HTTP server that echoes the URL-decoded body. It then writes the action-to-URL mapping
 * file under the working directory and removes all three again afterwards. The tests call
 * TrinasolarServiceWS: the create operations go to the vm flows. deeService routes by action to
 * the HTTP or vm URL or rejects it with a message.
 */
package com.vellelia.dee.webservies;

import static com.vellelia.RowHelpersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.api.MuleContext;

import com.sun.net.httpserver.HttpServer;
import com.vellelia.dee.web.deploy.constant.BuildContentConstant;
import com.vellelia.himalaya.util.ObjectEncodingHelper;

public class TrinasolarServiceWSTest {
	static MuleContext context;

	static HttpServer server;

	/**
	 * The relative path resolves against the working directory, the same place
	 * BuildContentConstant points to.
	 */
	static final File mapping = new File(BuildContentConstant.WEBSERVICEMAPPING_CONFIG_PATH);

	final TrinasolarServiceWS ws = new TrinasolarServiceWS();

	@BeforeClass
	public static void deployAndMap() throws Exception {
		context = ExampleHost.deploy();
		// The http endpoint answers with the URL-decoded body it received.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/receive", exchange -> {
			// The body is decoded as URL-encoded UTF-8 text, so the reply equals the XML that
			// deeService posted.
			byte[] answer = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		// mkdirs creates the config directory if it is absent; undeploy deletes the file first
		// because File.delete on a directory only succeeds when it is empty.
		mapping.getParentFile().mkdirs();
		// Post leads to the echo server and Ftp to an unsupported scheme. Unnamed is a vm URL with
		// no _interface_name_generate entry, and Receive is a vm URL that has one.
		Files.write(mapping.toPath(), Arrays.asList(
				"Post=http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/receive",
				"Ftp=ftp://localhost/in", "Unnamed=vm://CreatePoTask", "Receive=vm://CreatePrTask",
				"Receive_interface_name_generate=trina"));
	}

	@AfterClass
	public static void undeploy() throws Exception {
		Files.delete(mapping.toPath());
		mapping.getParentFile().delete();
		server.stop(0);
		context.dispose();
	}

	@Test
	public void createTasksReturnTheFlowsResponse() throws Exception {
		Response res = ws.CreatePoTask((PO) MapAndBeanConvertUtil.mapToObject(PO.class.getName(), row("sn", "PO-9",
				"barcodelist", Arrays.asList(), "polist", Arrays.asList(row("code", "a"), row("code", "b")))));
		assertEquals("0", res.getCode());
		// Two polist lines give "PO PO-9 with 2 lines" from ExampleHost.answer.
		assertEquals("PO PO-9 with 2 lines", res.getMessage());
		res = ws.CreatePrTask((PR) MapAndBeanConvertUtil.mapToObject(PR.class.getName(), row("sn", "PR-9",
				"barcodelist", Arrays.asList(row("barcode", "x")), "prlist", Arrays.asList(row("code", "c")))));
		assertEquals("PR PR-9 with 1 lines", res.getMessage());
	}

	@Test
	public void deeServicePostsTheXStreamBodyToAnHttpAction() throws Exception {
		// Expects the posted body to be XStream XML of a map with the xml and action; the Chinese
		// character and the ampersand check that encoding survives the round trip.
		HashMap<String, Object> sent = row("xml", "<a>中 & b</a>", "action", "Post");
		assertEquals(ObjectEncodingHelper.toXStream(sent), ws.deeService("<a>中 & b</a>", "Post"));
	}

	@Test
	public void deeServiceReturnsAVmFlowsPayloadAsText() throws Exception {
		// The vm flow sees neither CreatePo nor CreatePr in the map, so it replies with plain
		// text.
		assertEquals("received Receive: <a/>", ws.deeService("<a/>", "Receive"));
	}

	@Test
	public void deeServiceRejectsUnmappedActionsOtherSchemesAndVmWithoutInterface() throws Exception {
		// One action missing from the mapping, one with an ftp URL and one vm URL with no
		// interface name; each must throw a RuntimeException with the expected message.
		String[][] cases = { { "Nowhere", "can not find the transfer URL" }, { "Ftp", "get the wrong url [ftp://localhost/in]" },
				{ "Unnamed", "the interfaceName is null" } };
		for (String[] c : cases) {
			try {
				ws.deeService("<a/>", c[0]);
				// AssertionError is not a RuntimeException, so it escapes the catch below and
				// fails the test.
				throw new AssertionError(c[0] + " was passed on");
			} catch (RuntimeException e) {
				assertTrue(e.getMessage(), e.getMessage().contains("According the action[" + c[0] + "] " + c[1]));
			}
		}
	}

	@Test
	public void testOperationsAnswer() {
		// The expected text is "test sucess" followed by Date.toString and the double's text.
		assertEquals("test sucess" + new Date(0) + "1.5", ws.testWithNoParam(new Date(0), 1.5));
		assertEquals("test sucess7", ws.testWithIntParam(7));
	}
}
