/*
 * Sets c_amount and c_invoice_amount on every dt1 row, to zero unless a dt2 row with a
 * case-insensitively equal invoice_id supplies them. That dt2 row is then taken out of the list.
 */
package com.vellelia;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PooledDataList {
	public static List<Map<String, Object>> pooleddata(List<Map<String, Object>> dt1 ,List<Map<String, Object>> dt2)throws Exception {
		for (Map<String, Object> map1 : dt1) {
			map1.put("c_amount", BigDecimal.ZERO);
			map1.put("c_invoice_amount", BigDecimal.ZERO);
			String invoice_id = map1.get("invoice_id").toString();
			for (Map<String, Object> map2 : dt2) {
				String invoice_id2 = map2.get("invoice_id").toString();
				if (invoice_id2.equalsIgnoreCase(invoice_id)) {
					map1.put("c_amount", map2.get("c_amount"));
					map1.put("c_invoice_amount", map2.get("c_invoice_amount"));
					// The break right after the removal ends the loop over dt2 before its iterator
					// is used again.
					dt2.remove(map2);
					break;
				}
			}
		}
		return dt1;
		
	}

}
