package com.cytalin.face.prestartdetectorsdk.prestartdetector;

/**
 * Stand-in for the prestart SDK's listener interface.
 */
public interface PrestartStatusListenerIf {
	void onPrestartSuccess(byte[] imageData);

	void onStatusDetected(int statusCode);
}
