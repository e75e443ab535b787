package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK's detector config: the actions to run in order (FacialActionType
 * ids), the frames each action takes, and the time limit of the whole session.
 */
public class LivenessDetectorConfig {
	private final int[] actions;
	private final int framesPerAction;
	private final long timeLimitMillis;

	public LivenessDetectorConfig(int[] actions, int framesPerAction, long timeLimitMillis) {
		this.actions = actions;
		this.framesPerAction = framesPerAction;
		this.timeLimitMillis = timeLimitMillis;
	}

	public int[] getActions() {
		return actions;
	}

	public int getFramesPerAction() {
		return framesPerAction;
	}

	public long getTimeLimitMillis() {
		return timeLimitMillis;
	}
}
