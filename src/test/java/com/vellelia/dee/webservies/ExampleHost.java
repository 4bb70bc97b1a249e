/*
 * Builds one Mule context with two vm request-response flows. Each flow's single processor
 * replaces the incoming payload map with the value that answer derives from it. The started
 * context is placed in the MuleContextManage registry, where the web service's tests and main
 * reach it. main builds a PO and a PR from plain maps, calls the service operations, prints the
 * replies and disposes the context.
 */
package com.vellelia.dee.webservies;

import static com.vellelia.RowHelpersTest.row;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.mule.api.MuleContext;
import org.mule.api.processor.MessageProcessor;
import org.mule.construct.Flow;
import org.mule.context.DefaultMuleContextFactory;

import com.vellelia.dee.web.config.manage.MuleContextManage;

/**
 * Plays the host's part: deploys the CreatePoTask and CreatePrTask vm flows in one Mule context,
 * registers it, and calls the web service the way its clients would.
 */
public class ExampleHost {
	/**
	 * Starts a context whose flows answer a Response for a PO or PR, or text for deeService's xml,
	 * and registers it under the interface name that interfaceUrlMapping.properties gives.
	 */
	public static MuleContext deploy() throws Exception {
		MuleContext context = new DefaultMuleContextFactory().createMuleContext();
		for (String name : new String[] { "CreatePoTask", "CreatePrTask" }) {
			Flow flow = new Flow(name, context);
			// With the request-response pattern the processor's final payload goes back to the
			// caller as the reply.
			flow.setMessageSource(context.getEndpointFactory().getInboundEndpoint("vm://" + name + "?exchangePattern=request-response"));
			flow.setMessageProcessors(Collections.<MessageProcessor> singletonList(event -> {
				event.getMessage().setPayload(answer((Map) event.getMessage().getPayload()));
				return event;
			}));
			context.getRegistry().registerFlowConstruct(flow);
		}
		// Started only after both flows are registered, so their vm endpoints are in place when it
		// runs.
		context.start();
		Properties mapping = new Properties();
		// If the resource is missing, getResourceAsStream returns null and Properties.load throws
		// NullPointerException.
		mapping.load(ExampleHost.class.getResourceAsStream("/interfaceUrlMapping.properties"));
		// A missing property gives a null key, which ConcurrentHashMap.put rejects with
		// NullPointerException.
		MuleContextManage.getInstance().getFolderContextMap().put(mapping.getProperty("CreatePoTask_interface_name_generate"), context);
		return context;
	}

	static Object answer(Map vo) {
		Response res = new Response();
		res.setCode("0");
		// CreatePo is checked before CreatePr; code is always "0". For example, a PO with sn PO-1
		// and two polist lines gives "PO PO-1 with 2 lines".
		if (vo.get("CreatePo") != null) {
			PO po = (PO) vo.get("CreatePo");
			res.setMessage("PO " + po.getSn() + " with " + po.getPolist().length + " lines");
		} else if (vo.get("CreatePr") != null) {
			PR pr = (PR) vo.get("CreatePr");
			res.setMessage("PR " + pr.getSn() + " with " + pr.getPrlist().length + " lines");
		} else {
			// A map with neither key, such as action Receive and xml <a/>, gets back the text
			// "received Receive: <a/>".
			return "received " + vo.get("action") + ": " + vo.get("xml");
		}
		return res;
	}

	public static void main(String[] args) throws Exception {
		MuleContext context = deploy();
		try {
			TrinasolarServiceWS ws = new TrinasolarServiceWS();
			PO po = (PO) MapAndBeanConvertUtil.mapToObject(PO.class.getName(), row("sn", "PO-1", "barcodelist",
					Arrays.asList(row("barcode", "B-1")), "polist", Arrays.asList(row("code", "L1"), row("code", "L2"))));
			// The PR passes an empty barcodelist because the mapping fails when a list key is
			// absent, though an empty list is accepted.
			PR pr = (PR) MapAndBeanConvertUtil.mapToObject(PR.class.getName(), row("sn", "PR-1", "barcodelist",
					Arrays.asList(), "prlist", Arrays.asList(row("code", "L1", "qty", "3"))));
			for (Response res : new Response[] { ws.CreatePoTask(po), ws.CreatePrTask(pr) })
				System.out.println("Response code=" + res.getCode() + " message=" + res.getMessage());
			System.out.println(ws.testWithNoParam(new Date(0), 1.5));
			System.out.println(ws.testWithIntParam(7));
		} finally {
			// Dispose runs in finally so the context is released even when a call throws.
			context.dispose();
		}
	}
}
