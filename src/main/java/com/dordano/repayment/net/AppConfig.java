package com.dordano.repayment.net;

/**
 * Where the app talks to, and its switches: plain static settings, so that a start or a test can
 * point them at another server.
 */
public class AppConfig {
	/** The API server; ApiClient puts the request paths after it. */
	public static String serverUrl = "https://app.repayment.example/";
	/** Where SampleResultActivity posts the liveness check. */
	public static String livenessResultUrl = "https://api.lender.example/app/vivo/vivo-res";
	/** RepaySuccessActivity: "1000" shows the next repayment, "1001" the withholding button. */
	public static String switchCount = "1000";
}
