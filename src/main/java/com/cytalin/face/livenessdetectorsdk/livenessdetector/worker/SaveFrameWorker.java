/*
 * Saves one captured frame to a file path through the native session on its own thread, so the
 * caller does not wait for the write.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.worker;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManagerSync;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.LogUtil;

public class SaveFrameWorker extends Thread {
    private static final String TAG = "SaveFrameWorker";
    private SessionManagerSync sessionManager;
    private FrameData frameData;
    private String savePath;

    public SaveFrameWorker(SessionManagerSync sessionManager, FrameData frameData, String savePath) {
        this.sessionManager = sessionManager;
        this.frameData = frameData;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        LogUtil.d(TAG, "In save buffer thread");
        SessionManagerSync verifier = sessionManager;
        // Without a session the frame is not saved, only logged.
        if (verifier == null) {
            LogUtil.w(TAG, "verifier is null, not save image");
            return;
        }
        // Minimum priority so the save competes least with other threads for CPU.
        setPriority(Thread.MIN_PRIORITY);
        try {
            LogUtil.d(TAG, "[SAVE FRAME]================> Call Native SaveFrame with frameId#" + frameData.frameId
                + " to path: " + savePath + ", imageConfigForVerify: " + FrameData.sImageConfigForVerify);
            // Uses the shared static config as it is when the save runs, not when the frame was
            // captured. A failure is only logged and is not reported to the caller.
            verifier.saveFrame(frameData.data, FrameData.sImageConfigForVerify, frameData.frameId, frameData.capturedTime, savePath);
        } catch (Exception e) {
            LogUtil.e(TAG, "failed to save frame, frame id: " + frameData.frameId, e);
        }
        LogUtil.d(TAG, "exit save buffer thread");
    }
}
