/*
 * Holds one contract record as nine plain string fields: number, overdue days, current amount,
 * repayment day, bank, account, product type, penalty and remark. Each field is read and written
 * through a getter and a setter that do no checks or conversion.
 */
package com.dordano.repayment.bean;

import java.io.Serializable;

/**
 * 合约
 * 
 *
 */
public class Contract implements Serializable{
	/**
	 * Kept as text like every field here, so any parsing to a number is left to the caller.
	 */
	private String now_money;
	/**
	 * 开户行
	 */
	private String openbank;
	/**
	 * 编号
	 */
	private String putoutno;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 还款日 
	 */
	private String repay_day;
	/**
	 * 账号
	 */
	private String replaceaccount;
	/**
	 * Product type is a String here, as in PayRecord, but an int in MyContractsInfo.ContractBean.
	 */
	private String subproducttype;
	/**
	 * 逾期天数 
	 */
	private String yq_day;
	/**
	 * 逾期违约金
	 */
	private String zlj;
	public String getNow_money() {
		return now_money;
	}
	public String getOpenbank() {
		return openbank;
	}
	public String getPutoutno() {
		return putoutno;
	}
	public String getRemark() {
		return remark;
	}
	public String getRepay_day() {
		return repay_day;
	}
	public String getReplaceaccount() {
		return replaceaccount;
	}
	public String getSubproducttype() {
		return subproducttype;
	}
	public String getYq_day() {
		return yq_day;
	}
	public String getZlj() {
		return zlj;
	}
	public void setNow_money(String now_money) {
		this.now_money = now_money;
	}
	public void setOpenbank(String openbank) {
		this.openbank = openbank;
	}
	public void setPutoutno(String putoutno) {
		this.putoutno = putoutno;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRepay_day(String repay_day) {
		this.repay_day = repay_day;
	}
	public void setReplaceaccount(String replaceaccount) {
		this.replaceaccount = replaceaccount;
	}
	public void setSubproducttype(String subproducttype) {
		this.subproducttype = subproducttype;
	}
	public void setYq_day(String yq_day) {
		this.yq_day = yq_day;
	}
	public void setZlj(String zlj) {
		this.zlj = zlj;
	}
	@Override
	public String toString() {
		// Prints only five of the nine fields, so logs of this object do not show openbank,
		// replaceaccount, subproducttype or zlj.
		return "Contract [putoutno=" + putoutno + ", yq_day=" + yq_day + ", now_money=" + now_money + ", repay_day="
				+ repay_day + ", remark=" + remark + "]";
	}
	
	

}
