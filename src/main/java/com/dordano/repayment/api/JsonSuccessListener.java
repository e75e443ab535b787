package com.dordano.repayment.api;

import com.a.a.s;

import org.json.JSONObject;

class JsonSuccessListener implements s.b<JSONObject> {
    final JsonRequestHandler handler;

    JsonSuccessListener(JsonRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(JSONObject response) {
        handler.onSuccess(response);
    }
}
