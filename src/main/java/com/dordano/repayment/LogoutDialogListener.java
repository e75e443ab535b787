/*
 * When the logout dialog is confirmed, this unbinds the stored customer, clears the cache and
 * saved login state, then opens LoginActivity and finishes the settings screen.
 */
package com.dordano.repayment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordano.repayment.util.CacheUtil;
import com.dordano.repayment.util.LoginStatusPrefs;

class LogoutDialogListener implements DialogInterface.OnClickListener {

	final PersonalSettingActivity activity;

	LogoutDialogListener(PersonalSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The customer id is read before clearAll below wipes the saved login state.
		activity.unbindCustomer(LoginStatusPrefs.getCustomerId(activity.getApplicationContext()));
		CacheUtil.clearCache();
		LoginStatusPrefs.clearAll(activity.context);
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
