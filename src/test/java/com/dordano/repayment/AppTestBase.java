package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dordano.repayment.api.AppGlobals;
import com.dordano.repayment.server.ApiServer;
import com.dordano.repayment.util.LoginStatusPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app with the API server stand-in running and the app pointed at it, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	// customerid, certid, telephone of the data file's customers
	protected static final String[] PENDING = { "C10001", "110101198803121230", "13812340001" };
	protected static final String[] OVERDUE = { "C10002", "310104199207262345", "15912340002" };
	protected static final String[] SETTLED = { "C10003", "440106198501053461", "18612340003" };
	protected static final String[] NO_DEBT = { "C10004", "51010719790918457X", "13512340004" };

	protected ApiServer server;
	protected Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() {
		// a new process starts with these
		AppGlobals.payStatus = "";
		AppGlobals.loaded = false;
		server = AppStart.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** What a login stores, for the jobs behind it. */
	protected void loggedIn(String[] customer) {
		LoginStatusPrefs.setCustomerId(app, customer[0]);
		LoginStatusPrefs.setCertId(app, customer[1]);
		LoginStatusPrefs.setPhone(app, customer[2]);
		LoginStatusPrefs.setAuthFlag(app, true);
	}

	/** The main screen of a logged-in customer, with the home card filled by the schedule. */
	protected ButtomViewPagerActivity home(String[] customer) {
		loggedIn(customer);
		ButtomViewPagerActivity main = Robolectric.buildActivity(ButtomViewPagerActivity.class).setup().get();
		awaitReply();
		return main;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
