/*
 * Holds the SMS reply: the outer code is the status, and the nested data code is a separate value.
 */
package com.dordano.repayment.bean;

/**
 * 短信验证码返回结果
 */
public class SmsInfo {
	private String code;
	private Data data;

	public String getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private String code;

		public String getCode() {
			return code;
		}
	}
}
