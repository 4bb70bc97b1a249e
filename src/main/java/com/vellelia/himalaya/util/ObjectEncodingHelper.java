package com.vellelia.himalaya.util;

import java.io.Serializable;

import com.thoughtworks.xstream.XStream;

public class ObjectEncodingHelper {
	/**
	 * Returns the object as XStream XML text.
	 */
	public static String toXStream(Serializable object) {
		// Builds a new XStream on every call, so no settings carry over.
		return new XStream().toXML(object);
	}
}
