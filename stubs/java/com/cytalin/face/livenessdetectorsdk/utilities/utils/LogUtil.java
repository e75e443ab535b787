/*
 * Passes each log call straight to android.util.Log.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.utils;

import android.util.Log;

/**
 * Stand-in for the liveness SDK's log utility, over android.util.Log.
 */
public class LogUtil {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	public static void wtf(String tag, String msg) {
		Log.wtf(tag, msg);
	}
}
