/*
 * Bean passed to CreatePrTask, which stores it under the key "CreatePr" in the map sent to a vm
 * endpoint. Every field has a same-typed getter and setter, so describeBean includes all of them.
 * mapToObject rebuilds barcodelist and prlist from lists of maps into BarCodeList and PRList
 * arrays.
 */
package com.vellelia.dee.webservies;

public class PR {
	private String taskid;

	/**
	 * This is an int, so it is 0 until set, and BeanUtils converts the map value to int when
	 * populating.
	 */
	private int pr_inf_id;

	private String ouid;

	private String ouname;

	private String sn;

	private String description;

	private String fillername;

	private String applier;

	private String applierhrid;

	/**
	 * Kept as a plain String, so no date parsing or format check happens here.
	 */
	private String applydate;

	private String applierdept;

	private String remark;

	/**
	 * Nested bean arrays. Under MapAndBeanConvertUtil they become lists of maps keyed
	 * "barcodelist" and "prlist", and they are rebuilt from those same keys.
	 */
	private BarCodeList[] barcodelist;

	private PRList[] prlist;

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	
	/**
	 * describeBean turns this getter into the key "pr_inf_id", which matches the field name.
	 */
	public int getPr_inf_id() {
		return pr_inf_id;
	}

	public void setPr_inf_id(int pr_inf_id) {
		this.pr_inf_id = pr_inf_id;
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

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFillername() {
		return fillername;
	}

	public void setFillername(String fillername) {
		this.fillername = fillername;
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

	public String getApplydate() {
		return applydate;
	}

	public void setApplydate(String applydate) {
		this.applydate = applydate;
	}

	public String getApplierdept() {
		return applierdept;
	}

	public void setApplierdept(String applierdept) {
		this.applierdept = applierdept;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BarCodeList[] getBarcodelist() {
		return barcodelist;
	}

	public void setBarcodelist(BarCodeList[] barcodelist) {
		this.barcodelist = barcodelist;
	}

	public PRList[] getPrlist() {
		return prlist;
	}

	public void setPrlist(PRList[] prlist) {
		this.prlist = prlist;
	}
}
