/*
 * Builds SQL IN conditions with one ? placeholder for each distinct value found in the row maps.
 * The clause text is returned under "sql", and the bound values under "object", in placeholder
 * order. sqlinconnect and sqlinconnects collect the values, and getsqlstrbyarry writes the clause,
 * splitting long lists into IN groups joined by OR.
 */
package com.vellelia;

import java.util.ArrayList;
import java.util.HashMap;

public class GetSqlStr {

	/**
	 * 构造sql in字符串
	 */
	public static HashMap sqlinconnect(ArrayList rows) throws Exception {
		HashMap m;

		ArrayList values = new ArrayList();

		String s1 = "";
		// Rows with no invoice_id are skipped, and repeats are dropped by an equals-based contains
		// check, so each placeholder matches one value.
		for (int i = 0; i < rows.size(); i++) {
			m = (HashMap) rows.get(i);
			if (m.get("invoice_id") == null) {
				continue;
			} else {
				if (values.contains(m.get("invoice_id"))) {
					continue;
				} else {
					values.add(m.get("invoice_id"));
					s1 += "?,";
				}
			}

		}

		String s2 = "";
		ArrayList lineNums = new ArrayList();

		for (int i = 0; i < rows.size(); i++) {
			m = (HashMap) rows.get(i);
			if (m.get("line_num") == null) {
				continue;
			} else {
				// The line_num values are deduplicated among themselves, so a line_num equal to an
				// invoice_id still gets its placeholder.
				if (lineNums.contains(m.get("line_num"))) {
					continue;
				} else {
					lineNums.add(m.get("line_num"));
					s2 += "?,";
				}
			}

		}
		// The line_num values follow the invoice_id values, the same order in which the two
		// clauses are appended below.
		values.addAll(lineNums);

		System.out.println(values);
		Object[] o = values.toArray();
		
		String sql = "";
		
		if (s1.length() > 0) {
			
			// The trailing comma is cut before splitting, so "?,?,?," becomes a three-element
			// array.
			sql += " and " + getsqlstrbyarry(s1.substring(0, s1.length() - 1).split(","), "invoice_id");
		}
		
        if (s2.length() > 0) {
			
			sql += " and " + getsqlstrbyarry(s2.substring(0, s2.length() - 1).split(","), "line_num");
		}
		
		System.out.println(sql);


		HashMap rm = new HashMap();
		rm.put("sql", sql);

		rm.put("object", o);

		return rm;
	}
	
	
	
	
	/**
	 * Uses the same scheme for distinct requestor_number values, bound against the code column.
	 * With no values, sql is empty and the array has no items.
	 */
	public static HashMap sqlinconnects(ArrayList rows) throws Exception {
		HashMap m;

		ArrayList values = new ArrayList();

		String s = "";
		for (int i = 0; i < rows.size(); i++) {
			m = (HashMap) rows.get(i);
			if (m.get("requestor_number") == null) {
				continue;
			} else {
				if (values.contains(m.get("requestor_number"))) {
					continue;
				} else {
					values.add(m.get("requestor_number"));
					s += "?,";
				}
			}

		}

		System.out.println(values);
		Object[] o = values.toArray();
		
		String sql = "";
		
		if (s.length() > 0) {
			
			sql += " and " + getsqlstrbyarry(s.substring(0, s.length() - 1).split(","), "code");
		}
		


		
		System.out.println(sql);


		HashMap rm = new HashMap();
		rm.put("sql", sql);

		rm.put("object", o);

		return rm;
	}


	
	
	
	
	// splits the IN list into groups of 1000 joined by "or"
	public static String getsqlstrbyarry(String[] o,String columnName) throws Exception {
		StringBuffer sql = new StringBuffer("");
		if(o != null) {
			sql.append("("+columnName+" in(");
			for (int i = 0; i < o.length; i++) {
				sql.append(o[i] + ",");
				// After every 1000th item, unless it is the last, the current group closes and a
				// new one opens. For example, 2500 values give groups of 1000, 1000 and 500.
				if(((i+1) % 1000 == 0)&&(i+1 < o.length)) {
					sql.deleteCharAt(sql.length() - 1);
					sql.append(") or "+columnName+" in(");
				}
			}
			sql.deleteCharAt(sql.length() - 1);
			sql.append("))");
		}
		return sql.toString();
	}
}
