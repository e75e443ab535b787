/*
 * Holds the cash-amount reply: a status code, and data whose creditlimit carries the limit as a
 * string.
 */
package com.dordano.repayment.bean;

/**
 * 可放款金额返回结果
 */
public class CashAmountResult {
	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private String creditlimit;

		public String getCreditlimit() {
			return creditlimit;
		}
	}
}
