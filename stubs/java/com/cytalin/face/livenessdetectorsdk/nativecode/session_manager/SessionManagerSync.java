package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native face engine's session manager. It is a plain stand-in and does no face
 * analysis: each action of the config passes on its FRAMES_PER_ACTION-th frame, and the session
 * fails once more than the config's time limit lies between the first frame's capture time and
 * the current one's. It keeps the frame each action passed on.
 */
public class SessionManagerSync {
	/** Error type of a frame while the session goes on. */
	public static final int IN_PROGRESS = 0;
	/** Error type of the frame the last action passes on. */
	public static final int SUCCESS = 2;
	/** Error type of the first frame past the time limit. */
	public static final int TIME_LIMIT = 3;
	/** Frames each action takes. */
	static final int FRAMES_PER_ACTION = 10;

	private final LivenessDetectorConfig config;
	private final JSONArray actionIds = new JSONArray();
	/** Frame id each passed action passed on. */
	private final List<Integer> passedFrameIds = new ArrayList<Integer>();
	/** Y planes of the kept frames. */
	private final List<byte[]> keptFrames = new ArrayList<byte[]>();
	private int width;
	private int height;
	private int frameCount = 0;
	private long firstCapturedTime;

	public SessionManagerSync(LivenessDetectorConfig config) {
		this.config = config;
		for (int action : config.getActions()) {
			actionIds.put(action);
		}
	}

	/**
	 * Size of the frames appended from now on.
	 */
	public void setImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Counts the frame towards the current action and answers, as JSON, the error type
	 * (IN_PROGRESS, SUCCESS or TIME_LIMIT), the current action's index, all action ids, the frame
	 * id each action up to the current one passed on (the current one's is this frame's), and as
	 * param the frames the current action has had. quality and saveImage are not used.
	 */
	public String appendFrame(byte[] data, ImageProcessParameter config, int frameId, long capturedTime,
			int quality, boolean saveImage) {
		if (frameCount == 0) {
			firstCapturedTime = capturedTime;
		}
		frameCount++;
		int actionIndex = (frameCount - 1) / FRAMES_PER_ACTION;
		int errorType = IN_PROGRESS;
		if (capturedTime - firstCapturedTime > this.config.getTimeLimitMillis()) {
			errorType = TIME_LIMIT;
		} else if (frameCount % FRAMES_PER_ACTION == 0) {
			passedFrameIds.add(frameId);
			keptFrames.add(Arrays.copyOf(data, width * height));
			if (actionIndex == this.config.getActions().length - 1) {
				errorType = SUCCESS;
			}
		}
		JSONArray frameIndexes = new JSONArray(passedFrameIds);
		if (passedFrameIds.size() == actionIndex) {
			frameIndexes.put(frameId);
		}
		return "{\"return_value\":0,\"error_type\":" + errorType + ",\"current_action_index\":" + actionIndex
				+ ",\"action_ids\":" + actionIds + ",\"frame_indexes\":" + frameIndexes
				+ ",\"param\":" + ((frameCount - 1) % FRAMES_PER_ACTION + 1) + "}";
	}

	public int getFrameCount() {
		return keptFrames.size();
	}

	/**
	 * The kept frame as grey ARGB pixels from its luminance.
	 */
	public FrameDetail getFrameDetail(int index) {
		byte[] luminance = keptFrames.get(index);
		int[] argb = new int[luminance.length];
		for (int i = 0; i < luminance.length; i++) {
			int y = luminance[i] & 0xff;
			argb[i] = 0xff000000 | (y << 16) | (y << 8) | y;
		}
		return new FrameDetail(width, height, argb);
	}

	/**
	 * Packs the session id with data as a JSON object {"session_id":..,"data":..}.
	 */
	public String packData(String sessionId, String data) {
		return "{\"session_id\":" + JSONObject.quote(sessionId) + ",\"data\":" + JSONObject.quote(data) + "}";
	}

	/**
	 * Writes the frame's bytes as they are to path.
	 */
	public void saveFrame(byte[] data, ImageProcessParameter config, int frameId, long capturedTime, String path)
			throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
