/*
 * Holds the credit reply: a status code, and data carrying num as a string.
 */
package com.dordano.repayment.bean;

/**
 * 我的信用返回结果
 */
public class CreditsResult {
	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private String num;

		public String getNum() {
			return num;
		}
	}
}
