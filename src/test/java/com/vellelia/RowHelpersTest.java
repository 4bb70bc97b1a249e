/*
 * Provides the row and rows builders that the other tests import. It also checks the
 * row-processing helpers. Base64Decode is checked on MIME text, and ComputationalData on the
 * totals it adds to each row. PooledData and PooledDataList merge amounts from a second list by
 * invoice id and use up each match. PooleddisenableData filters requestors, and
 * PooledrequesterData folds rows by invoice id.
 */
package com.vellelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RowHelpersTest {
	/**
	 * Takes alternating key, value arguments; a later pair with the same key overwrites an earlier
	 * one, an odd count throws ArrayIndexOutOfBoundsException and a non-String key a
	 * ClassCastException.
	 */
	public static HashMap<String, Object> row(Object... keysAndValues) {
		HashMap<String, Object> row = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return row;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> rows(Map<String, Object>... rows) {
		return new ArrayList<Map<String, Object>>(Arrays.asList(rows));
	}

	@Test
	public void decodesMimeBase64ToUtf8() throws Exception {
		// Spaces and line breaks in the input are expected to be skipped and the bytes read as
		// UTF-8.
		assertEquals("你好 world", Base64Decode.decode("  5L2g5aW9\r\nIHdvcmxk \n"));
	}

	@Test
	public void addsTotalsWithAbsoluteBAmounts() throws Exception {
		// Values mix Strings and an Integer. Row 0 traced: bc_amount = |-3| + 5 = 8,
		// bc_invoice_amount = |-4| + 6 = 10, abc_amount = 1 - 3 + 5 = 3, abc_invoice_amount = 2 -
		// 4 + 6 = 4. Row 1: abc_amount = 0.5 + 2 + 0 = 2.5.
		List<Map<String, Object>> dt = rows(
				row("a_amount", "1", "a_invoice_amount", 2, "b_amount", "-3", "b_invoice_amount", "-4", "c_amount", "5", "c_invoice_amount", "6"),
				row("a_amount", "0.5", "a_invoice_amount", "0", "b_amount", "2", "b_invoice_amount", "0", "c_amount", "0", "c_invoice_amount", "1"));
		ComputationalData.computationaldata(dt);
		assertEquals(new BigDecimal("8"), dt.get(0).get("bc_amount"));
		assertEquals(new BigDecimal("10"), dt.get(0).get("bc_invoice_amount"));
		assertEquals(new BigDecimal("3"), dt.get(0).get("abc_amount"));
		assertEquals(new BigDecimal("4"), dt.get(0).get("abc_invoice_amount"));
		assertEquals(new BigDecimal("2.5"), dt.get(1).get("abc_amount"));
	}

	@Test(expected = NullPointerException.class)
	public void rowWithoutAnAmountThrows() throws Exception {
		ComputationalData.computationaldata(rows(row("a_amount", "1")));
	}

	@Test
	public void mergesBAmountsByInvoiceIdConsumingMatches() throws Exception {
		// Integer 1 in dt1 matches the String "1" in dt2. The first row with id 1 takes the
		// amounts and uses up that dt2 row, so the later id-1 row gets zeros. The unmatched "3" is
		// left in dt2.
		List<Map<String, Object>> dt1 = rows(row("invoice_id", 1), row("invoice_id", 2), row("invoice_id", 1));
		List<Map<String, Object>> dt2 = rows(row("invoice_id", "1", "b_amount", "9", "b_invoice_amount", "8"), row("invoice_id", "3"));
		PooledData.pooleddata(dt1, dt2);
		assertEquals(row("invoice_id", 1, "b_amount", "9", "b_invoice_amount", "8"), dt1.get(0));
		assertEquals(row("invoice_id", 2, "b_amount", BigDecimal.ZERO, "b_invoice_amount", BigDecimal.ZERO), dt1.get(1));
		assertEquals(BigDecimal.ZERO, dt1.get(2).get("b_amount"));
		assertEquals(rows(row("invoice_id", "3")), dt2);
	}

	@Test
	public void mergesCAmountsByInvoiceIdConsumingMatches() throws Exception {
		// "b" matches "B", so the comparison ignores case; the unmatched "A" gets BigDecimal
		// zeros.
		List<Map<String, Object>> dt1 = rows(row("invoice_id", "A"), row("invoice_id", "b"));
		List<Map<String, Object>> dt2 = rows(row("invoice_id", "B", "c_amount", "7", "c_invoice_amount", "6"));
		PooledDataList.pooleddata(dt1, dt2);
		assertEquals(row("invoice_id", "A", "c_amount", BigDecimal.ZERO, "c_invoice_amount", BigDecimal.ZERO), dt1.get(0));
		assertEquals(row("invoice_id", "b", "c_amount", "7", "c_invoice_amount", "6"), dt1.get(1));
		assertTrue(dt2.isEmpty());
	}

	@Test
	public void keepsListedRequestorsWithTheLastAdaccount() throws Exception {
		// Only dt2 rows whose requestor appears in dt1 are kept, one for each requestor, A before
		// C. A takes its last adaccount, a2, over a1.
		List<Map<String, Object>> dt1 = rows(row("requestor_number", "A"), row("requestor_number", "B"), row("requestor_number", "C"));
		List<Map<String, Object>> dt2 = rows(row("requestor_number", "A", "adaccount", "a1"),
				row("requestor_number", "C", "adaccount", "c1"), row("requestor_number", "A", "adaccount", "a2"));
		assertEquals(rows(row("requestor_number", "A", "adaccount", "a2"), row("requestor_number", "C", "adaccount", "c1")),
				PooleddisenableData.pooleddata(dt1, dt2));
	}

	@Test
	public void foldsRowsByInvoiceIdJoiningRequestorsAndAccounts() throws Exception {
		// Invoice 1 joins its distinct requestors and accounts with commas in first-seen order.
		// "12" survives next to "123", so values are matched whole. Invoice 2, whose requestor X
		// is listed as a code in the second argument, is expected to come back as 122092; the
		// result order is not checked.
		List<Map<String, Object>> dt1 = rows(row("invoice_id", 1, "requestor_number", "123", "adaccount", "u1"),
				row("invoice_id", 1, "requestor_number", "456", "adaccount", "u2"),
				row("invoice_id", 1, "requestor_number", "123", "adaccount", "u1"),
				row("invoice_id", 1, "requestor_number", "12", "adaccount", "u"),
				row("invoice_id", 2, "requestor_number", "X", "adaccount", "x"));
		List<Map<String, Object>> result = PooledrequesterData.pooleddata(dt1, rows(row("code", "X")));
		assertEquals(2, result.size());
		assertTrue(result.contains(row("invoice_id", 1, "requestor_number", "123,456,12", "adaccount", "u1,u2,u")));
		assertTrue(result.contains(row("invoice_id", 2, "requestor_number", "122092", "adaccount", "x")));
	}
}
