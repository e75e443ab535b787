package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Stand-in for the liveness SDK's frame buffer: a bounded blocking queue.
 */
public class FrameBuffer {
	private final ArrayBlockingQueue<FrameData> frames;

	public FrameBuffer(int capacity) {
		frames = new ArrayBlockingQueue<FrameData>(capacity);
	}

	/**
	 * Returns false, and drops the frame, when the buffer is full.
	 */
	public boolean putFrame(FrameData frame) {
		return frames.offer(frame);
	}

	/**
	 * Blocks until a frame comes.
	 */
	public FrameData takeFrame() throws InterruptedException {
		return frames.take();
	}

	public void reset() {
		frames.clear();
	}
}
