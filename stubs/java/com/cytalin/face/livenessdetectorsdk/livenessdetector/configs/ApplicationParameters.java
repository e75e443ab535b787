package com.cytalin.face.livenessdetectorsdk.livenessdetector.configs;

/**
 * Stand-in for the liveness SDK's application parameters.
 */
public class ApplicationParameters {
	public static final boolean SAVE_IMAGE = false;
}
