/*
 * Exercises login: the ID card, phone and code checks in their order, the refusal of an ID card
 * paired with another customer's phone, and what is stored after a good login. Tests fill fields
 * with enter and click with tap, which returns the latest toast. Codes are read back from the test
 * server by phone, and each request is awaited with awaitReply before its result is checked. The
 * asserts fix the customer arrays' layout: index 0 is the customer id, 1 the ID card, 2 the phone.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dordano.repayment.util.LoginStatusPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

	/**
	 * Assigned at the start of each test that uses enter or tap, since both look their views up
	 * through it.
	 */
	private LoginActivity login;

	private void enter(int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}

	/**
	 * The returned toast is whatever was shown last, so it reflects this click only if the click
	 * showed one.
	 */
	private String tap(int id) {
		login.findViewById(id).performClick();
		return toast();
	}

	@Test
	public void loginStoresTheCustomerAndTheMainScreenShowsTheCashDialogOnce() {
		// Logs in on top of a freshly set-up main screen, so the cash dialog checked below is the
		// one that screen shows.
		AppStart.logIn(server, Robolectric.buildActivity(ButtomViewPagerActivity.class)
				.setup().get(), PENDING[1], PENDING[2]);

		assertEquals(PENDING[0], LoginStatusPrefs.getCustomerId(app));
		assertEquals(PENDING[1], LoginStatusPrefs.getCertId(app));
		assertEquals(PENDING[2], LoginStatusPrefs.getPhone(app));
		assertTrue(LoginStatusPrefs.isAuthFlag(app));
		assertEquals("20000", LoginStatusPrefs.getCashAmount(app));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("￥20000", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
		assertEquals(0, LoginStatusPrefs.getDialogFlag(app));
		// Drains the schedule reply the main screen asked for, so it is not left pending when the
		// next main screen is built.
		awaitReply(); // the schedule of the main screen

		dialog.dismiss();
		// A second main screen after the dismissal must not show the cash dialog again, which the
		// next assert checks.
		Robolectric.buildActivity(ButtomViewPagerActivity.class).setup();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void idCardPhoneAndCodeAreChecked() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The code button checks fields in order: empty ID card, invalid ID card, empty phone,
		// invalid phone; each later message appears only once the earlier fields are valid.
		assertEquals("IDCard身份证信息不能为空", tap(R.id.login_otp_btn));
		enter(R.id.login_credit, "110101198803121231");
		assertEquals("IDCard身份证信息不正确", tap(R.id.login_otp_btn));
		enter(R.id.login_credit, PENDING[1]);
		assertEquals("手机号码信息不能为空", tap(R.id.login_otp_btn));
		enter(R.id.login_phone, "12812340001");
		assertEquals("请正确输入手机号码", tap(R.id.login_otp_btn));
		enter(R.id.login_phone, PENDING[2]);
		// Logging in before any code was requested is refused with the code-fetch message, even
		// though both fields are valid.
		assertEquals("验证码获取失败", tap(R.id.login_btn));

		tap(R.id.login_otp_btn);
		awaitReply();
		String code = server.smsCode(PENDING[2]);
		// Enters a code that cannot match the one sent: 111111 if the server's code is 000000,
		// otherwise 000000.
		enter(R.id.login_otp, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码不正确", tap(R.id.login_btn));

		tap(R.id.activity_login_voice);
		awaitReply();
		// After the voice-code request the button's own text tells the user to expect the call.
		assertEquals("请您留意接听12590000000的来电", text(login, R.id.activity_login_voice));
	}

	@Test
	public void aPhoneOfAnotherCustomerIsRefusedAndTheCorrectedFieldsLogIn() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		enter(R.id.login_credit, SETTLED[1]);
		// The settled customer's ID card with the overdue customer's phone: the server answers
		// with a mismatch and no auth flag is stored.
		enter(R.id.login_phone, OVERDUE[2]);
		tap(R.id.login_otp_btn);
		awaitReply();
		enter(R.id.login_otp, server.smsCode(OVERDUE[2]));
		tap(R.id.login_btn);
		awaitReply();
		assertEquals("身份证号与手机号不匹配", toast());
		assertFalse(LoginStatusPrefs.isAuthFlag(app));

		// Running the main looper 60 seconds ahead lets the code button's wait run out, so it can
		// be tapped again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the code button's wait
		enter(R.id.login_credit, PENDING[1]);
		enter(R.id.login_phone, PENDING[2]);
		tap(R.id.login_otp_btn);
		awaitReply();
		enter(R.id.login_otp, server.smsCode(PENDING[2]));
		tap(R.id.login_btn);
		// A good login makes two requests, a bind and then a credit request, and each is awaited
		// before the customer id is read.
		awaitReply(); // bind
		awaitReply(); // credit
		assertEquals(PENDING[0], LoginStatusPrefs.getCustomerId(app));
	}
}
