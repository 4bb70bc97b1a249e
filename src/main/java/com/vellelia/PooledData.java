/*
 * Copies b_amount and b_invoice_amount onto each dt1 row from the dt2 row whose invoice_id
 * matches, ignoring case. Both values default to zero when no row matches. A matched dt2 row is
 * removed, so later dt1 rows cannot reuse it.
 */
package com.vellelia;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PooledData {
	public static List<Map<String, Object>> pooleddata(List<Map<String, Object>> dt1 ,List<Map<String, Object>> dt2)throws Exception {
		for (Map<String, Object> map1 : dt1) {
			map1.put("b_amount", BigDecimal.ZERO);
			map1.put("b_invoice_amount", BigDecimal.ZERO);
			String invoice_id = map1.get("invoice_id").toString();
			for (Map<String, Object> map2 : dt2) {
				String invoice_id2 = map2.get("invoice_id").toString();
				if (invoice_id2.equalsIgnoreCase(invoice_id)) {
					map1.put("b_amount", map2.get("b_amount"));
					map1.put("b_invoice_amount", map2.get("b_invoice_amount"));
					dt2.remove(map2);
					break;
				}
			}
		}
		return dt1;
		
	}

}
