/*
 * Checks that the home card reflects each prepared customer's schedule, that the card's detail
 * link opens a notice dialog about the last failed withholding, and that the card's buttons still
 * work when the schedule request fails. The first two tests build the main screen with the base
 * class's home helper for a customer array and read views by id. The third logs in, stops the
 * server, builds the main screen itself and waits for the failed reply before tapping.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dordano.repayment.util.LoginStatusPrefs;
import com.dordano.repayment.view.RepaymentNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

	/**
	 * Visibility of the manual withholding request button: the tests expect VISIBLE for the
	 * overdue customer and GONE for the pending and no-debt customers.
	 */
	private static int requestButton(ButtomViewPagerActivity main) {
		return main.findViewById(R.id.fragment_home_request_daikou).getVisibility();
	}

	@Test
	public void theScheduleFillsTheCardForThePayStatus() {
		ButtomViewPagerActivity main = home(OVERDUE);
		assertEquals("12月", text(main, R.id.home_notice_title_month));
		assertEquals("已逾期", text(main, R.id.home_notice_title_status));
		assertEquals("尊敬的李娜，", text(main, R.id.home_notice_customname));
		assertEquals("3天", text(main, R.id.home_notice_content_overdueday));
		assertEquals("李娜", LoginStatusPrefs.getUserName(app));
		assertEquals(View.VISIBLE, requestButton(main)); // overdue type 1, 3 days

		main = home(PENDING);
		assertEquals("待还款", text(main, R.id.home_notice_title_status));
		assertEquals(View.GONE, requestButton(main)); // overdue type 0

		main = home(NO_DEBT);
		// The expected text starts with a full-width space, which must be kept for the comparison
		// to pass.
		assertEquals("　尊敬的客户，您当前无还款信息", text(main, R.id.home_notice_customname));
		assertEquals(View.GONE, main.findViewById(R.id.home_notice_title_status).getVisibility());
		assertEquals(View.GONE, requestButton(main)); // 1006
	}

	@Test
	public void theCardsDetailExplainsTheFailedWithholding() {
		ButtomViewPagerActivity main = home(OVERDUE);
		main.findViewById(R.id.home_notice_content_daikoudetail).performClick();
		// getLatestDialog returns the last dialog Robolectric saw created, so the click has to
		// come before it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof RepaymentNoticeDialog && dialog.isShowing());
		assertEquals("最近一次代扣失败时间：12月14日",
				((TextView) dialog.findViewById(R.id.custom_dialog_content_up)).getText().toString());
		String down = ((TextView) dialog.findViewById(R.id.custom_dialog_content_down)).getText().toString();
		// Only the card tail is matched, and the whole text is the assertion message so a failure
		// shows what was displayed.
		assertTrue(down, down.contains("尾号为5672"));
	}

	@Test
	public void theCardsButtonsWorkAfterTheScheduleFailed() {
		loggedIn(PENDING);
		// Stopping the server before the main screen is built makes its schedule request fail;
		// awaitReply lets that failure reach the UI before the toast is read.
		server.stop();
		ButtomViewPagerActivity main = Robolectric.buildActivity(ButtomViewPagerActivity.class).setup().get();
		awaitReply();
		assertEquals("数据请求出错，请检查您的网络", toast());
		main.findViewById(R.id.home_left_iv).performClick();
		// The intent queued by the click is taken from the shadow, proving the left icon still
		// opens the personal center after the failure.
		assertEquals(PersonalCenterActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
