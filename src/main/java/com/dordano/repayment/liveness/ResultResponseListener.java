/*
 * Handles a successful verification upload: it logs the raw server reply, then closes the progress
 * dialog and the activity without reading the reply's content.
 */
package com.dordano.repayment.liveness;

import android.util.Log;

import com.android.volley.Response;

class ResultResponseListener implements Response.Listener<String> {
    final SampleResultActivity activity;

    ResultResponseListener(SampleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("VVVVV", response);
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }
}
