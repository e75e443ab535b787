/*
 * Drives the home fragment's schedule handling directly with crafted replies, to reach card states
 * the prepared customers do not reach: a status that hides the request button, a repaid card
 * showing the next date, a reply without a code leaving the card unchanged, and cards refilled
 * after a settled or unbound one. The fragment is looked up by the tag FragmentPagerAdapter gives
 * the first page, and handleLoginResponse is fed JSON built by schedule.
 */
package com.dordano.repayment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dordano.repayment.AppTestBase;
import com.dordano.repayment.ButtomViewPagerActivity;
import com.dordano.repayment.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeRulesTest extends AppTestBase {

	/**
	 * Builds a success reply with the given pay_status and od; overduetype, paydate and
	 * nextpaydate stay fixed, so only the two arguments change the card.
	 */
	private static String schedule(String payStatus, String od) {
		return "{\"code\":\"1000\",\"data\":{\"pay_status\":\"" + payStatus + "\",\"od\":\"" + od
				+ "\",\"overduetype\":\"1\",\"paydate\":\"12月13日\",\"nextpaydate\":\"1月13日\"}}";
	}

	@Test
	public void theRequestButtonHidesOnAWithholdingDayAndARepaidCardShowsTheNextDate() {
		ButtomViewPagerActivity main = home(OVERDUE);
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
		home.handleLoginResponse(schedule("1001", "4"));
		assertEquals(View.GONE, main.findViewById(R.id.fragment_home_request_daikou).getVisibility());

		// With status 1000 and od 0, the detail line shows the fixed nextpaydate from schedule,
		// "1月13日".
		home.handleLoginResponse(schedule("1000", "0"));
		assertEquals("下期还款日：1月13日",
				((TextView) main.findViewById(R.id.home_notice_content_daikoudetail)).getText().toString());
	}

	private static HomeFragment fragment(ButtomViewPagerActivity main) {
		return (HomeFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
	}

	@Test
	public void aScheduleReplyWithoutACodeLeavesTheCard() {
		ButtomViewPagerActivity main = home(OVERDUE);
		// A reply body without a code field must leave the status title at the overdue text the
		// first schedule set.
		new UserInfoCallback(fragment(main), main, null, null).onSuccess("{\"message\":\"系统繁忙\"}");
		assertEquals("已逾期", ((TextView) main.findViewById(R.id.home_notice_title_status)).getText().toString());
	}

	@Test
	public void aCardShowsAllItsRowsAfterAnUnboundOrSettledCard() {
		ButtomViewPagerActivity main = home(SETTLED);
		// The settled card hid some rows; this reply must show them all again and restore the
		// detail link's text and clickability.
		fragment(main).handleLoginResponse(schedule("1001", "3"));
		for (int id : new int[] { R.id.fragment_home_actualpay_container, R.id.fragment_home_overdue_container,
				R.id.fragment_home_divide }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		TextView detail = (TextView) main.findViewById(R.id.home_notice_content_daikoudetail);
		assertEquals("查看代扣金额及详情", detail.getText().toString());
		assertTrue(detail.isClickable());
		assertEquals("滞纳金：", ((TextView) main.findViewById(R.id.home_notice_content_zhinajin)).getText().toString());

		// Built before loggedIn, this main screen starts logged out, so its card is in the unbound
		// state when the reply arrives.
		main = Robolectric.buildActivity(ButtomViewPagerActivity.class).setup().get(); // logged out: unbound
		loggedIn(PENDING);
		fragment(main).handleLoginResponse(schedule("1002", "0"));
		for (int id : new int[] { R.id.home_notice_title_status, R.id.home_notice_contractnumber,
				R.id.home_notice_content_shouldpaymoney_pre, R.id.fragment_home_zhinajin_container,
				R.id.home_notice_content_daikoudetail }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
	}
}
