/*
 * Covers starting the app and its side screens: the splash leading to a three-tab main screen that
 * sends a logged-out user to login, web pages loading the addresses they are given, the borrow
 * page building its address from the stored customer and keeping its page across a stop and
 * restart, the opened-notification broadcast starting the messages screen, and the about page
 * reached from settings. Activities are driven through Robolectric controllers, and launchNext
 * follows the screen a step started.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.launchNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dordano.repayment.fragment.CashInstallmentsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTestBase {

	@Test
	public void splashOpensTheMainScreenWhoseTabsAskALoggedOutUserToLogIn() {
		// Confirms Robolectric built the app's own Application class, not a default one.
		assertTrue(app instanceof AppApplication);
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The splash moves on after a delay; one second of main looper time lets it start the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ButtomViewPagerActivity main = launchNext(ButtomViewPagerActivity.class);

		ViewGroup navibar = (ViewGroup) main.findViewById(R.id.navibar);
		assertEquals(3, navibar.getChildCount());
		assertEquals("现金", ((TextView) navibar.getChildAt(1).findViewById(R.id.textview)).getText().toString());
		// Logged out, the card asks the user to bind, while the request button stays visible.
		assertEquals("　请绑定，即可体验更多功能。", text(main, R.id.home_notice_content_shouldpaymoney));
		assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_request_daikou).getVisibility());

		// Tapping the third tab while logged out must open LoginActivity.
		navibar.getChildAt(2).performClick();
		launchNext(LoginActivity.class);
	}

	@Test
	public void webPagesLoadTheirAddresses() {
		Intent intent = new Intent(app, ActivityWebViewActivity.class).putExtra("URL_KEY", "http://help.example/tips")
				.putExtra("URL_TITLE", "常见问题");
		ActivityWebViewActivity page = Robolectric.buildActivity(ActivityWebViewActivity.class, intent).setup().get();
		assertEquals("常见问题", text(page, R.id.common_title));
		// The address and title come from the intent extras URL_KEY and URL_TITLE.
		assertEquals("http://help.example/tips", shadowOf(page.webView).getLastLoadedUrl());

		loggedIn(PENDING);
		ActivityController<WebViewBorrowMoneyActivity> controller = Robolectric.buildActivity(WebViewBorrowMoneyActivity.class).setup();
		WebViewBorrowMoneyActivity borrow = controller.get();
		String url = shadowOf(borrow.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://app.repayment.example/appapi/xjd?"));
		// The borrow address carries the logged-in customer's phone and ID card as query
		// parameters.
		assertTrue(url, url.contains("telephone=" + PENDING[2]) && url.contains("certid=" + PENDING[1]));
		borrow.webView.loadUrl("https://app.repayment.example/appapi/xjd/step2");
		// The whole pause, stop, restart, start, resume cycle must leave the last loaded page in
		// place instead of reloading the start address.
		controller.pause().stop().restart().start().resume(); // the user leaves and comes back
		assertEquals("https://app.repayment.example/appapi/xjd/step2", borrow.webView.getUrl());

		ButtomViewPagerActivity main = home(PENDING);
		String cashUrl = shadowOf((WebView) main.findViewById(R.id.fra_webView)).getLastLoadedUrl();
		// The cash fragment keeps its address in a static field, which must equal what its web
		// view loaded and be built on the test server's address.
		assertEquals(cashUrl, CashInstallmentsFragment.cashUrl);
		assertTrue(cashUrl, cashUrl.startsWith(server.url() + "appapi/xjd?"));
		assertTrue(cashUrl, cashUrl.contains("telephone=" + PENDING[2]) && cashUrl.contains("certid=" + PENDING[1]));
	}

	@Test
	public void anOpenedNotificationShowsTheMessages() {
		// The broadcast is limited to the app's package; idle then runs its receiver.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
		idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
		// Started from outside an activity, the intent must carry FLAG_ACTIVITY_NEW_TASK and no
		// other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void settingsOpenTheAboutPage() {
		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.about_app).performClick();
		AboutAppActivity about = launchNext(AboutAppActivity.class);
		assertEquals("1.0", text(about, R.id.about_app_version));
		about.findViewById(R.id.common_back).performClick();
		assertTrue(about.isFinishing());
	}
}
