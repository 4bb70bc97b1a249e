package com.vellelia.dee.web.config.manage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.api.MuleContext;

/**
 * The one registry of the Mule contexts that the host deploys, keyed by interface name.
 */
public class MuleContextManage {
	/**
	 * Built eagerly, so every caller shares this one map.
	 */
	private static final MuleContextManage instance = new MuleContextManage();

	/**
	 * A ConcurrentHashMap rejects null keys and values, so registering under a missing name
	 * throws.
	 */
	private final Map<String, MuleContext> folderContextMap = new ConcurrentHashMap<String, MuleContext>();

	public static MuleContextManage getInstance() {
		return instance;
	}

	public Map<String, MuleContext> getFolderContextMap() {
		return folderContextMap;
	}
}
