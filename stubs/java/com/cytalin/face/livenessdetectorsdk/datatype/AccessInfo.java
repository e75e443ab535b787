package com.cytalin.face.livenessdetectorsdk.datatype;

/**
 * Stand-in for the liveness SDK's access info. It keeps nothing: the stand-in engine checks no
 * access.
 */
public class AccessInfo {

	public AccessInfo(String appId) {
	}
}
