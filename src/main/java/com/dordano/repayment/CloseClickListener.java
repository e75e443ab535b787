/*
 * Click handler that closes the NoWithHoldActivity it was built with by finishing it.
 */
package com.dordano.repayment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final NoWithHoldActivity activity;

	CloseClickListener(NoWithHoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
