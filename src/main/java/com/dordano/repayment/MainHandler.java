/*
 * Main-thread handler for ButtomViewPagerActivity. A message whose what is 10011 opens the
 * borrow-money screen, and all other messages are ignored.
 */
package com.dordano.repayment;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

	final ButtomViewPagerActivity activity;

	MainHandler(ButtomViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10011:
			activity.openBorrowMoney();
			break;
		}
	}
}
