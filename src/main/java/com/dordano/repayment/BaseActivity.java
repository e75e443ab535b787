/*
 * Gives the app's activities a shared header helper, a protected wait-dialog slot and a toast
 * shortcut.
 */
package com.dordano.repayment;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dordano.repayment.util.ToastUtil;

/**
 * Base of the app's screens: the wait dialog, the shared header (layout common_header) and toasts.
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * This class never assigns it, so it stays null until a subclass creates the dialog.
	 */
	protected ProgressDialog waitDialog;

	protected void setHeader(int titleRes, View.OnClickListener listener) {
		((TextView) findViewById(R.id.common_title)).setText(titleRes);
		findViewById(R.id.common_back).setOnClickListener(listener);
	}

	/**
	 * Call only after setContentView with a layout that has common_header, common_title and
	 * common_back, or findViewById returns null and the call throws.
	 */
	protected void setHeader(int titleRes, View.OnClickListener listener, int colorRes) {
		setHeader(titleRes, listener);
		findViewById(R.id.common_header).setBackgroundColor(getResources().getColor(colorRes));
	}

	public void showToastMsg(String message) {
		ToastUtil.show(this, message);
	}
}
