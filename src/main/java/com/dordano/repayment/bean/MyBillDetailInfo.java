/*
 * Models a bill-detail response as msg and code strings plus a list of per-instalment entries.
 * Each entry keeps its amounts, dates, status, repayment way and account as public String fields,
 * with no accessors or logic.
 */
package com.dordano.repayment.bean;

import java.util.ArrayList;

/**
 * 用户账单详情
 * 
 *
 */
public class MyBillDetailInfo {
	/**
	 * For a name-matching parser to fill this field, the key must be msg, whereas the sibling
	 * beans use message.
	 */
	public String msg;
	public String code;
	public ArrayList<BillDetail> data;
	/**
	 *每期还款详情 
	 *
	 */
	public static class BillDetail{
		 
		/**
		 *分期序列号 
		 */
		public String seqid;
		public String status;
		/**
		 *总费用 
		 */
		public String totalamt;
		
		/**
		 *还款方式 
		 */
		public String repayway;
		
		/**
		 *用户实际支付的费用 
		 */
		public String actualtotalamt;
		
		/**
		 *还款日期 
		 */
		public String paydate;
		
		/**
		 *还款账号 
		 */
		public String replaceaccount;
		
		/**
		 *逾期费用 
		 */
		public String overdueamt;
	}

	 
	

}
