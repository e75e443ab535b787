/*
 * Adapts Volley's success callback to a JsonRequestHandler by passing the parsed JSONObject
 * unchanged to the handler's onSuccess.
 */
package com.dordano.repayment.api;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonSuccessListener implements Response.Listener<JSONObject> {
    final JsonRequestHandler handler;

    JsonSuccessListener(JsonRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        handler.onSuccess(response);
    }
}
