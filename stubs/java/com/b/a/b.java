package com.b.a;

import android.content.Context;

/**
 * Plain stand-in for the analytics service's client (an outside service, not rebuilt here): it
 * takes the app's switches and page events and sends nothing.
 */
public class b {

	public enum a_2 {
		E_UM_NORMAL
	}

	/** Switches given at start. */
	public static void c(boolean enabled) {
	}

	public static void a(boolean enabled) {
	}

	public static void b(boolean enabled) {
	}

	/** Starts the service for the app's scenario. */
	public static void a(Context context, a_2 scenario) {
	}

	/** A page is shown. */
	public static void a(String page) {
	}

	/** A page is left. */
	public static void b(String page) {
	}
}
