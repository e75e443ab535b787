package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK's action types. Ids start at 1: LivenessDetectorWorker takes 0 for
 * "no action yet".
 */
public class FacialActionType {
	public static final int BLINK = 1;
	public static final int MOUTH = 2;
	public static final int YAW = 3;

	/**
	 * The voice prompt's name, which is also the name of its sound in res/raw. Null for an unknown
	 * id.
	 */
	public static String getStringResourceName(int actionId) {
		switch (actionId) {
		case BLINK:
			return "liveness_blink";
		case MOUTH:
			return "liveness_mouth";
		case YAW:
			return "liveness_yaw";
		default:
			return null;
		}
	}
}
