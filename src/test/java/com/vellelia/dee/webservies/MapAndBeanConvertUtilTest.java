/*
 * Checks MapAndBeanConvertUtil in both directions. mapToObject and listToObjectArray fill beans
 * and typed arrays from maps, and turn nested lists of maps into bean arrays. The test expects
 * text values to convert to the property types. describeBean and describeBeanArray turn them back
 * into maps and lists, and leave out null properties and class.
 */
package com.vellelia.dee.webservies;

import static com.vellelia.RowHelpersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapAndBeanConvertUtilTest {
	static Map<String, Object> poMap() {
		// The text values must be converted: "7" to int 7, and "2024-01-02" to a java.sql.Date for
		// taxdate.
		return row("sn", "PO-1", "po_inf_id", "7", "barcodelist", Arrays.asList(row("barcode", "b1"), row("barcode", "b2")),
				"polist", Arrays.asList(row("code", "L1", "taxdate", "2024-01-02"), row("code", "L2", "qty", "3")));
	}

	@Test
	public void buildsBeansWithNestedArraysFromMaps() throws Exception {
		PO po = (PO) MapAndBeanConvertUtil.mapToObject(PO.class.getName(), poMap());
		assertEquals("PO-1", po.getSn());
		assertEquals(7, po.getPo_inf_id());
		// The barcode getter is called by its name as it stands, getbarcode.
		assertEquals("b2", po.getBarcodelist()[1].getbarcode());
		assertEquals(Date.valueOf("2024-01-02"), po.getPolist()[0].getTaxdate());
		assertEquals("3", po.getPolist()[1].getQty());

		PRList[] lines = MapAndBeanConvertUtil.listToObjectArray(PRList.class.getName(),
				Arrays.asList(row("code", "P1"), row("code", "P2", "id", "4")));
		assertEquals("P1", lines[0].getCode());
		// The Integer 4 under id ends up in the int property.
		assertEquals(4, lines[1].getId());
	}

	@Test(expected = NullPointerException.class)
	public void missingArrayListFails() throws Exception {
		// The PR map lacks prlist entirely, which is expected to throw, while an empty list is
		// accepted.
		MapAndBeanConvertUtil.mapToObject(PR.class.getName(), row("sn", "PR-1", "barcodelist", new ArrayList()));
	}

	@Test
	public void describesBeansWithNestedArraysAsMaps() throws Exception {
		// Feeds mapToObject's result back in, so the described map should mirror poMap apart from
		// conversions.
		Map<String, Object> po = MapAndBeanConvertUtil.describeBean(MapAndBeanConvertUtil.mapToObject(PO.class.getName(), poMap()));
		assertEquals("PO-1", po.get("sn"));
		assertEquals(7, po.get("po_inf_id"));
		assertFalse(po.containsKey("description"));
		assertFalse(po.containsKey("class"));
		assertEquals(Arrays.asList(row("barcode", "b1"), row("barcode", "b2")), po.get("barcodelist"));
		List<Map<String, Object>> lines = (List<Map<String, Object>>) po.get("polist");
		// qty is null on this line and left out, while the primitive id is never null and appears
		// as 0.
		assertEquals(row("code", "L1", "id", 0, "taxdate", Date.valueOf("2024-01-02")), lines.get(0));
		assertEquals(row("code", "L2", "id", 0, "qty", "3"), lines.get(1));

		PRList one = new PRList();
		one.setNote("n");
		// One map for each element, in order; an empty bean still yields its id of 0.
		assertEquals(Arrays.asList(row("id", 0, "note", "n"), row("id", 0)),
				MapAndBeanConvertUtil.describeBeanArray(new Object[] { one, new PRList() }));
	}
}
