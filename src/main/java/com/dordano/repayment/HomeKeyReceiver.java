/*
 * Reacts to the system close-dialogs broadcast. When its reason is "homekey", it re-checks login
 * through ButtomViewPagerActivity and sets AppGlobals.loaded if that check returns true.
 */
package com.dordano.repayment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dordano.repayment.api.AppGlobals;

class HomeKeyReceiver extends BroadcastReceiver {

	final ButtomViewPagerActivity activity;

	HomeKeyReceiver(ButtomViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
			String reason = intent.getStringExtra("reason");
			// TextUtils.equals accepts a null reason, so broadcasts without the extra are ignored.
			if (TextUtils.equals(reason, "homekey")) {
				if (activity.refreshLoginState()) {
					AppGlobals.loaded = true;
				}
			}
		}
	}

}
