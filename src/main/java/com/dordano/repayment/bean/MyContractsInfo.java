/*
 * Models a contracts-list response as message and code strings plus a list of contract entries,
 * each with public fields and no behaviour.
 */
package com.dordano.repayment.bean;

import java.util.ArrayList;

/**
 * 用户合同解析实体
 * 
 *
 */
public class MyContractsInfo {
	public String message;
	public String code;
	public ArrayList<ContractBean> data;

	/**
	 * sum and subproducttype are ints, so a parser can fill them only from numeric values; the
	 * amount and status fields stay strings.
	 */
	public static class ContractBean {
		/**
		 *合同订单量 
		 */
		public int sum;
		
		/**
		 *逾期合同金额 
		 */
		public String totalsum1;
		
		/**
		 * 合同总金额
		 */
		public String businesssum;
		
		/**
		 *背书平台 
		 */
		public String brandtrype;
		
		/**
		 *合同状态 
		 */
		public String contractstatus;
		
		/**
		 * 产品编号
		 */
		public int subproducttype;
		
		/**
		 *状态 
		 */
		public String status;
		public String serialno;
	}

	 
}
