/*
 * Exposes service methods that put their arguments into a map and route it by action name. Each
 * action's URL comes from a properties mapping, where an external file is read first and a
 * classpath resource is the fallback. For an http URL the map is posted as URL-encoded XStream
 * text. For a vm URL it is sent as a Mule message through the MuleContext registered under the
 * action's interface name. deeService accepts either kind, while CreatePoTask and CreatePrTask
 * accept only vm and cast the reply to Response.
 */
package com.vellelia.dee.webservies;

import com.vellelia.dee.web.config.manage.MuleContextManage;
import com.vellelia.dee.web.deploy.constant.BuildContentConstant;
import com.vellelia.himalaya.util.ObjectEncodingHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.mule.DefaultMuleMessage;
import org.mule.api.MuleContext;
import org.mule.api.MuleMessage;

public class TrinasolarServiceWS {

	/**
	 * Goes through invokeHttpOrVm, so this action may map to either an http URL or a vm URL.
	 */
	public String deeService(String xml, String action) {
		// The action is passed both as the routing key and inside the map, so the receiving side
		// can read it from the payload too.
		Map vo = new HashMap();
		vo.put("xml", xml);
		vo.put("action", action);
		return invokeHttpOrVm(action, vo);
	}
	
	/**
	 * String concatenation prints null for a missing argument: with both arguments null, the
	 * result is "test sucessnullnull".
	 */
	public String testWithNoParam(Date date, Double dou){
		return "test sucess" + date + dou;
	}
	
	public String testWithIntParam(Integer num){
		return "test sucess" + num;
	}

	/**
	 * The reply payload is cast outside invokeVm, so an endpoint returning another type fails with
	 * a ClassCastException that is not wrapped.
	 */
	public Response CreatePoTask(PO po) {

		Map vo = new HashMap();
		vo.put("CreatePo", po);
		return (Response) invokeVm("CreatePoTask", vo);
	}
	
	public Response CreatePrTask(PR pr) {

		Map vo = new HashMap();
		vo.put("CreatePr", pr);
		return (Response) invokeVm("CreatePrTask", vo);
	}

	/**
	 * Returns the payload without calling toString so callers can cast it. Every exception inside
	 * is rethrown wrapped in a RuntimeException.
	 */
	private Object invokeVm(String action, Map vo) {
		try {
			Properties prop = getURLProp(action);
			String url = prop.getProperty(action);
			if (url == null)
				throw new Exception("BokeDee ERROR : According the action[" + action + "] can not find the transfer URL");
			if (!url.toLowerCase().startsWith("vm")) {
				throw new Exception("BokeDee ERROR : According the action[" + action + "] get the wrong url [" + url + "]");
			}
			// The MuleContext is chosen by a second key derived from the action. For example, the
			// action CreatePoTask reads CreatePoTask_interface_name_generate.
			String url_interface_name = prop.getProperty(action + "_interface_name_generate");
			if (url_interface_name == null)
				throw new Exception("BokeDee ERROR : According the action[" + action + "] the interfaceName is null");

			MuleContext mc = MuleContextManage.getInstance().getFolderContextMap().get(url_interface_name);

			MuleMessage mm = new DefaultMuleMessage(vo, mc);
			MuleMessage muleReturnMessage = mc.getClient().send(url, mm);
			return muleReturnMessage.getPayload();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same routing as invokeHttpOrVm, with ownerCode and md5 added to the map.
	 */
	private String invokeHttpOrVmWithMd5(String ownerCode, String md5, String action, String xml) {
		Map vo = new HashMap();
		vo.put("xml", xml);
		vo.put("action", action);
		vo.put("ownerCode", ownerCode);
		vo.put("md5", md5);

		// post is declared outside the try so that finally can release the connection, which
		// happens only when the http branch created a request.
		PostMethod post = null;
		try {
			HttpClient hc = new HttpClient();
			Properties prop = getURLProp(action);
			String url = prop.getProperty(action);
			if (url == null)
				throw new Exception("BokeDee ERROR : According the action[" + action + "] can not find the transfer URL");
			if (url.toLowerCase().startsWith("http")) {
				post = new UTF8PostMethod(url);
				// The body is the map's XStream text, URL-encoded as UTF-8. Whatever the server
				// returns as its body becomes the result.
				post.setRequestBody(URLEncoder.encode(ObjectEncodingHelper.toXStream((Serializable)vo), "utf-8"));
				hc.executeMethod(post);
				return post.getResponseBodyAsString();
			}
			if (!url.toLowerCase().startsWith("vm")) {
				throw new Exception("BokeDee ERROR : According the action[" + action + "] get the wrong url [" + url + "]");
			}
			String url_interface_name = prop.getProperty(action + "_interface_name_generate");
			if (url_interface_name == null) {
				throw new Exception("BokeDee ERROR : According the action[" + action + "] the interfaceName is null");
			}
			MuleContext mc = MuleContextManage.getInstance().getFolderContextMap().get(url_interface_name);

			MuleMessage mm = new DefaultMuleMessage(vo, mc);
			MuleMessage muleReturnMessage = mc.getClient().send(url, mm);

			return muleReturnMessage.getPayload().toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (post != null)
				post.releaseConnection();
		}
	}

	private String invokeHttpOrVm(String action, Map vo) {
		PostMethod post = null;
		try {
			// A new HttpClient is created on each call, so no connection state is shared between
			// requests.
			HttpClient hc = new HttpClient();

			Properties prop = getURLProp(action);
			String url = prop.getProperty(action);
			if (url == null)
				throw new Exception("BokeDee ERROR : According the action[" + action + "] can not find the transfer URL");
			// Prefix checks are case-insensitive, and http is tested before vm. Any other scheme
			// is rejected below.
			if (url.toLowerCase().startsWith("http")) {
				post = new UTF8PostMethod(url);

				post.setRequestBody(URLEncoder.encode(ObjectEncodingHelper.toXStream((Serializable)vo), "utf-8"));
				hc.executeMethod(post);
				return post.getResponseBodyAsString();
			}
			if (!url.toLowerCase().startsWith("vm")) {
				throw new Exception("BokeDee ERROR : According the action[" + action + "] get the wrong url [" + url + "]");
			}
			String url_interface_name = prop.getProperty(action + "_interface_name_generate");
			if (url_interface_name == null) {
				throw new Exception("BokeDee ERROR : According the action[" + action + "] the interfaceName is null");
			}
			MuleContext mc = MuleContextManage.getInstance().getFolderContextMap().get(url_interface_name);

			MuleMessage mm = new DefaultMuleMessage(vo, mc);

			MuleMessage muleReturnMessage = mc.getClient().send(url, mm);
			// toString on the payload makes the vm reply match the String result of the http
			// branch.
			return muleReturnMessage.getPayload().toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (post != null)
				post.releaseConnection();
		}
	}

	/**
	 * Loads the external mapping file when it exists. Only if that file lacks functionName is the
	 * classpath /interfaceUrlMapping.properties loaded into the same Properties object, and
	 * matching keys from the classpath then overwrite the file's values. Example: if the file
	 * lacks CreatePoTask, both CreatePoTask and CreatePoTask_interface_name_generate may come from
	 * the classpath.
	 */
	private static Properties getURLProp(String functionName) throws IOException {
		Properties prop = new Properties();
		InputStream input = null;
		try {
			File file = new File(BuildContentConstant.WEBSERVICEMAPPING_CONFIG_PATH);
			if (file.exists()) {
				input = new FileInputStream(file);
				prop.load(input);
			}
			// The file's stream is closed before the variable is reused, because finally closes
			// only the last stream assigned.
			if (!prop.containsKey(functionName)) {
				if (input != null)
					input.close();
				// If the resource is absent, getResourceAsStream returns null and Properties.load
				// throws NullPointerException, which the invoke methods wrap in a
				// RuntimeException.
				input = TrinasolarServiceWS.class.getResourceAsStream("/interfaceUrlMapping.properties");
				// using the getResourceAsStream method
				prop.load(input);
			}
		} finally {
			if (input != null)
				input.close();
		}
		return prop;
	}

	/**
	 * Like getURLProp: the external file's stream is closed before the classpath one replaces it,
	 * and the last stream is closed in finally, also when loading throws.
	 */
	private static String getURL(String functionName) throws IOException {
		InputStream input = null;
		File file = new File(BuildContentConstant.WEBSERVICEMAPPING_CONFIG_PATH);
		Properties prop = new Properties();
		try {
			if (file.exists()) {
				input = new FileInputStream(file);
				prop.load(input);
			}
			if (!prop.containsKey(functionName)) {
				if (input != null)
					input.close();
				input = TrinasolarServiceWS.class.getResourceAsStream("/interfaceUrlMapping.properties");
				// using the getResourceAsStream method
				prop.load(input);

			}
		} finally {
			if (input != null)
				input.close();
		}
		// Returns null when neither source defines functionName.
		return prop.getProperty(functionName);
	}

	/**
	 * Reports UTF-8 as the request charset, matching the utf-8 used when URL-encoding the posted
	 * body.
	 */
	private static class UTF8PostMethod extends PostMethod {
		public UTF8PostMethod(String url) {
			super(url);
		}

		public String getRequestCharSet() {
			return "UTF-8";
		}
	}
}
