/*
 * Decodes MIME Base64 text, trimmed first, and returns its bytes read as UTF-8.
 */
package com.vellelia;

import java.util.Base64;

public class Base64Decode{
	public static String decode(String decodeStr) throws Exception{  
	   
        byte[] bt = Base64.getMimeDecoder().decode(decodeStr.trim());  
   
        return new String(bt,"UTF-8");
	}

}
