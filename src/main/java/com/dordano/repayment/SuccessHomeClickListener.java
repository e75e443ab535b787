/*
 * Returns from the withhold-success screen to ButtomViewPagerActivity and finishes the success
 * screen, so Back does not lead to it.
 */
package com.dordano.repayment;

import android.content.Intent;
import android.view.View;

class SuccessHomeClickListener implements View.OnClickListener {

	final ApplyWithholdSuccessActivity activity;

	SuccessHomeClickListener(ApplyWithholdSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ButtomViewPagerActivity.class));
		activity.finish();
	}

}
