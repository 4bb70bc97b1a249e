package com.vellelia.dee.web.deploy.constant;

public class BuildContentConstant {
	/**
	 * The optional external action-to-URL mapping, relative to the working directory.
	 */
	public static final String WEBSERVICEMAPPING_CONFIG_PATH = "config/interfaceUrlMapping.properties";
}
