/*
 * Shows the splash layout for one second, then StartMainRunnable opens the main screen. onDestroy
 * removes every pending callback, so leaving early cancels the delayed start.
 */
package com.dordano.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends BaseActivity {
	private Handler handler;
	Intent mainIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		handler = new Handler();
		handler.postDelayed(new StartMainRunnable(this), 1000);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		handler = null;
		mainIntent = null;
		super.onDestroy();
	}
}
