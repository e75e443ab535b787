/*
 * Exercises the logged-in account screens end to end. Each test sets up a customer through
 * AppTestBase and opens screens by clicks or by building activities directly. It waits for the
 * local ApiServer's replies with awaitReply, then checks views, toasts and what the server
 * recorded. Where a click should open a screen, launchNext follows the intent the app started and
 * fails if another class was started. Only after that is the new screen's reply awaited.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static com.dordano.repayment.AppStart.launchNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordano.repayment.adapter.MessageAdapter;
import com.dordano.repayment.bean.MyBillDetailInfo;
import com.dordano.repayment.gridView.MyGridView;
import com.dordano.repayment.util.LoginOutDialog;
import com.dordano.repayment.util.LoginStatusPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountTest extends AppTestBase {

	@Test
	public void aContractOpensItsBillAtThisMonthsInstallment() {
		((MyGridView) home(PENDING).findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		// Grid item 0 opens the contracts list, whose request is in flight until awaitReply
		// returns.
		MyContractsActivity contracts = launchNext(MyContractsActivity.class);
		awaitReply();
		ListView list = (ListView) contracts.findViewById(R.id.lv_my_contracts);
		// PENDING has exactly one contract, whose serial number the bill screen must receive as
		// its extra.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		MyBillActivity bill = launchNext(MyBillActivity.class);
		assertEquals("HT2026060101", bill.getIntent().getStringExtra("serialno"));
		awaitReply();
		ListView bills = (ListView) bill.findViewById(R.id.lv_my_bill);
		assertEquals(3, bills.getAdapter().getCount());
		// The expected row depends on today's month. If no paydate matches, selected stays 0, the
		// top row; if several match, the loop keeps the last one.
		String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
		int selected = 0;
		for (int i = 0; i < 3; i++) {
			if (((MyBillDetailInfo.BillDetail) bills.getAdapter().getItem(i)).paydate.startsWith(thisMonth)) {
				selected = i;
			}
		}
		assertEquals(selected, bills.getFirstVisiblePosition());
	}

	@Test
	public void creditAndPersonalCenterShowTheCustomersFigures() {
		ButtomViewPagerActivity main = home(OVERDUE);
		((MyGridView) main.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
		// Grid item 1 (clicked just above) opens the credits screen.
		MyCreditsActivity credits = launchNext(MyCreditsActivity.class);
		awaitReply();
		assertEquals("2", text(credits, R.id.my_credits_number));
		// The dialog is shown by hand and a non-JSON body is fed straight to OverdueCallback's
		// listener. This checks that an unparsable reply still closes the dialog and toasts the
		// failure.
		credits.waitDialog.show();
		new OverdueCallback(credits, credits, null, null).getListener().onResponse("<html>502 Bad Gateway</html>");
		assertFalse(credits.waitDialog.isShowing());
		assertEquals("未获取到逾期次数", toast());

		// The left header icon opens the personal center, which loads the customer's name, phone
		// and credit.
		main.findViewById(R.id.home_left_iv).performClick();
		PersonalCenterActivity center = launchNext(PersonalCenterActivity.class);
		awaitReply();
		assertEquals("李娜", text(center, R.id.user_name));
		// Index 2 of a customer row is the telephone.
		assertEquals(OVERDUE[2], text(center, R.id.phone_num));
		assertEquals("8000", text(center, R.id.personal_my_credit));
	}

	@Test
	public void messagesShowBothTabsAndOpenTheBorrowPage() {
		ButtomViewPagerActivity main = home(PENDING);
		// The right header icon opens the message screen, whose first request fills the notice
		// tab.
		main.findViewById(R.id.home_right_iv).performClick();
		MessageActivity messages = launchNext(MessageActivity.class);
		awaitReply();
		ListView list = (ListView) messages.findViewById(R.id.lv_my_message);
		MessageAdapter adapter = (MessageAdapter) list.getAdapter();
		assertEquals("请核对您的代扣银行卡信息。", ((com.dordano.repayment.bean.MessageInfoBean.DataBean) adapter.getItem(0)).message);
		// The right tab swaps the items of the same adapter, so item 0 now holds the repayment
		// message.
		messages.findViewById(R.id.notice_sv_right).performClick();
		assertEquals("您本月应还1250.00元，还款日为12月20日。",
				((com.dordano.repayment.bean.MessageInfoBean.DataBean) adapter.getItem(0)).message);
		messages.findViewById(R.id.notice_sv_left).performClick();
		// getView builds a fresh row, so its topic can be clicked without a layout pass; the click
		// opens the borrow page.
		adapter.getView(0, null, list).findViewById(R.id.message_topic).performClick();
		launchNext(WebViewBorrowMoneyActivity.class);

		// SETTLED has no messages, so each tab click toasts an empty-list message instead of
		// filling rows.
		loggedIn(SETTLED);
		messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		awaitReply();
		messages.findViewById(R.id.notice_sv_left).performClick();
		assertEquals("无重要通知", toast());
		messages.findViewById(R.id.notice_sv_right).performClick();
		assertEquals("无还款消息", toast());
	}

	@Test
	public void feedbackIsRefusedEmptyAndSentWithItsType() {
		loggedIn(PENDING);
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Empty content is refused before any request is sent, so no reply is awaited here.
		feedback.findViewById(R.id.feed_back_commit).performClick();
		assertEquals("请填写反馈内容！", toast());

		feedback.findViewById(R.id.choose_class).performClick();
		assertTrue(feedback.popupWindow.isShowing());
		((ListView) feedback.popupWindow.getContentView().findViewById(R.id.poplistView)).performItemClick(null, 1, 1);
		// Position 1 in the popup (clicked just above) maps to feedbackTypes[1], and picking it
		// closes the popup.
		assertEquals("业务意见", text(feedback, R.id.choose_class));
		assertFalse(feedback.popupWindow.isShowing());

		feedback.contentEdit.setText("提醒短信来得太晚");
		feedback.phoneEdit.setText(PENDING[2]);
		feedback.findViewById(R.id.feed_back_commit).performClick();
		awaitReply();
		assertEquals("提交成功！", toast());
		// A successful commit clears both input fields.
		assertEquals("", text(feedback, R.id.edit_content));
		assertEquals("", text(feedback, R.id.edit_phone));
		// The server records feedback as "customerid: content", which proves the logged-in
		// customer's id went with it.
		assertEquals(PENDING[0] + ": 提醒短信来得太晚", server.feedback().get(0));
	}

	@Test
	public void logoutUnbindsClearsTheCacheAndPreferencesAndShowsTheLogin() throws Exception {
		loggedIn(PENDING);
		// A file under the ACache directory in the cache dir, which logout must delete.
		File cached = new File(new File(app.getCacheDir(), "ACache"), "page");
		cached.getParentFile().mkdirs();
		assertTrue(cached.createNewFile());
		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.login_out).performClick();
		// Confirming in the dialog starts LoginActivity and clears preferences and cache before
		// the unbind reply arrives. That is why the local checks precede awaitReply and the server
		// check follows it.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_out).performClick();
		launchNext(LoginActivity.class);
		assertFalse(LoginStatusPrefs.isAuthFlag(app));
		assertNull(LoginStatusPrefs.getCustomerId(app));
		assertFalse(cached.exists());
		awaitReply();
		assertFalse(server.isBound(PENDING[0]));
	}

	@Test
	public void aStoppedServerReachesTheErrorPath() {
		loggedIn(PENDING);
		// With the server down, the next request fails. awaitReply still returns, because Volley's
		// finished listener also fires for errors.
		server.stop();
		MyContractsActivity contracts = Robolectric.buildActivity(MyContractsActivity.class).setup().get();
		awaitReply();
		assertEquals("数据请求出错，请检查您的网络", toast());
		// The error path must hide the loading view as well as toast.
		assertEquals(View.GONE, contracts.findViewById(R.id.my_contracts_loadingview).getVisibility());
	}

	@Test
	public void theLogoutDialogShowsAViewGivenToIt() {
		loggedIn(PENDING);
		PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
		settings.findViewById(R.id.login_out).performClick();
		// A bare view created here; after setView on the logout dialog it must be on screen.
		TextView view = new TextView(settings);
		((LoginOutDialog) ShadowDialog.getLatestDialog()).setView(view);
		assertTrue(view.isShown());
	}
}
