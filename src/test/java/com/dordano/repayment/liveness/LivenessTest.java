/*
 * Tests the face check started from the borrow page: the page's call stores the loan id and opens
 * the check, camera preview frames move the controller through its steps, and the result screen
 * uploads the packed frames under that loan id. A check past its time limit offers a retry and
 * uploads nothing, and a page on another host cannot start a check. Before each test a front
 * camera is registered and a logged-in borrow page is set up. pump repeats its condition until it
 * is true, while feed pushes frames one at a time through the shadow camera; the test server
 * records uploads by loan id.
 */
package com.dordano.repayment.liveness;

import static com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationWithPrestartController.STEP_FINISH;
import static com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationWithPrestartController.STEP_LIVENESS;
import static com.cytalin.face.livenessdetectionviewsdk.verification_controller.VerificationWithPrestartController.STEP_PRESTART;
import static com.dordano.repayment.AppStart.launchNext;
import static com.dordano.repayment.AppStart.pump;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessStatusListenerIf;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FacialActionType;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.dordano.repayment.AppTestBase;
import com.dordano.repayment.R;
import com.dordano.repayment.WebViewBorrowMoneyActivity;
import com.dordano.repayment.util.LoginStatusPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LivenessTest extends AppTestBase {
	/**
	 * One 640 by 480 NV21 preview frame: a full luma plane plus a half-size chroma plane, 460800
	 * bytes.
	 */
	private final byte[] frame = new byte[640 * 480 * 3 / 2];
	private WebViewBorrowMoneyActivity borrow;

	@Before
	public void frontCameraAndBorrowPage() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Opening the camera looks for a front-facing camera and throws when none is found, so one
		// is registered first.
		ShadowCamera.addCameraInfo(0, info);
		loggedIn(PENDING);
		borrow = Robolectric.buildActivity(WebViewBorrowMoneyActivity.class).setup().get();
	}

	/** The borrow page's script, on a page of the given address. */
	private void pageAsksForTheCheck(String pageUrl, String loanId) {
		WebView page = (WebView) borrow.findViewById(R.id.webView_cash);
		// Finishing the page first records the address it is on; the check call is then judged
		// against that address, and the last test shows another host refused.
		shadowOf(page).getWebViewClient().onPageFinished(page, pageUrl);
		// The loan id is passed Base64-encoded with NO_WRAP, and the first test expects the plain
		// id to be stored.
		borrow.start2faceIndentify(Base64.encodeToString(loanId.getBytes(), Base64.NO_WRAP));
	}

	/** Feeds preview frames through the camera until the controller reaches the step. */
	private static void feed(final SampleLivenessActivity check, final byte[] frame, final int step) {
		pump(() -> {
			// Returns as soon as the step has reached or passed the target, so a step already
			// reached feeds no frame.
			if (check.controller.getCurrentStep() >= step) {
				return true;
			}
			// Each round delivers one frame through the preview callback the camera manager
			// registered.
			shadowOf(check.cameraManager.getCamera()).invokePreviewCallback(frame);
			return false;
		});
	}

	@Test
	public void theCheckPostsThePackedFramesForTheLoan() throws Exception {
		pageAsksForTheCheck(WebViewBorrowMoneyActivity.URL, "LOAN-7");
		assertEquals("LOAN-7", LoginStatusPrefs.getLoanId(app));
		SampleLivenessActivity check = launchNext(SampleLivenessActivity.class);
		// Waits for the prestart step before any frame is fed.
		pump(() -> check.controller.getCurrentStep() == STEP_PRESTART);
		feed(check, frame, STEP_FINISH);
		// One second of main looper time lets the finished check open the result screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SampleResultActivity result = launchNext(SampleResultActivity.class);
		// The result screen finishing is taken as the sign that its upload is done and recorded.
		pump(() -> result.isFinishing());

		String picFile = server.livenessChecks().get("LOAN-7");
		// The upload is Base64 of a JSON object whose data field is itself a JSON string holding
		// jpeg_list; three frames are expected.
		JSONObject packed = new JSONObject(new String(Base64.decode(picFile, Base64.DEFAULT)));
		assertEquals(3, new JSONObject(packed.getString("data")).getJSONArray("jpeg_list").length());
	}

	@Test
	public void eachFrameIsReportedWithItsErrorTypeActionAndFrameId() {
		final List<int[]> reports = new ArrayList<int[]>();
		LivenessDetector detector = new LivenessDetector();
		// Reports are posted through a main-looper handler, so they arrive only while the looper
		// runs, which pump allows.
		detector.init(new Handler(Looper.getMainLooper()), new LivenessStatusListenerIf() {
			public void onActionChanged(int lastActionId, int lastActionFrameNo, int thisActionId, int thisActionFrameNo) {
			}

			public void onFrameDetected(int errorType, int currentActionId, int frameId, int param) {
				reports.add(new int[] { errorType, currentActionId, frameId, param });
			}

			public void onLivenessFail(int errorType, LivenessDetectionFrames frames) {
			}

			public void onLivenessSuccess(LivenessDetectionFrames frames) {
			}
		}, new ImageProcessParameter(true, 1.0f, 0.0f, 0),
				new LivenessDetectorConfig(LivenessDetectionMainActivity.ACTIONS, LivenessDetectionMainActivity.TIME_LIMIT_MS));
		detector.doDetection(frame, 640, 480);
		detector.doDetection(frame, 640, 480);
		pump(() -> reports.size() == 2);
		detector.uninit();
		// Only the second report is compared: error 0, the blink action, frame id 1, param 2.
		assertArrayEquals(new int[] { 0, FacialActionType.BLINK, 1, 2 }, reports.get(1));
	}

	@Test
	public void theUploadGoesAgainWhenTheUserComesBackToTheResult() {
		LoginStatusPrefs.setLoanId(app, "LOAN-6");
		Intent intent = new Intent(app, SampleResultActivity.class).putExtra("is_success", true).putExtra("pic_file", "PIC");
		ActivityController<SampleResultActivity> screen;
		// Holding the server's lock while the screen is set up and left keeps its first upload
		// unanswered; the upload must be sent again once the screen is restarted.
		synchronized (server) { // the server answers nothing before the user has left
			screen = Robolectric.buildActivity(SampleResultActivity.class, intent).setup();
			screen.pause().stop();
		}
		screen.restart().resume();
		pump(() -> screen.get().isFinishing());
		assertEquals("PIC", server.livenessChecks().get("LOAN-6"));
	}

	@Test
	public void aCheckPastTheTimeLimitOffersARetry() {
		pageAsksForTheCheck(WebViewBorrowMoneyActivity.URL, "LOAN-8");
		SampleLivenessActivity check = launchNext(SampleLivenessActivity.class);
		pump(() -> check.controller.getCurrentStep() == STEP_PRESTART);
		feed(check, frame, STEP_LIVENESS);
		// One frame in the liveness step, then the clock jumps 31 seconds, so the frames fed next
		// arrive past the time limit.
		shadowOf(check.cameraManager.getCamera()).invokePreviewCallback(frame);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
		feed(check, frame, STEP_FINISH);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SampleResultActivity result = launchNext(SampleResultActivity.class);
		// The failure text doubles as the retry control; clicking it opens the check again.
		assertEquals("身份认证不通过，点击重试", text(result, R.id.cytalinResultTextView));

		result.findViewById(R.id.cytalinResultTextView).performClick();
		launchNext(SampleLivenessActivity.class);
		// A failed check uploads nothing.
		assertTrue(server.livenessChecks().isEmpty());
	}

	@Test
	public void aPageOnAnotherHostCannotStartTheCheck() {
		pageAsksForTheCheck("http://other.example/borrow", "LOAN-9");
		// On another host neither is the loan id stored nor any activity started.
		assertNull(LoginStatusPrefs.getLoanId(app));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
