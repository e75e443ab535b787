/*
 * When run, opens the result screen with is_success set to true and the liveness activity's
 * encodedFrames as pic_file, which that screen uploads; the hand-off goes through startResult.
 */
package com.dordano.repayment.liveness;

import android.content.Intent;

class SuccessResultRunnable implements Runnable {
    final SampleLivenessActivity activity;

    SuccessResultRunnable(SampleLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, SampleResultActivity.class);
        intent.putExtra("is_success", true);
        intent.putExtra("pic_file", this.activity.encodedFrames);
        this.activity.startResult(intent);
    }
}
