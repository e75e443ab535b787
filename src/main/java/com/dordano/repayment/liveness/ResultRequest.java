/*
 * POST request for the liveness result that sends its body as form fields read from the owning
 * result activity.
 */
package com.dordano.repayment.liveness;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dordano.repayment.util.LoginStatusPrefs;

import java.util.HashMap;
import java.util.Map;

class ResultRequest extends StringRequest {
    final SampleResultActivity activity;

    ResultRequest(SampleResultActivity activity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the body, so picFile is read at send time; it
        // holds the frames passed in the launching intent's pic_file extra.
        HashMap params = new HashMap();
        params.put("loan_id", LoginStatusPrefs.getLoanId(this.activity));
        params.put("pic_file", this.activity.picFile);
        return params;
    }
}
