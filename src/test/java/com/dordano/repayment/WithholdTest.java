/*
 * Follows a manual withholding from the home card's request button to the apply screen, where
 * checked failed contracts are summed and submitted, then submits the same contract again and
 * expects a refusal because it has left the failed list. The second test taps the settled
 * customer's grid tile and expects the nothing-to-withhold screen. Every step that talks to the
 * server waits with awaitReply before launchNext takes the screen it opened.
 */
package com.dordano.repayment;

import static com.dordano.repayment.AppStart.awaitReply;
import static com.dordano.repayment.AppStart.launchNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dordano.repayment.gridView.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WithholdTest extends AppTestBase {

	@Test
	public void theCheckedFailedContractsAreSubmittedAndARefusalIsShown() {
		home(OVERDUE).findViewById(R.id.fragment_home_request_daikou).performClick();
		awaitReply();
		ApplyWithholdActivity apply = launchNext(ApplyWithholdActivity.class);
		LinearLayout rows = (LinearLayout) apply.findViewById(R.id.contact_group);
		assertEquals(2, rows.getChildCount());
		// Only the first row shows its overdue-money part.
		assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.overduemoney_layout).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.overduemoney_layout).getVisibility());
		assertEquals("1295.0", text(apply, R.id.all_repay_amount));
		assertEquals("2笔", text(apply, R.id.contract_amount));

		((CheckBox) rows.getChildAt(1).findViewById(R.id.check_box)).setChecked(false);
		// Unchecking the second row drops the total from 1295.0 to 875.0, so that row counted
		// 420.0, and the button text now counts one contract.
		assertEquals("875.0", text(apply, R.id.all_repay_amount));
		assertEquals("确定手动发起1笔代扣", text(apply, R.id.sure_button));
		apply.findViewById(R.id.sure_button).performClick();
		awaitReply();
		launchNext(ApplyWithholdSuccessActivity.class);

		// the same contract again: it has left the failed list
		apply = Robolectric.buildActivity(ApplyWithholdActivity.class, apply.getIntent()).setup().get();
		rows = (LinearLayout) apply.findViewById(R.id.contact_group);
		((CheckBox) rows.getChildAt(1).findViewById(R.id.check_box)).setChecked(false);
		apply.findViewById(R.id.sure_button).performClick();
		awaitReply();
		// The refusal toast serves both as the assertion message and as the value checked.
		assertTrue(toast(), toast().startsWith("合同号不存在或无需代扣"));
	}

	@Test
	public void theTileWithNoFailedContractsSaysThereIsNothingToWithhold() {
		MyGridView grid = (MyGridView) home(SETTLED).findViewById(R.id.gridview);
		// Clicks position 3 with id 3 and no view, as the grid's item click listener would receive
		// it.
		grid.performItemClick(null, 3, 3);
		awaitReply();
		launchNext(NoWithHoldActivity.class);
	}
}
