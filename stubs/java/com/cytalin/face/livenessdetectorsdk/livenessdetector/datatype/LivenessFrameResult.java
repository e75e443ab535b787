/*
 * parse fills the public fields from JSON; any missing or unreadable key returns false, keeping
 * fields already set.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the liveness SDK's per-frame result, read from the JSON that
 * SessionManagerSync.appendFrame answers.
 */
public class LivenessFrameResult {
	public int returnValue;
	public int errorType;
	public int currentActionIndex;
	public List<Integer> actionIds;
	public List<Integer> frameIndexes;
	public int param;

	/**
	 * Returns false when json is not such a result.
	 */
	public boolean parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			returnValue = object.getInt("return_value");
			errorType = object.getInt("error_type");
			currentActionIndex = object.getInt("current_action_index");
			actionIds = toList(object.getJSONArray("action_ids"));
			frameIndexes = toList(object.getJSONArray("frame_indexes"));
			param = object.getInt("param");
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	private static List<Integer> toList(JSONArray array) throws JSONException {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getInt(i));
		}
		return list;
	}
}
