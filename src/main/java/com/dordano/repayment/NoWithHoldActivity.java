/*
 * Shows the no-withholding screen without a title bar; its back-home button's clicks go to a
 * CloseClickListener holding this activity.
 */
package com.dordano.repayment;

import android.os.Bundle;
import android.view.Window;

public class NoWithHoldActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_no_withhold);
		findViewById(R.id.back_home).setOnClickListener(
				new CloseClickListener(this));
	}

}
