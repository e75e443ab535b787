/*
 * Click handler for the main menu entries of ButtomViewPagerActivity. A logged-out user is sent to
 * LoginActivity. While AppGlobals.payStatus is "1006", clicks do nothing. Otherwise the view's id
 * picks the web page to open.
 */
package com.dordano.repayment;

import android.content.Intent;
import android.view.View;

import com.dordano.repayment.api.AesUtil;
import com.dordano.repayment.api.AppGlobals;
import com.dordano.repayment.util.LoginStatusPrefs;

class MainMenuClickListener implements View.OnClickListener {

	final ButtomViewPagerActivity activity;

	MainMenuClickListener(ButtomViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.refreshLoginState()) {
			activity.startActivity(new Intent(activity.context, LoginActivity.class));
			return;
		}
		// menu entries do nothing while the pay status is "1006"
		if (AppGlobals.payStatus.equals("1006")) {
			return;
		}
		// Only ids 1 and 2 act; any other id falls through with no effect.
		if (v.getId() == 1) {
			Intent intent = new Intent(activity, WebViewBorrowMoneyActivity.class);
			activity.startActivity(intent);
		}
		if (v.getId() == 2) {
			Intent intent = new Intent(activity, ActivityWebViewActivity.class);
			// The customer id is AES-encrypted before it goes into the page address passed as
			// "URL_KEY", with "URL_TITLE" as the screen title.
			String customerId = AesUtil.encrypt("YOUR_AES_KEY_16B", LoginStatusPrefs.getCustomerId(activity));
			intent.putExtra("URL_KEY", "http://app.example/appapi/demo/infos?customerid=" + customerId);
			intent.putExtra("URL_TITLE", "发现");
			activity.startActivity(intent);
		}
	}

}
