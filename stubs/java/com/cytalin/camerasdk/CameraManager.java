package com.cytalin.camerasdk;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plain stand-in for the camera SDK's camera manager, with no face analysis: a wrapper over
 * android.hardware.Camera that opens the front camera and hands on its NV21 preview frames.
 */
public class CameraManager {
	private Camera camera;

	public interface CameraPreviewDataCallback {
		void onPreviewFrame(byte[] data, CameraProxy cameraProxy, int rotateDegree);
	}

	public static class CameraProxy {
		private final Camera camera;

		CameraProxy(Camera camera) {
			this.camera = camera;
		}

		public Camera.Parameters getParameters() {
			return camera.getParameters();
		}
	}

	/**
	 * Opens the first front camera, hands each preview frame with the camera's orientation to
	 * callback, and starts the preview on holder. Throws a RuntimeException when there is no front
	 * camera.
	 */
	public void openFrontCamera(SurfaceHolder holder, final CameraPreviewDataCallback callback)
			throws IOException {
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraId = -1;
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		if (cameraId == -1) {
			throw new RuntimeException("No front camera");
		}
		final int rotateDegree = info.orientation;
		camera = Camera.open(cameraId);
		final CameraProxy cameraProxy = new CameraProxy(camera);
		camera.setPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				callback.onPreviewFrame(data, cameraProxy, rotateDegree);
			}
		});
		camera.setPreviewDisplay(holder);
		camera.startPreview();
	}

	/**
	 * The opened camera, or null before openFrontCamera and after stop.
	 */
	public Camera getCamera() {
		return camera;
	}

	/**
	 * Stops the preview and releases the camera. Does nothing when no camera is open.
	 */
	public void stop() {
		if (camera == null) {
			return;
		}
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
	}
}
