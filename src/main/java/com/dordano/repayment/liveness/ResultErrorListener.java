/*
 * Handles a failed verification upload by closing the progress dialog and finishing the result
 * activity; no error is shown and nothing is retried here.
 */
package com.dordano.repayment.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResultErrorListener implements Response.ErrorListener {
    final SampleResultActivity activity;

    ResultErrorListener(SampleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }
}
