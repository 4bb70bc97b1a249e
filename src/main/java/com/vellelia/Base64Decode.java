package com.vellelia;

import sun.misc.BASE64Decoder;

public class Base64Decode{
	public static String decode(String decodeStr) throws Exception{  
	   
        BASE64Decoder decoder = new BASE64Decoder();  
        byte[] bt = decoder.decodeBuffer(decodeStr.trim());  
   
        // The decoded bytes are read as UTF-8, and input that is not valid UTF-8 is silently
        // replaced rather than rejected. The input is trimmed before decoding.
        String t = new String(bt,"UTF-8");  
        return t;
	}

}
