package com.dordano.repayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordano.repayment.net.AppConfig;
import com.dordano.repayment.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * The app's start under Robolectric (its host here), not a test: brings up the API server
 * stand-in, points the app at it, launches the app as the launcher intent does and prints the
 * screen that shows after the splash. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ApiServer server = ApiServer.start(0, new File("stubs/server/customers.json"));
		AppConfig.serverUrl = server.url();
		AppConfig.livenessResultUrl = server.url() + "app/vivo/vivo-res";
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
			Robolectric.buildActivity(SplashActivity.class, launch).setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Activity main = Robolectric.buildActivity(ButtomViewPagerActivity.class, next).setup().get();
			System.out.println("Showing: " + main.getClass().getSimpleName());
			print(main.getWindow().getDecorView());
		} finally {
			server.stop();
		}
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
