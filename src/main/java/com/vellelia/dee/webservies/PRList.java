/*
 * Bean for one element of PR's prlist array. mapToObject builds each element from a map through
 * listToObjectArray, using this class's name as the component type. Each field has a getter and
 * setter of the same type, so describeBean emits one map entry per field under the field's own
 * name, including odd spellings such as "resourse" and "accoountdesc". Every value is a String
 * except id, which is an int, and taxdate, which is a java.sql.Date. Converting from maps
 * therefore relies on BeanUtils producing those two types.
 */
package com.vellelia.dee.webservies;

import java.sql.Date;

public class PRList {
	/**
	 * As an int, id is 0 until set. A map value for it has to be convertible to int.
	 */
	private int id;

	private String code;

	private String description;

	private String category;

	private String supplier;

	private String io;

	private String add1;

	/**
	 * The property name keeps this spelling in map keys: "resourse" for both describeBean and
	 * BeanUtils.
	 */
	private String resourse;

	private String costcenter;

	private String costcenterdesc;

	/**
	 * This pair and costcenter/costcenterdesc are separate String properties, and nothing here
	 * keeps them in step.
	 */
	private String costcentern;

	private String costcenterdescn;

	private String budgetnumber;

	private String budgetdesc;

	private String account;

	/**
	 * The map key is "accoountdesc", spelled as the field and accessors are, so callers must use
	 * that exact key.
	 */
	private String accoountdesc;

	private String project;

	private String unit;

	private String currency;

	/**
	 * describeBean puts the Date object itself into the map. Because it is not an array, it is
	 * left unconverted.
	 */
	private Date taxdate;

	private String taxtype;

	/**
	 * The quantity is a String, so no numeric parsing happens in this class.
	 */
	private String qty;

	/**
	 * Each price comes with a matching total in three parallel pairs: pricey/totalpricey,
	 * priceb/totalpriceb and priceu/totalpriceu. All are Strings, and nothing here computes a
	 * total from qty and price or checks one against them.
	 */
	private String pricey;

	private String totalpricey;

	private String priceb;

	private String totalpriceb;

	private String priceu;

	private String totalpriceu;
	
	/**
	 * A free-text String that is copied into and out of maps like the other fields.
	 */
	private String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getIo() {
		return io;
	}

	public void setIo(String io) {
		this.io = io;
	}

	public String getAdd1() {
		return add1;
	}

	public void setAdd1(String add1) {
		this.add1 = add1;
	}


	public String getResourse() {
		return resourse;
	}

	public void setResourse(String resourse) {
		this.resourse = resourse;
	}

	public String getCostcenter() {
		return costcenter;
	}

	public void setCostcenter(String costcenter) {
		this.costcenter = costcenter;
	}

	public String getCostcenterdesc() {
		return costcenterdesc;
	}

	public void setCostcenterdesc(String costcenterdesc) {
		this.costcenterdesc = costcenterdesc;
	}

	public String getCostcentern() {
		return costcentern;
	}

	public void setCostcentern(String costcentern) {
		this.costcentern = costcentern;
	}


	public String getCostcenterdescn() {
		return costcenterdescn;
	}

	public void setCostcenterdescn(String costcenterdescn) {
		this.costcenterdescn = costcenterdescn;
	}

	public String getBudgetnumber() {
		return budgetnumber;
	}

	public void setBudgetnumber(String budgetnumber) {
		this.budgetnumber = budgetnumber;
	}

	public String getBudgetdesc() {
		return budgetdesc;
	}

	public void setBudgetdesc(String budgetdesc) {
		this.budgetdesc = budgetdesc;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccoountdesc() {
		return accoountdesc;
	}

	public void setAccoountdesc(String accoountdesc) {
		this.accoountdesc = accoountdesc;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Date getTaxdate() {
		return taxdate;
	}

	public void setTaxdate(Date taxdate) {
		this.taxdate = taxdate;
	}

	public String getTaxtype() {
		return taxtype;
	}

	public void setTaxtype(String taxtype) {
		this.taxtype = taxtype;
	}
	
	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getPricey() {
		return pricey;
	}

	public void setPricey(String pricey) {
		this.pricey = pricey;
	}

	public String getTotalpricey() {
		return totalpricey;
	}

	public void setTotalpricey(String totalpricey) {
		this.totalpricey = totalpricey;
	}

	public String getPriceb() {
		return priceb;
	}

	public void setPriceb(String priceb) {
		this.priceb = priceb;
	}

	public String getTotalpriceb() {
		return totalpriceb;
	}

	public void setTotalpriceb(String totalpriceb) {
		this.totalpriceb = totalpriceb;
	}

	public String getPriceu() {
		return priceu;
	}

	public void setPriceu(String priceu) {
		this.priceu = priceu;
	}

	public String getTotalpriceu() {
		return totalpriceu;
	}

	public void setTotalpriceu(String totalpriceu) {
		this.totalpriceu = totalpriceu;
	}
	
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
