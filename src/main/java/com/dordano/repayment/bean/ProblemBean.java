/*
 * Holds a problem entry's id, name and content as strings, with plain accessors and a fixed
 * serialization id so the object can be serialized.
 */
package com.dordano.repayment.bean;

import java.io.Serializable;

public class ProblemBean implements Serializable{
 
	/**
	 * Pinned so the serialized form stays readable across builds as long as the fields match.
	 */
	private static final long serialVersionUID = -8893729490155988917L;
	private String problemId;
	private String problemName;
	private String problemContent;
	
	/**
	 * Static accessor for the id; serialization does not use it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getProblemContent() {
		return problemContent;
	}
	public String getProblemId() {
		return problemId;
	}
	public String getProblemName() {
		return problemName;
	}
	public void setProblemId(String problemId) {
		this.problemId = problemId;
	}
	public void setProblemName(String problemName) {
		this.problemName = problemName;
	}
	public void setProblemContent(String problemContent) {
		this.problemContent = problemContent;
	}
 
}
