/*
 * Holds a single barcode string as a bean property, with accessors spelled getbarcode and
 * setbarcode.
 */
package com.vellelia.dee.webservies;

public class BarCodeList {
	private String barcode;

	public String getbarcode() {
		return barcode;
	}

	public void setbarcode(String barcode) {
		this.barcode = barcode;
	}
}
