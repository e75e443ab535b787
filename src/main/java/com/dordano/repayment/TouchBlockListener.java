package com.dordano.repayment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the view it is attached to by returning true, so the view's own touch
 * handling never runs.
 */
class TouchBlockListener implements View.OnTouchListener {

	final ButtomViewPagerActivity activity;

	TouchBlockListener(ButtomViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
