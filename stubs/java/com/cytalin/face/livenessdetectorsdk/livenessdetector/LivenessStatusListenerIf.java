/*
 * Callbacks for action changes, per-frame results and the session's outcome.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;

/**
 * Stand-in for the liveness SDK's listener interface.
 */
public interface LivenessStatusListenerIf {
	void onActionChanged(int lastActionId, int lastActionFrameNo, int thisActionId, int thisActionFrameNo);

	void onFrameDetected(int errorType, int currentActionId, int frameId, int param);

	void onLivenessFail(int errorType, LivenessDetectionFrames frames);

	void onLivenessSuccess(LivenessDetectionFrames livenessDetectionFrames);
}
