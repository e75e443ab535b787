package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK's detector config: the actions to run in order (FacialActionType
 * ids) and the time limit of the whole session.
 */
public class LivenessDetectorConfig {
	private final int[] actions;
	private final long timeLimitMillis;

	public LivenessDetectorConfig(int[] actions, long timeLimitMillis) {
		this.actions = actions;
		this.timeLimitMillis = timeLimitMillis;
	}

	public int[] getActions() {
		return actions;
	}

	public long getTimeLimitMillis() {
		return timeLimitMillis;
	}
}
