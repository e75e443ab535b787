package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the liveness SDK's result frames: the packed data from SessionManagerSync.packData.
 */
public class LivenessDetectionFrames {
	/** The full package as UTF-8 bytes. */
	public final byte[] verificationPackageFull;

	public LivenessDetectionFrames(String eventId, String verificationPackageFull) {
		this.verificationPackageFull = verificationPackageFull.getBytes(StandardCharsets.UTF_8);
	}
}
