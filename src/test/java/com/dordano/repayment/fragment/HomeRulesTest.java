package com.dordano.repayment.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dordano.repayment.AppTestBase;
import com.dordano.repayment.ButtomViewPagerActivity;
import com.dordano.repayment.R;

import org.junit.Test;

public class HomeRulesTest extends AppTestBase {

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

		home.handleLoginResponse(schedule("1000", "0"));
		assertEquals("下期还款日：1月13日",
				((TextView) main.findViewById(R.id.home_notice_content_daikoudetail)).getText().toString());
	}
}
