/*
 * Checks the SQL fragments that GetSqlStr is expected to build: each clause collects distinct
 * values in first-seen order, skips rows lacking the key, and returns the text under "sql" with
 * the bound values under "object". It also checks that long IN lists are cut into groups of at
 * most 1000 placeholders joined with OR.
 */
package com.vellelia;

import static com.vellelia.RowHelpersTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class GetSqlStrTest {
	@Test
	public void buildsInvoiceAndLineInClauses() throws Exception {
		// The rows (1,10), (2,20), a repeat of (1,10) and an empty row give invoice ids 1,2 and
		// line numbers 10,20; invoice ids come first in the parameters.
		HashMap rm = GetSqlStr.sqlinconnect(new ArrayList(Arrays.asList(row("invoice_id", 1, "line_num", 10),
				row("invoice_id", 2, "line_num", 20), row("invoice_id", 1, "line_num", 10), row())));
		assertEquals(" and (invoice_id in(?,?)) and (line_num in(?,?))", rm.get("sql"));
		assertArrayEquals(new Object[] { 1, 2, 10, 20 }, (Object[]) rm.get("object"));
		// Equal values in different columns are each kept, so 7 is bound twice.
		rm = GetSqlStr.sqlinconnect(new ArrayList(Arrays.asList(row("invoice_id", 7, "line_num", 7))));
		assertEquals(" and (invoice_id in(?)) and (line_num in(?))", rm.get("sql"));
		assertArrayEquals(new Object[] { 7, 7 }, (Object[]) rm.get("object"));
	}

	@Test
	public void buildsRequestorCodeInClause() throws Exception {
		// The values come from requestor_number, but the clause names the column code.
		HashMap rm = GetSqlStr.sqlinconnects(new ArrayList(Arrays.asList(row("requestor_number", "a"), row(),
				row("requestor_number", "b"), row("requestor_number", "a"))));
		assertEquals(" and (code in(?,?))", rm.get("sql"));
		assertArrayEquals(new Object[] { "a", "b" }, (Object[]) rm.get("object"));
		// An empty list yields empty SQL and a zero-length array rather than null.
		rm = GetSqlStr.sqlinconnects(new ArrayList());
		assertEquals("", rm.get("sql"));
		assertEquals(0, ((Object[]) rm.get("object")).length);
	}

	@Test
	public void splitsInListsIntoGroupsOfAThousand() throws Exception {
		// 2000 placeholders split into two full groups; 1001 give one group of 1000 plus a group
		// of one.
		String marks = String.join(",", Collections.nCopies(1000, "?"));
		assertEquals("(c in(" + marks + ") or c in(" + marks + "))",
				GetSqlStr.getsqlstrbyarry(Collections.nCopies(2000, "?").toArray(new String[0]), "c"));
		assertEquals("(c in(" + marks + ") or c in(?))",
				GetSqlStr.getsqlstrbyarry(Collections.nCopies(1001, "?").toArray(new String[0]), "c"));
		assertEquals("", GetSqlStr.getsqlstrbyarry(null, "c"));
	}
}
