/*
 * Adapts Volley's error callback to a JsonRequestHandler. It logs the error text under a fixed
 * tag, then hands the error to the handler's onError.
 */
package com.dordano.repayment.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JsonErrorListener implements Response.ErrorListener {
    final JsonRequestHandler handler;

    JsonErrorListener(JsonRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("请求失败返回的数据：",error.toString());
        handler.onError(error);
    }
}
