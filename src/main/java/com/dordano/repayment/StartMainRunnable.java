/*
 * Runs on the splash handler after the delay. It stores the intent in the splash's mainIntent
 * field, starts ButtomViewPagerActivity and finishes the splash so back does not return to it.
 */
package com.dordano.repayment;

import android.content.Intent;

class StartMainRunnable implements Runnable {
    final SplashActivity activity;

    StartMainRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        activity.mainIntent = new Intent(activity, ButtomViewPagerActivity.class);
        activity.startActivity(activity.mainIntent);
        activity.finish();
    }

}
