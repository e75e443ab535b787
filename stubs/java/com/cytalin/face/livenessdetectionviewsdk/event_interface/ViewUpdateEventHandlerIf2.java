/*
 * Callbacks for start-up, action changes, frame results, liveness outcome and prestart events.
 */
package com.cytalin.face.livenessdetectionviewsdk.event_interface;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

/**
 * Stand-in for the view SDK's event interface, which VerificationWithPrestartController calls.
 */
public interface ViewUpdateEventHandlerIf2 {
	void onInitializeFail(Throwable t);

	void onInitializeSucc();

	void onActionChanged(int lastActionId, int lastActionFrameNo, int thisActionId, int thisActionFrameNo);

	void onFrameDetected(int errorType, int currentActionId, int frameId, int param);

	void onLivenessFail(int errorType, LivenessDetectionFrames frames);

	void onLivenessSuccess(LivenessDetectionFrames frames);

	void onPrestartSuccess(byte[] imageData);

	void onStatusDetected(int statusCode);
}
