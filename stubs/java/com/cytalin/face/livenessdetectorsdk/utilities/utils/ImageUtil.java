/*
 * Encodes ARGB pixels as JPEG bytes through an Android Bitmap.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the liveness SDK's image utilities.
 */
public class ImageUtil {
	public static byte[] convertARGBDataToJpegByteArray(int[] argb, int width, int height, int quality) {
		Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
		bitmap.recycle();
		return stream.toByteArray();
	}
}
