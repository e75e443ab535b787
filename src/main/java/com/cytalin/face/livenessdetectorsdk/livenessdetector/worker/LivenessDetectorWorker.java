/*
 * Runs a thread that takes frames from the detector's frame buffer and passes each to the native
 * session. It then turns the JSON result into listener callbacks, which are posted on the
 * detector's handler. Each processed frame posts `onFrameDetected`, and a change of action also
 * posts `onActionChanged`. Error types 2, 3 and 4 stop processing: 2 packs all stored frames as
 * Base64 JPEGs and reports success, while 3 and 4 report failure. Processing stays paused until
 * `resumeDetection`, and interrupting the thread ends it.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.worker;

import android.os.Handler;
import android.util.Base64;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessStatusListenerIf;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.configs.ApplicationParameters;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessFrameResult;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.FrameDetail;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManagerSync;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.ImageUtil;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessDetectorWorker extends Thread {
	private static final String TAG = "LivenessDetectorWorker";
	private SessionManagerSync sessionManager;
	private Handler handler;
	private LivenessStatusListenerIf listener;
	private FrameBuffer frameBuffer;
	/**
	 * 0 means no action has been seen yet; otherwise it holds the action id from the previously
	 * processed frame.
	 */
	private int lastAction = 0;
	private LivenessDetector livenessDetector;
	/**
	 * Cleared when detection reaches a final result and set again by `resumeDetection`. While it
	 * is false, frames taken from the buffer are discarded.
	 */
	private boolean running;
	private String sessionId = "";

	public LivenessDetectorWorker(LivenessDetector detector, String sessionId) {
		setName("LivenessDetectorWorker");
		livenessDetector = detector;
		handler = livenessDetector.getHandler();
		listener = livenessDetector.getLivenessResultListener();
		frameBuffer = livenessDetector.getFrameBuffer();
		sessionManager = livenessDetector.getSessionManagerSync();
		running = true;
		this.sessionId = sessionId;
		// A null session id becomes an empty string, so `packData` always receives a non-null id.
		if (this.sessionId == null) {
			this.sessionId = "";
		}
	}

	private void processFrame(FrameData frame) {
		if (!running) {
			return;
		}
		// Local copies let this pass and its posted runnables keep working even if `run()` nulls
		// the fields on exit.
		final LivenessStatusListenerIf listenerR = listener;
		SessionManagerSync verifier = sessionManager;
		if (verifier == null) {
			return;
		}

		final LivenessFrameResult result;
		{
			// An unparsable result drops the frame without any callback. A nonzero `returnValue`
			// is only logged, and processing continues.
			String frameResultJson = verifier.appendFrame(frame.data,
					FrameData.sImageConfigForVerify, frame.frameId, frame.capturedTime,
					70, ApplicationParameters.SAVE_IMAGE);
			result = new LivenessFrameResult();
			LogUtil.d(TAG, "LivenessFrameResult: " + frameResultJson);
			if (! result.parse(frameResultJson))
				return;
			if (result.returnValue != 0) {
				LogUtil.e(TAG, "AppendFrame Unexpected Return Value: " + result.returnValue);
			}
		}

		final int errType = result.errorType;
		final int actionIndex = result.currentActionIndex;
		// The action comes from `currentActionIndex`, and the frame index is the last entry of
		// `frameIndexes`. An empty list or an out-of-range index throws, which `run()` catches and
		// logs, skipping the frame.
		final int actionId = result.actionIds.get(actionIndex);
		final int frameIndex = result.frameIndexes.get(result.frameIndexes.size() - 1);
		final int param = result.param;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listenerR != null) {
					try {
						listenerR.onFrameDetected(errType, actionId, frameIndex, param);
					} catch (Exception e) {
						LogUtil.e(TAG, "Unexpected Exception", e);
					}
				}
			}
		});

		// Example: `actionIds` [5, 7] with index 1 after `lastAction` 5 gives `lastIndex` 0, and
		// reports action 5 at `frameIndexes[0]` moving to action 7. The very first action reports
		// a previous id and frame of 0.
		if (actionId != lastAction) {
			int lastIndex = 0;
			if (lastAction != 0) {
				lastIndex = actionIndex - 1;
				if (lastIndex < 0) {
					LogUtil.wtf(TAG, "First Action should never be 'isActionChanged'.");
				}
			}
			final int lastActionId = lastAction == 0 ? 0 : result.actionIds.get(lastIndex);
			final int lastActionFrameIndex = lastAction == 0 ? 0 : result.frameIndexes.get(lastIndex);
			handler.post(new Runnable() {
				@Override
				public void run() {
					LogUtil.d(TAG, "[LivenessDetectorWorker] Will call onActionChanged();");
					if (listenerR != null) {
						try {
							listenerR.onActionChanged(lastActionId, lastActionFrameIndex, actionId, frameIndex);
						} catch (Exception e) {
							LogUtil.e(TAG, "Unexpected Exception calling onActionChanged()", e);
						}
					}
				}
			});
		}

		lastAction = actionId;

		// 2 ends the detection with success, 3 and 4 with failure
		if (result.errorType == 2 || result.errorType == 3 || result.errorType == 4) {
			// Cleared before posting, so later frames are ignored and only one final callback is
			// sent until `resumeDetection`.
			running = false;
			if (result.errorType == 2) {
				String eventId = null;
				JSONObject jsonObj = new JSONObject();
				JSONArray jpegList = new JSONArray();
				// All stored frames go out as Base64 JPEGs; the first one is also packed on its own
				try {
					// With zero stored frames, `eventId` stays null and an empty `jpeg_list` is
					// packed.
					for (int fid = 0; fid < sessionManager.getFrameCount(); fid++) {
						FrameDetail detail = sessionManager.getFrameDetail(fid);
						int w = detail.getWidth();
						int h = detail.getHeight();
						byte[] saveBuf = ImageUtil.convertARGBDataToJpegByteArray(detail.getArgbData(),
								w, h, 70);
						// Each native frame detail is released straight after conversion, before
						// the next one is fetched.
						detail.release();
						jpegList.put(Base64.encodeToString(saveBuf, Base64.NO_WRAP));
						if (fid == 0) {
							jsonObj = new JSONObject();
							jsonObj.put("jpeg_list", jpegList);
							// At this point the list holds only the first frame, so `eventId`
							// packs that frame alone; the later `packData` call packs the full
							// list.
							eventId = sessionManager.packData(sessionId, jsonObj.toString());
						}
					}
					// If a `JSONException` interrupts the loop, these lines are skipped and
					// whatever `jsonObj` holds at that moment is packed.
					jsonObj = new JSONObject();
					jsonObj.put("jpeg_list", jpegList);
				} catch (JSONException e) {
					LogUtil.e(TAG, "Failed to pack JPEG List Json", e);
				}
				final LivenessDetectionFrames frames =
						new LivenessDetectionFrames(eventId, sessionManager.packData(sessionId, jsonObj.toString()));
				handler.post(new Runnable() {
					@Override
					public void run() {
						LogUtil.d(TAG, "[LivenessDetectorWorker] Will call onActionSuccess();");
						if (listenerR != null) {
							try {
								listenerR.onLivenessSuccess(frames);
							} catch (Exception e) {
								LogUtil.e(TAG, "Unexpected Exception", e);
							}
						}
					}
				});
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					LogUtil.d(TAG, "[LivenessDetectorWorker] Will call onActionFail();");
					if (listenerR != null) {
						try {
							// Failures send the error type with no frames.
							listenerR.onLivenessFail(errType, null);
						} catch (Exception e) {
							LogUtil.e(TAG, "Unexpected Exception", e);
						}
					}
				}
			});
		}
	}

	/**
	 * The buffer is reset before processing is re-enabled, so the frames handled afterwards are
	 * taken after the reset.
	 */
	public void resumeDetection() {
		frameBuffer.reset();
		running = true;
	}

	@Override
	public void run() {
		// The loop ends on interrupt, either through the flag or an `InterruptedException` while
		// waiting in `takeFrame`; the fields are then nulled.
		while (frameBuffer != null && !isInterrupted()) {
			try {
				FrameData frame;
				try {
					frame = frameBuffer.takeFrame();
				} catch (InterruptedException e) {
					break;
				}
				// Frames taken while paused, or before the static verify config exists, are
				// dropped rather than requeued.
				if (running && FrameData.sImageConfigForVerify != null && frame != null) {
					processFrame(frame);
				}
			} catch (Exception e) {
				// Catching here keeps one bad frame from ending the thread.
				LogUtil.e(TAG, "Unexpected Exception at LivenessDetectorWorker::run", e);
			}
		}
		livenessDetector = null;
		listener = null;
		frameBuffer = null;
		sessionManager = null;
	}
}
