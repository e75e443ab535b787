/*
 * Holds the bind reply: a status code, and data carrying the customerid string.
 */
package com.dordano.repayment.bean;

/**
 * 绑定返回结果
 */
public class LoginBindInfo {
	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private String customerid;

		public String getCustomerid() {
			return customerid;
		}
	}
}
