/*
 * Holds one repayment record (paid and due principal, late fee, pay dates, overdue type, contract
 * number, status and product type) as eleven string fields with plain getters and setters. Unlike
 * Contract and LoginDataBean it does not override toString, so printing it shows only the default
 * class name and hash.
 */
package com.dordano.repayment.bean;

import java.io.Serializable;

/**
 * 还款记录
 * 
 *
 */
public class PayRecord implements Serializable {
	/**
	 * Amounts are held as text and never summed here; any arithmetic needs parsing first, which
	 * fails on empty or non-numeric values.
	 */
	private String actualpayprincipalamt;//	实还本金：	已还本金	
	private String latefee;//	违约金	
	private String nextpaydate;//：	下次还款日
	private String nextpayprincipalamt;//	下期应还本金：	下期应还本金	
	private String overduetype;//	逾期类型：	类型编码
	private String paydate;//	还款日：	当期还款日
	private String payprincipalamt;//	应还本金：用户当期应还本金	
	private String plusdate;//：	最后还款日
	private String putoutno;//：	合约号	
	private String status;//状态：	当期的状态
	/**
	 * This field is a String here but an int in MyContractsInfo.ContractBean. Values moved
	 * between the two need converting, and a non-numeric string will not fit the int.
	 */
	private String subproducttype;
	/**
	 * Accessors return exactly what was stored, and null for a field never set.
	 */
	public String getActualpayprincipalamt() {
		return actualpayprincipalamt;
	}
	public String getLatefee() {
		return latefee;
	}
	public String getNextpaydate() {
		return nextpaydate;
	}
	public String getNextpayprincipalamt() {
		return nextpayprincipalamt;
	}
	public String getOverduetype() {
		return overduetype;
	}
	public String getPaydate() {
		return paydate;
	}
	public String getPayprincipalamt() {
		return payprincipalamt;
	}
	public String getPlusdate() {
		return plusdate;
	}
	public String getPutoutno() {
		return putoutno;
	}
	public String getStatus() {
		return status;
	}
	public String getSubproducttype() {
		return subproducttype;
	}
	/**
	 * Setters accept any string, including null or empty, and check nothing.
	 */
	public void setActualpayprincipalamt(String actualpayprincipalamt) {
		this.actualpayprincipalamt = actualpayprincipalamt;
	}
	public void setLatefee(String latefee) {
		this.latefee = latefee;
	}
	public void setNextpaydate(String nextpaydate) {
		this.nextpaydate = nextpaydate;
	}
	public void setNextpayprincipalamt(String nextpayprincipalamt) {
		this.nextpayprincipalamt = nextpayprincipalamt;
	}
	public void setOverduetype(String overduetype) {
		this.overduetype = overduetype;
	}
	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}
	public void setPayprincipalamt(String payprincipalamt) {
		this.payprincipalamt = payprincipalamt;
	}
	public void setPlusdate(String plusdate) {
		this.plusdate = plusdate;
	}
	public void setPutoutno(String putoutno) {
		this.putoutno = putoutno;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSubproducttype(String subproducttype) {
		this.subproducttype = subproducttype;
	}

	
	

}
