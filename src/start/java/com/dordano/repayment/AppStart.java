package com.dordano.repayment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordano.repayment.net.AppConfig;
import com.dordano.repayment.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start under Robolectric (its host here), not a test: brings up the API server
 * stand-in, points the app at it, launches the app as the launcher intent does and prints the
 * screen that shows after the splash; then logs in the data file's first customer through the
 * login screen, as a person would, and prints the main screen again. Run it with the README's
 * start command. Its helpers serve the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	static final File DATA = new File("stubs/server/customers.json");
	static int replies;
	private static int awaited;

	@Test
	public void start() throws Exception {
		ApiServer server = startServer();
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
			Robolectric.buildActivity(SplashActivity.class, launch).setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			ButtomViewPagerActivity main = launchNext(ButtomViewPagerActivity.class);
			print(main);

			JsonObject customer = JsonParser.parseReader(new FileReader(DATA)).getAsJsonObject()
					.getAsJsonArray("customers").get(0).getAsJsonObject();
			main = logIn(server, main, customer.get("certid").getAsString(), customer.get("telephone").getAsString());
			awaitReply();
			print(main);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Dialog:");
				print(dialog.getWindow().getDecorView());
			}
		} finally {
			server.stop();
		}
	}

	/** Starts the server stand-in, points the app at it and counts the app's finished requests. */
	static ApiServer startServer() {
		ApiServer server = ApiServer.start(0, DATA);
		AppConfig.serverUrl = server.url();
		AppConfig.livenessResultUrl = server.url() + "app/vivo/vivo-res";
		replies = 0;
		awaited = 0;
		AppApplication.getRequestQueue().addRequestFinishedListener(request -> replies++);
		return server;
	}

	/** From the main screen, logged out: a tab opens the login screen, where the customer logs in. */
	static ButtomViewPagerActivity logIn(ApiServer server, ButtomViewPagerActivity main, String certid,
			String phone) {
		main.findViewById(0).performClick();
		LoginActivity login = launchNext(LoginActivity.class);
		((EditText) login.findViewById(R.id.login_credit)).setText(certid);
		((EditText) login.findViewById(R.id.login_phone)).setText(phone);
		login.findViewById(R.id.login_otp_btn).performClick();
		awaitReply();
		((EditText) login.findViewById(R.id.login_otp)).setText(server.smsCode(phone));
		login.findViewById(R.id.login_btn).performClick();
		awaitReply(); // bind
		awaitReply(); // credit
		return launchNext(ButtomViewPagerActivity.class);
	}

	/** Builds and shows the activity that the app started last, which must be of the given class. */
	public static <T extends Activity> T launchNext(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new IllegalStateException("expected " + type.getSimpleName() + ", started: " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the next reply: Volley delivers replies through the main looper. */
	public static void awaitReply() {
		awaited++;
		pump(() -> replies >= awaited);
	}

	public static void pump(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new IllegalStateException("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static void print(Activity activity) {
		System.out.println("Showing: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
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
