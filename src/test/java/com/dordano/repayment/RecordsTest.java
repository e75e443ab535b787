/*
 * Opens the repayment records through the home card's notice button and checks the rows, their
 * status icons, and whether the next-repayment panel or the withholding button shows. records taps
 * the button, waits for the reply and takes the RepaySuccessActivity it started, while a settled
 * customer gets a toast instead of the screen. The second test changes the static
 * AppConfig.switchCount and restores it in finally, because that value outlives the test.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static com.dordano.repayment.AppStart.launchNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordano.repayment.net.AppConfig;

import org.junit.Test;

public class RecordsTest extends AppTestBase {

	private RepaySuccessActivity records(String[] customer) {
		home(customer).findViewById(R.id.home_notice_button).performClick();
		awaitReply();
		return launchNext(RepaySuccessActivity.class);
	}

	/**
	 * Robolectric records the resource a drawable was created from, so each icon is compared by
	 * resource id.
	 */
	private static int statusIcon(LinearLayout list, int row) {
		ImageView icon = (ImageView) list.getChildAt(row).findViewById(R.id.overdays_status);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theNoticeButtonShowsTheRecordsAndTheNextRepayment() {
		RepaySuccessActivity records = records(OVERDUE);
		LinearLayout list = (LinearLayout) records.findViewById(R.id.contacts_list);
		assertEquals(2, list.getChildCount());
		assertEquals(R.drawable.repay_status_paid, statusIcon(list, 0)); // 逾期已还清
		assertEquals(R.drawable.repay_status_timeout, statusIcon(list, 1)); // 逾期
		assertEquals(View.VISIBLE, records.findViewById(R.id.layout_next_repay_info).getVisibility());
		// For the overdue customer the next-repayment panel shows and the withholding button stays
		// hidden; the second test expects the opposite for the pending customer.
		assertEquals(View.GONE, records.findViewById(R.id.repay_successs_button).getVisibility());

		home(SETTLED).findViewById(R.id.home_notice_button).performClick();
		awaitReply();
		assertEquals("无账单详情数据！", toast());
	}

	@Test
	public void theRecordsButtonLeadsToTheWithholding() {
		AppConfig.switchCount = "1001";
		try {
			RepaySuccessActivity records = records(PENDING);
			assertEquals(View.GONE, records.findViewById(R.id.layout_next_repay_info).getVisibility());
			records.findViewById(R.id.repay_successs_button).performClick();
			awaitReply();
			launchNext(ApplyWithholdActivity.class);
		} finally {
			AppConfig.switchCount = "1000";
		}
	}
}
