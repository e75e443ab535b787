/*
 * Carries one customer's loan data as seventeen string fields. It can be filled through the
 * no-argument constructor plus setters, or through the all-field constructor in one step.
 * HomeFragment reads pay_status, od, overduetype and customername from it to decide what its
 * screen shows, and it passes the whole object on to the notice view. No field is validated, so a
 * value that is empty, null or badly formatted surfaces only where a caller parses it.
 */
package com.dordano.repayment.bean;

import java.io.Serializable;

/**
 * Login result data bean.
 * 
 *
 */
public class LoginDataBean implements Serializable {
	/**
	 * Pinned version id for Java serialization; without it the runtime would compute one from the
	 * class shape, and that value changes whenever members change.
	 */
	private static final long serialVersionUID = 1075520838142029884L;
	/**
	 * Every value is kept as the string that was received, and dates and amounts are not parsed
	 * here; HomeFragment, for example, runs od through Integer.parseInt itself.
	 */
	private String accountno;
	private String actualpayprincipalamt;
	private String customerid;
	private String customername;
	private String dis;
	private String latefee;
	private String nextpaydate;
	private String nextpayprincipalamt;
	/**
	 * 逾期天数
	 */
	private String od;
	/**
	 * 逾期类型
	 */
	private String overduetype;
	private String oversum;
	/**
	 * 代扣状态
	 */
	private String pay_status;
	/**
	 * 还款日
	 */
	private String paydate;
	/**
	 * 本期应还本金
	 */
	private String payprincipalamt;
	/**
	 * 还款日
	 */
	private String plusdate;
	/**
	 * 借款编号
	 */
	private String putoutno;
	private String replaceaccount;
	
	
	
	/**
	 * The no-argument form lets Gson create the object and then fill its fields directly by name.
	 */
	public LoginDataBean() {
		super();
	}
	/**
	 * All seventeen parameters are Strings in field order, so two swapped arguments still compile
	 * and quietly land in the wrong fields; keep exactly this order.
	 */
	public LoginDataBean(String accountno, String actualpayprincipalamt, String customerid, String customername,
			String dis, String latefee, String nextpaydate, String nextpayprincipalamt, String od, String overduetype,
			String oversum, String pay_status, String paydate, String payprincipalamt, String plusdate, String putoutno,
			String replaceaccount) {
		super();
		this.accountno = accountno;
		this.actualpayprincipalamt = actualpayprincipalamt;
		this.customerid = customerid;
		this.customername = customername;
		this.dis = dis;
		this.latefee = latefee;
		this.nextpaydate = nextpaydate;
		this.nextpayprincipalamt = nextpayprincipalamt;
		this.od = od;
		this.overduetype = overduetype;
		this.oversum = oversum;
		this.pay_status = pay_status;
		this.paydate = paydate;
		this.payprincipalamt = payprincipalamt;
		this.plusdate = plusdate;
		this.putoutno = putoutno;
		this.replaceaccount = replaceaccount;
	}
	/**
	 * Static accessor for the serialization id; it plays no part in serialization itself.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Plain accessors with no defaults, so a field that was never set returns null.
	 */
	public String getAccountno() {
		return accountno;
	}
	public String getActualpayprincipalamt() {
		return actualpayprincipalamt;
	}
	public String getCustomerid() {
		return customerid;
	}
	public String getCustomername() {
		return customername;
	}
	public String getDis() {
		return dis;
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
	public String getOd() {
		return od;
	}
	public String getOverduetype() {
		return overduetype;
	}
	public String getOversum() {
		return oversum;
	}
	public String getPay_status() {
		return pay_status;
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
	public String getReplaceaccount() {
		return replaceaccount;
	}
	/**
	 * Setters store the value exactly as given, including null or empty strings, with no trimming.
	 */
	public void setAccountno(String accountno) {
		this.accountno = accountno;
	}
	public void setActualpayprincipalamt(String actualpayprincipalamt) {
		this.actualpayprincipalamt = actualpayprincipalamt;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setCustomername(String customername) {
		this.customername = customername;
	}
	public void setDis(String dis) {
		this.dis = dis;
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
	public void setOd(String od) {
		this.od = od;
	}
	public void setOverduetype(String overduetype) {
		this.overduetype = overduetype;
	}
	public void setOversum(String oversum) {
		this.oversum = oversum;
	}
	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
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
	public void setReplaceaccount(String replaceaccount) {
		this.replaceaccount = replaceaccount;
	}
	@Override
	public String toString() {
		// Includes all seventeen fields, among them the customer name and account number, so
		// anything that logs this string writes those values out.
		return "LoginDataBean [accountno=" + accountno + ", actualpayprincipalamt=" + actualpayprincipalamt
				+ ", customerid=" + customerid + ", customername=" + customername + ", dis=" + dis + ", latefee="
				+ latefee + ", nextpaydate=" + nextpaydate + ", nextpayprincipalamt=" + nextpayprincipalamt + ", od="
				+ od + ", overduetype=" + overduetype + ", oversum=" + oversum + ", pay_status=" + pay_status
				+ ", paydate=" + paydate + ", payprincipalamt=" + payprincipalamt + ", plusdate=" + plusdate
				+ ", putoutno=" + putoutno + ", replaceaccount=" + replaceaccount + "]";
	}


	
}
