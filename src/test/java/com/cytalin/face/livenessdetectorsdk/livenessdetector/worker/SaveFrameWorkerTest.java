/*
 * Checks that SaveFrameWorker writes a frame's bytes unchanged to the path it is given. A six-byte
 * frame is wrapped in a FrameData, and the worker runs on its own thread. The file is read back
 * after join and compared with the original bytes.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.worker;

import static org.junit.Assert.assertArrayEquals;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FacialActionType;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.FrameData;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectorConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.SessionManagerSync;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveFrameWorkerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theWorkerSavesTheFrameToItsPath() throws Exception {
		// Includes values above 127 as signed bytes (-128), so a sign mix-up on write would show.
		byte[] frame = { 16, 32, 64, -128, 1, 2 };
		File saved = new File(folder.getRoot(), "frame.nv21");
		// A one-action BLINK config with a 30-second limit is enough to build the session manager
		// that the worker takes.
		SessionManagerSync sessionManager = new SessionManagerSync(
				new LivenessDetectorConfig(new int[] { FacialActionType.BLINK }, 30000));
		SaveFrameWorker worker = new SaveFrameWorker(sessionManager, new FrameData(frame, 7, 0), saved.getPath());
		worker.start();
		// join waits for the worker thread to end, so the file is fully written before it is read.
		worker.join();
		assertArrayEquals(frame, Files.readAllBytes(saved.toPath()));
	}
}
