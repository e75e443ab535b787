/*
 * Shows the withholding success screen, sets AppGlobals.loaded, and hands the back-home button to
 * SuccessHomeClickListener.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.Window;

import com.dordano.repayment.api.AppGlobals;

public class ApplyWithholdSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_apply_success);
		AppGlobals.loaded = true;
		findViewById(R.id.back_home).setOnClickListener(new SuccessHomeClickListener(this));

	}
}
