package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import android.os.Handler;
import android.os.SystemClock;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.worker.LivenessDetectorWorker;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManagerSync;

import java.util.UUID;

/**
 * Stand-in for the SDK's liveness detector: it queues preview frames for LivenessDetectorWorker,
 * which runs them through SessionManagerSync (itself a stand-in, no face analysis).
 */
public class LivenessDetector {
	private static final int FRAME_BUFFER_SIZE = 10;
	private Handler handler;
	private LivenessStatusListenerIf livenessResultListener;
	private FrameBuffer frameBuffer;
	private SessionManagerSync sessionManagerSync;
	private LivenessDetectorWorker worker;
	private int nextFrameId = 0;

	/**
	 * Starts a session with a random id. The listener's callbacks are posted on handler.
	 */
	public void init(Handler handler, LivenessStatusListenerIf listener, ImageProcessParameter parameter,
			LivenessDetectorConfig config) {
		this.handler = handler;
		livenessResultListener = listener;
		frameBuffer = new FrameBuffer(FRAME_BUFFER_SIZE);
		sessionManagerSync = new SessionManagerSync(config);
		FrameData.sImageConfigForVerify = parameter;
		worker = new LivenessDetectorWorker(this, UUID.randomUUID().toString());
		worker.start();
	}

	/**
	 * Queues an NV21 frame, stamped with SystemClock.elapsedRealtime(). Returns false when the
	 * buffer is full and the frame is dropped.
	 */
	public boolean doDetection(byte[] data, int width, int height) {
		sessionManagerSync.setImageSize(width, height);
		return frameBuffer.putFrame(new FrameData(data, nextFrameId++, SystemClock.elapsedRealtime()));
	}

	public void uninit() {
		worker.interrupt();
	}

	public Handler getHandler() {
		return handler;
	}

	public LivenessStatusListenerIf getLivenessResultListener() {
		return livenessResultListener;
	}

	public FrameBuffer getFrameBuffer() {
		return frameBuffer;
	}

	public SessionManagerSync getSessionManagerSync() {
		return sessionManagerSync;
	}
}
