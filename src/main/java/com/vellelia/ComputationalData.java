/*
 * Adds four derived totals to each row of the list in place and returns that same list. bc_amount
 * and bc_invoice_amount take the absolute b value plus c, while the abc totals add a, b and c with
 * their signs kept.
 */
package com.vellelia;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ComputationalData {
	public static List<Map<String, Object>> computationaldata(List<Map<String, Object>> dt) throws Exception {
		
		BigDecimal a_amount = BigDecimal.ZERO;
		BigDecimal a_invoice_amount = BigDecimal.ZERO;
		BigDecimal b_amount = BigDecimal.ZERO;
		BigDecimal b_invoice_amount = BigDecimal.ZERO;
		BigDecimal c_amount = BigDecimal.ZERO;
		BigDecimal c_invoice_amount = BigDecimal.ZERO;
		
		
		BigDecimal bc_amount = BigDecimal.ZERO;
		BigDecimal bc_invoice_amount = BigDecimal.ZERO;
		BigDecimal abc_amount = BigDecimal.ZERO;
		BigDecimal abc_invoice_amount = BigDecimal.ZERO;
		
		for (Map<String, Object> map : dt) {
			
			// Each row must hold all six source keys, or the toString call throws
			// NullPointerException. Values are parsed from their text form, so "1.50" keeps scale
			// 2.
			a_amount = new BigDecimal(map.get("a_amount").toString());
			a_invoice_amount = new BigDecimal(map.get("a_invoice_amount").toString());
			b_amount = new BigDecimal(map.get("b_amount").toString());
			b_invoice_amount = new BigDecimal(map.get("b_invoice_amount").toString());
			c_amount = new BigDecimal(map.get("c_amount").toString());
			c_invoice_amount = new BigDecimal(map.get("c_invoice_amount").toString());
			//b_amount,c_amount
			bc_amount = b_amount.abs().add(c_amount);
			//b_invoice_amount,c_invoice_amount
			bc_invoice_amount = b_invoice_amount.abs().add(c_invoice_amount);
			//a_amount,b_amount,c_amount
			abc_amount = a_amount.add(b_amount).add(c_amount);
			//a_invoice_amount,b_invoice_amount,c_invoice_amount
			abc_invoice_amount = a_invoice_amount.add(b_invoice_amount).add(c_invoice_amount);
			
			// For a=10, b=-3 and c=5, bc_amount is 3+5=8, but abc_amount is 10-3+5=12.
			map.put("bc_amount", bc_amount);
			map.put("bc_invoice_amount", bc_invoice_amount);
			map.put("abc_amount", abc_amount);
			map.put("abc_invoice_amount", abc_invoice_amount);
		}
		
		
		
		return dt;
		
	}
	

}
