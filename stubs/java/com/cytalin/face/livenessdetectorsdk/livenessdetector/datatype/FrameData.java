package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK's frame data: one NV21 preview frame, and the image config that
 * LivenessDetector.init sets.
 */
public class FrameData {
	public static ImageProcessParameter sImageConfigForVerify;

	public final byte[] data;
	public final int frameId;
	public final long capturedTime;

	public FrameData(byte[] data, int frameId, long capturedTime) {
		this.data = data;
		this.frameId = frameId;
		this.capturedTime = capturedTime;
	}
}
