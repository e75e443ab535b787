package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

/**
 * Stand-in for the native engine's frame detail: a frame as ARGB pixels.
 */
public class FrameDetail {
	private final int width;
	private final int height;
	private int[] argbData;

	public FrameDetail(int width, int height, int[] argbData) {
		this.width = width;
		this.height = height;
		this.argbData = argbData;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getArgbData() {
		return argbData;
	}

	public void release() {
		argbData = null;
	}
}
