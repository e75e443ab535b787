package com.dordano.repayment.liveness;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.face.livenessdetectionviewsdk.audio.AudioModule;
import com.cytalin.face.livenessdetectionviewsdk.event_interface.ViewUpdateEventHandlerIf2;
import com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationWithPrestartController;
import com.cytalin.face.livenessdetectorsdk.datatype.AccessInfo;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FacialActionType;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.dordano.repayment.R;

/**
 * Runs the face liveness check over the front camera's preview: the controller's prestart step
 * first, then the actions, each prompted by voice. The camera and the controller
 * are released when the check ends or the screen goes.
 */
public class LivenessDetectionMainActivity extends Activity implements ViewUpdateEventHandlerIf2 {

	public static final String TAG = LivenessDetectionMainActivity.class.getSimpleName();

	/** The actions, in order. */
	static final int[] ACTIONS = { FacialActionType.BLINK, FacialActionType.MOUTH, FacialActionType.YAW };
	static final long TIME_LIMIT_MS = 30000;

	boolean audioDisabled = false;
	AudioModule audioModule;

	protected VerificationWithPrestartController controller;
	protected CameraManager cameraManager;
	private Handler uiHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liveness_main);
		SurfaceView previewView = (SurfaceView) findViewById(R.id.liveness_preview);
		audioModule = new AudioModule();
		uiHandler = new Handler();

		// The front camera's image is mirrored; the controller sets the rotation on the first frame.
		ImageProcessParameter parameter = new ImageProcessParameter(true, 1.0f, 0.0f, 0);
		LivenessDetectorConfig config = new LivenessDetectorConfig(ACTIONS, TIME_LIMIT_MS);
		AccessInfo accessInfo = new AccessInfo(getPackageName());
		controller = new VerificationWithPrestartController(accessInfo, this, parameter, config, this, uiHandler);
		cameraManager = new CameraManager();
		try {
			cameraManager.openFrontCamera(previewView.getHolder(), controller);
		} catch (Exception e) {
			onInitializeFail(e);
		}
	}

	@Override
	protected void onDestroy() {
		stopDetection();
		super.onDestroy();
	}

	private void stopDetection() {
		cameraManager.stop();
		controller.uninit();
	}

	/**
	 * Moves the controller from READY to PRESTART.
	 */
	public void startLivenessDetection() {
		controller.nextVerificationStep();
	}

	@Override
	public void onInitializeFail(Throwable t) {
	}

	@Override
	public void onInitializeSucc() {
	}

	@Override
	public void onActionChanged(int lastActionId, int lastActionFrameNo, int thisActionId, int thisActionFrameNo) {
		uiHandler.post(new ActionAudioRunnable(this, thisActionId));
	}

	@Override
	public void onFrameDetected(int errorType, int currentActionId, int frameId, int param) {
	}

	@Override
	public void onLivenessFail(int errorType, LivenessDetectionFrames frames) {
		// LIVENESS to FINISH
		controller.nextVerificationStep();
		stopDetection();
	}

	@Override
	public void onLivenessSuccess(LivenessDetectionFrames frames) {
		// LIVENESS to FINISH
		controller.nextVerificationStep();
		stopDetection();
	}

	@Override
	public void onPrestartSuccess(byte[] imageData) {
	}

	@Override
	public void onStatusDetected(int statusCode) {
	}
}
