/*
 * Plays the voice prompt for one facial action when run, reading the activity's audio flag and
 * audio module at that moment.
 */
package com.dordano.repayment.liveness;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FacialActionType;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.LogUtil;

class ActionAudioRunnable implements Runnable {
    final LivenessDetectionMainActivity activity;
    private final int actionId;

    ActionAudioRunnable(LivenessDetectionMainActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public void run() {
        try {
            // The flag is read when the task runs, not when it is built, so a prompt queued before
            // audio was turned off stays silent.
            if (!this.activity.audioDisabled) {
                this.activity.audioModule.playAudio(this.activity, FacialActionType.getStringResourceName(this.actionId));
            }
        } catch (Exception e) {
            LogUtil.e(LivenessDetectionMainActivity.TAG, "TODO", e);
        }

    }
}
