package com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype;

/**
 * Stand-in for the prestart SDK's frame data: only the image config that PrestartDetector.init
 * sets.
 */
public class FrameData {
	public static ImageProcessParameter sImageConfigForVerify;
}
