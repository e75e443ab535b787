/*
 * Runs a face check in two stages, a prestart check and then liveness detection, by routing camera
 * preview frames to one of two detectors according to `currentStep`. One constructor builds both
 * detectors on a background thread and reports the outcome through the handler; the other accepts
 * ready-made detectors. Each preview frame first fixes the preview rotation once and writes it
 * into both detectors' shared static image configs. The first nine frames are then dropped, and
 * later frames go to whichever detector matches the current step. Detector callbacks are passed to
 * the view handler, and a prestart success advances the step.
 */
package com.cytalin.face.livenessdetectionviewsdk.verification_controller;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.face.livenessdetectionviewsdk.event_interface.ViewUpdateEventHandlerIf2;
import com.cytalin.face.livenessdetectorsdk.datatype.AccessInfo;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessStatusListenerIf;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.LogUtil;
import com.cytalin.face.prestartdetectorsdk.prestartdetector.PrestartDetector;
import com.cytalin.face.prestartdetectorsdk.prestartdetector.PrestartStatusListenerIf;

import junit.framework.Assert;

public class VerificationWithPrestartController
		implements CameraManager.CameraPreviewDataCallback, LivenessStatusListenerIf, PrestartStatusListenerIf {
	static final String TAG = VerificationWithPrestartController.class.getSimpleName();
	/**
	 * These step values are ordered: `nextVerificationStep` only moves forward through them, and
	 * `onPreviewFrame` dispatches each frame on the current one.
	 */
	public static final int STEP_READY = 0;
	public static final int STEP_PRESTART = 1;
	public static final int STEP_LIVENESS = 2;
	public static final int STEP_FINISH = 3;
	private AccessInfo accessInfo;
	PrestartDetector prestartDetector;
	private LivenessDetector livenessDetector;

	Activity activity;
	Handler handler;
	ViewUpdateEventHandlerIf2 viewUpdateHandler;
	/**
	 * -1 means the rotation has not been computed yet. The first preview frame replaces it with a
	 * value from 0 to 359, and it is never recomputed afterwards.
	 */
	private int previewRotation = -1;
	int currentStep = STEP_READY;
	/**
	 * Counts every preview frame, including dropped ones. It is never reset here, so only the
	 * first nine frames after construction are skipped.
	 */
	private int frameCount = 0;

	/**
	 * Only the first four arguments are checked for null, while the parameter and detector config
	 * are used without a check on the init thread.
	 */
	public VerificationWithPrestartController(final AccessInfo accessInfo,
			ViewUpdateEventHandlerIf2 viewUpdateHandlerIf, final ImageProcessParameter parameter,
			LivenessDetectorConfig detectorConfig, Activity activity, Handler handler) {
		Assert.assertNotNull(accessInfo);
		Assert.assertNotNull(viewUpdateHandlerIf);
		Assert.assertNotNull(activity);
		Assert.assertNotNull(handler);

		this.activity = activity;
		this.handler = handler;
		viewUpdateHandler = viewUpdateHandlerIf;
		this.accessInfo = accessInfo;

		// Detector setup runs off the caller's thread, so both detector fields may still be null
		// until this thread finishes. Either outcome is reported through `handler.post`, so view
		// callbacks run on the handler's thread.
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					// The prestart detector takes its own parameter type, so the four image fields
					// are copied across, giving both detectors the same flip, crop, offset and
					// pre-rotation.
					prestartDetector = new PrestartDetector();
					com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.ImageProcessParameter prestartParameter =
							new com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.ImageProcessParameter(
									parameter.isShouldFlip(), parameter.getCropWidthPercent(),
									parameter.getVerticalOffsetPercent(), parameter.getPreRotationDegree());
					prestartDetector.init(VerificationWithPrestartController.this.activity,
							VerificationWithPrestartController.this.handler, VerificationWithPrestartController.this,
							prestartParameter);
					livenessDetector = new LivenessDetector();
					livenessDetector.init(VerificationWithPrestartController.this.handler,
							VerificationWithPrestartController.this, parameter, detectorConfig);
					currentStep = STEP_READY;
				} catch (final Exception e) {
					LogUtil.e(TAG, "无法初始化LivenessDetector...", e);
					VerificationWithPrestartController.this.handler.post(new Runnable() {
						public void run() {
							try {
								viewUpdateHandler.onInitializeFail(e);
							} catch (Exception exception) {
								LogUtil.e(TAG, "onInitializeFail函数出错，请检查您的事件处理代码", exception);
							}
						}
					});
					// Returning here skips the success post, so exactly one of `onInitializeFail`
					// and `onInitializeSucc` is posted.
					return;
				}
				VerificationWithPrestartController.this.handler.post(new Runnable() {
					public void run() {
						try {
							viewUpdateHandler.onInitializeSucc();
						} catch (Exception e) {
							LogUtil.e(TAG, "onInitializeSucc函数出错，请检查您的事件处理代码", e);
						}
					}
				});

			}
		});
		t.setName("InitControllerThread");
		t.start();
	}

	/**
	 * Uses detectors that are already built: no init thread runs, no initialize callback is
	 * posted, and the step stays at READY.
	 */
	public VerificationWithPrestartController(AccessInfo accessInfo,
			ViewUpdateEventHandlerIf2 viewUpdateHandlerIf, PrestartDetector prestartDetector,
			LivenessDetector livenessDetector, Activity activity, Handler handler) {
		Assert.assertNotNull(accessInfo);
		Assert.assertNotNull(viewUpdateHandlerIf);
		Assert.assertNotNull(prestartDetector);
		Assert.assertNotNull(livenessDetector);
		Assert.assertNotNull(activity);
		Assert.assertNotNull(handler);

		this.accessInfo = accessInfo;
		viewUpdateHandler = viewUpdateHandlerIf;
		this.prestartDetector = prestartDetector;
		this.livenessDetector = livenessDetector;
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Each `uninit` has its own try, so a failure in the first does not stop the second from being
	 * released; both fields are nulled even when `uninit` throws.
	 */
	private void releaseDetectors() {
		try {
			if (prestartDetector != null) {
				prestartDetector.uninit();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "无法销毁预检测对象...", e);
		}

		try {
			if (livenessDetector != null) {
				livenessDetector.uninit();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "无法销毁活体检测对象...", e);
		}

		prestartDetector = null;
		livenessDetector = null;
	}

	public int getCurrentStep() {
		return currentStep;
	}

	/**
	 * Transitions: READY to PRESTART, PRESTART to LIVENESS, LIVENESS to FINISH. FINISH, or any other
	 * value, stays as it is.
	 */
	public void nextVerificationStep() {
		switch (currentStep) {
		case STEP_READY:
			currentStep = STEP_PRESTART;
			break;
		case STEP_PRESTART:
			currentStep = STEP_LIVENESS;
			break;
		case STEP_LIVENESS:
			currentStep = STEP_FINISH;
			break;
		}
	}

	/**
	 * The listener callbacks pass detector events to the view handler unchanged; only
	 * `onPrestartSuccess` adds any logic.
	 */
	@Override
	public void onActionChanged(int lastActionId, int lastActionFrameNo, int thisActionId, int thisActionFrameNo) {
		viewUpdateHandler.onActionChanged(lastActionId, lastActionFrameNo, thisActionId, thisActionFrameNo);
	}

	@Override
	public void onFrameDetected(int errorType, int currentActionId, int frameId, int param) {
		viewUpdateHandler.onFrameDetected(errorType, currentActionId, frameId, param);
	}

	@Override
	public void onLivenessFail(int errorType, LivenessDetectionFrames frames) {
		viewUpdateHandler.onLivenessFail(errorType, frames);
	}

	@Override
	public void onLivenessSuccess(LivenessDetectionFrames livenessDetectionFrames) {
		viewUpdateHandler.onLivenessSuccess(livenessDetectionFrames);
	}

	@Override
	public void onPrestartSuccess(byte[] imageData) {
		LogUtil.i(TAG, "[BEGIN] onPrestartSuccess");
		viewUpdateHandler.onPrestartSuccess(imageData);
		// Runs after the view is notified. If the step was PRESTART, frames from the next preview
		// frame onward go to the liveness detector.
		nextVerificationStep();
		LogUtil.i(TAG, "[END] onPrestartSuccess");
	}

	@Override
	public void onPreviewFrame(byte[] data, CameraManager.CameraProxy cameraProxy, int rotateDegree) {

		// Work out the preview rotation once, from the camera orientation and the display rotation
		if (previewRotation == -1) {
			// If there is no front camera, the loop ends with `info` holding the last camera's
			// data, and the back-camera formula is used unless only one camera exists.
			Camera.CameraInfo info = new Camera.CameraInfo();
			int cameraCount = Camera.getNumberOfCameras();
			for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
				Camera.getCameraInfo(camIdx, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
					break;
			}

			int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
			int degrees = 0;
			switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
			}

			if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) || (cameraCount == 1)) {
				// Front camera example: display 0 and orientation 270 give (360 - 270 % 360) % 360
				// = 90. Back camera example: orientation 90 and display 90 give (90 - 90 + 360) %
				// 360 = 0.
				previewRotation = (360 - (degrees + info.orientation) % 360) % 360;
			} else {
				previewRotation = (info.orientation - degrees + 360) % 360;
			}

			// The rotation is stored only in configs that already exist; a null config stays null
			// and gets no rotation.
			if (FrameData.sImageConfigForVerify != null) {
				FrameData.sImageConfigForVerify.setPreRotationDegree(previewRotation);
			}
			if (com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.FrameData.sImageConfigForVerify != null) {
				com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.FrameData.sImageConfigForVerify
						.setPreRotationDegree(previewRotation);
			}

			LogUtil.i(TAG, "Camera Rotation: " + previewRotation + " & info.facing: " + info.facing);
		}

		// The first frames are dropped
		++frameCount;
		// Frames 1 to 9 return here, and frame 10 is the first one passed on.
		if (frameCount < 10) {
			LogUtil.i(TAG, "onPreviewFrame, drop frame id: " + frameCount);
			return;
		}
		LogUtil.i(TAG, "[BEGIN] onPreviewFrame, frame id: " + frameCount);
		boolean result = false;
		// The preview size is read on every frame so the width and height given to the detector
		// match the current buffer.
		Camera.Size previewSize = cameraProxy.getParameters().getPreviewSize();

		// Frames in READY or FINISH are counted but reach no detector. A detector exception is
		// logged and the frame is dropped, leaving `result` false.
		switch (currentStep) {
		case STEP_PRESTART:
			try {
				LogUtil.i(TAG, "mPrestartValidator.doDetection...");
				result = prestartDetector.doDetection(data, previewSize.width, previewSize.height);
			} catch (Exception e) {
				LogUtil.e(TAG, "[预检模块] 无法处理当前帧...", e);
			}
			break;
		case STEP_LIVENESS:
			try {
				LogUtil.i(TAG, "mLivenessDetector.doDetection...");
				result = livenessDetector.doDetection(data, previewSize.width, previewSize.height);
			} catch (Exception e) {
				LogUtil.e(TAG, "[活体检测] 无法处理当前帧...", e);
			}
			break;
		default:
			break;
		}
		LogUtil.i(TAG, "[END] onPreviewFrame, 当前帧处理是否处理成功: " + result);
	}

	@Override
	public void onStatusDetected(int statusCode) {
		viewUpdateHandler.onStatusDetected(statusCode);
	}

	/**
	 * Releases the detectors and drops the activity, handler and view handler; no method here
	 * initialises the controller again.
	 */
	public void uninit() {
		try {
			releaseDetectors();

			livenessDetector = null;
			prestartDetector = null;
			activity = null;
			handler = null;
			viewUpdateHandler = null;
		} catch (Exception e) {
			LogUtil.e(TAG, "无法销毁VerificationManager...", e);
		}
	}

}
