/*
 * Bean passed to CreatePoTask, which stores it under the key "CreatePo" in the map sent to a vm
 * endpoint. Every field has a getter and setter of the same type, so describeBean includes all of
 * them. mapToObject can rebuild the bean from a map, turning the barcodelist and polist lists into
 * arrays of BarCodeList and POList.
 */
package com.vellelia.dee.webservies;

public class PO {
	private String taskid;

	/**
	 * Unlike the other scalar fields this one is an int, so it is 0 until set. When populating
	 * from a map, BeanUtils must convert the map value to int.
	 */
	private int po_inf_id;

	private String sn;

	private String applier;

	private String applierhrid;

	private String applierdept;

	private String fillername;

	private String currency;

	/**
	 * Stored as a String, so nothing here parses or validates the amount.
	 */
	private String totalamount;

	private String ouid;

	private String ouname;

	private String supplier;

	private String supplieradd;

	private String description;

	private String purchaseflag;

	private String cellinterflag;

	/**
	 * Nested bean arrays. When describeBean runs, each non-null array becomes a list of maps under
	 * "barcodelist" or "polist". mapToObject expects lists of maps under those same keys.
	 */
	private BarCodeList[] barcodelist;

	private POList[] polist;

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	
	/**
	 * describeBean derives the key "po_inf_id" from this getter, which matches the field name that
	 * mapToObject and BeanUtils use.
	 */
	public int getPo_inf_id() {
		return po_inf_id;
	}

	public void setPo_inf_id(int po_inf_id) {
		this.po_inf_id = po_inf_id;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getApplier() {
		return applier;
	}

	public void setApplier(String applier) {
		this.applier = applier;
	}

	public String getApplierhrid() {
		return applierhrid;
	}

	public void setApplierhrid(String applierhrid) {
		this.applierhrid = applierhrid;
	}

	public String getApplierdept() {
		return applierdept;
	}

	public void setApplierdept(String applierdept) {
		this.applierdept = applierdept;
	}

	public String getFillername() {
		return fillername;
	}

	public void setFillername(String fillername) {
		this.fillername = fillername;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTotalamount() {
		return totalamount;
	}

	public void setTotalamount(String totalamount) {
		this.totalamount = totalamount;
	}

	public String getOuid() {
		return ouid;
	}

	public void setOuid(String ouid) {
		this.ouid = ouid;
	}

	public String getOuname() {
		return ouname;
	}

	public void setOuname(String ouname) {
		this.ouname = ouname;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getSupplieradd() {
		return supplieradd;
	}

	public void setSupplieradd(String supplieradd) {
		this.supplieradd = supplieradd;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPurchaseflag() {
		return purchaseflag;
	}

	public void setPurchaseflag(String purchaseflag) {
		this.purchaseflag = purchaseflag;
	}

	public String getCellinterflag() {
		return cellinterflag;
	}
	
	public void setCellinterflag(String cellinterflag) {
		this.cellinterflag = cellinterflag;
	}
	
	public BarCodeList[] getBarcodelist() {
		return barcodelist;
	}

	public void setBarcodelist(BarCodeList[] barcodelist) {
		this.barcodelist = barcodelist;
	}

	public POList[] getPolist() {
		return polist;
	}

	public void setPolist(POList[] polist) {
		this.polist = polist;
	}
}
