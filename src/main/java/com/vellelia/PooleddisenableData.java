/*
 * Keeps only the dt1 rows whose requestor_number appears in dt2 and sets adaccount on each kept
 * row from dt2. The kept rows are returned in a new list, in dt1 order.
 */
package com.vellelia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PooleddisenableData {
	public static List<Map<String, Object>> pooleddata(List<Map<String, Object>> dt1 ,List<Map<String, Object>> dt2)throws Exception {
		HashMap<String, String> adaccountByRequestor = new HashMap<String, String>();
		for (Map<String, Object> map2 : dt2) {
			// If a requestor_number repeats in dt2, the adaccount of the last such row wins.
			adaccountByRequestor.put(map2.get("requestor_number").toString(), map2.get("adaccount").toString());
		}
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		
		for (Map<String, Object> map1 : dt1) {
			String requestor_number1 = map1.get("requestor_number").toString();
			if (adaccountByRequestor.containsKey(requestor_number1)) {
				map1.put("adaccount", adaccountByRequestor.get(requestor_number1));
				list.add(map1);
			}
		}
		
		
		return list;
	}
}
