/*
 * When run, opens the result screen with is_success set to false, which makes that screen show its
 * retry text; the hand-off goes through the liveness activity's startResult.
 */
package com.dordano.repayment.liveness;

import android.content.Intent;

class FailureResultRunnable implements Runnable {
    final SampleLivenessActivity activity;

    FailureResultRunnable(SampleLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, SampleResultActivity.class);
        intent.putExtra("is_success", false);
        this.activity.startResult(intent);
    }
}
