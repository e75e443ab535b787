/*
 * Holds a status code and a LoginDataBean payload, exposed through getters only.
 */
package com.dordano.repayment.bean;

/**
 * 还款计划返回结果
 */
public class LoginResultBean {
	private String code;
	private LoginDataBean data;

	public String getCode() {
		return code;
	}

	public LoginDataBean getData() {
		return data;
	}
}
