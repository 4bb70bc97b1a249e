/*
 * Merges dt1 rows by invoice_id, keeping the first row for each invoice. The distinct
 * requestor_number and adaccount values of later rows are appended to that row as comma-separated
 * text. Requestor numbers listed as codes in dt2 are first replaced by one fixed value. The result
 * is read from a HashMap, so its order need not follow dt1.
 */
package com.vellelia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PooledrequesterData {
	public static List<Map<String, Object>> pooleddata(List<Map<String, Object>> dt1 ,List<Map<String, Object>> dt2)throws Exception {
		HashSet<String> codes = new HashSet<String>();
		for (Map<String, Object> map2 : dt2) {
			codes.add(map2.get("code").toString());
		}
		
		HashMap<String, Map<String, Object>> rowsByInvoice = new HashMap<String, Map<String, Object>>();
		for (Map<String, Object> map1 : dt1) {
			String invoice_id = map1.get("invoice_id").toString();
			// The replacement changes the dt1 row itself, including rows that are later merged
			// into an earlier row.
			if(codes.contains(map1.get("requestor_number").toString())) {
				map1.put("requestor_number", "122092");
			}
			String requestor_number = map1.get("requestor_number").toString();
			String adaccount = map1.get("adaccount").toString();
			
			if (rowsByInvoice.containsKey(invoice_id)) {
				String src_requestor_number = rowsByInvoice.get(invoice_id).get("requestor_number").toString();
				String src_adaccount = rowsByInvoice.get(invoice_id).get("adaccount").toString();
				
				// A value is skipped only when it is already one of the comma-separated items.
				if (("," + src_requestor_number + ",").indexOf("," + requestor_number + ",") < 0) {
					src_requestor_number += "," + requestor_number;
				}
				if (("," + src_adaccount + ",").indexOf("," + adaccount + ",") < 0) {
					src_adaccount += "," + adaccount;
				}
				rowsByInvoice.get(invoice_id).put("requestor_number", src_requestor_number);
				rowsByInvoice.get(invoice_id).put("adaccount", src_adaccount);
				
			} else {
				rowsByInvoice.put(invoice_id, map1);
			}
		}
		
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		
		for(Map<String, Object> m : rowsByInvoice.values()) {
			ret.add(m);
		}
		
		return ret;
		
	}
}
