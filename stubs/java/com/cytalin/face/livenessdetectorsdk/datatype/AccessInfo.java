package com.cytalin.face.livenessdetectorsdk.datatype;

/**
 * Stand-in for the liveness SDK's access info: a plain holder of the app's id.
 */
public class AccessInfo {
	public final String appId;

	public AccessInfo(String appId) {
		this.appId = appId;
	}
}
