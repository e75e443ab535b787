package com.cytalin.face.prestartdetectorsdk.prestartdetector;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.FrameData;
import com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype.ImageProcessParameter;

/**
 * Stand-in for the SDK's prestart detector. No face analysis: the first frame it is given counts
 * as a face in view, and onPrestartSuccess is posted once, with that frame, on the handler.
 */
public class PrestartDetector {
	private Handler handler;
	private PrestartStatusListenerIf listener;
	private boolean reported;

	public void init(Activity activity, Handler handler, PrestartStatusListenerIf listener,
			ImageProcessParameter parameter) {
		this.handler = handler;
		this.listener = listener;
		FrameData.sImageConfigForVerify = parameter;
	}

	/**
	 * Returns true: every frame is taken.
	 */
	public boolean doDetection(final byte[] data, int width, int height) {
		if (!reported) {
			reported = true;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// listener is null once uninit has run
					if (listener != null) {
						listener.onPrestartSuccess(data);
					}
				}
			});
		}
		return true;
	}

	public void uninit() {
		handler = null;
		listener = null;
	}
}
