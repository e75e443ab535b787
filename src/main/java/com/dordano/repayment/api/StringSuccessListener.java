/*
 * Decrypts each response body with a fixed key through AesUtil.decrypt before passing it on.
 * onSuccess therefore gets plaintext, or an empty string when decryption fails.
 */
package com.dordano.repayment.api;

import com.android.volley.Response;

class StringSuccessListener implements Response.Listener<String> {
    final StringRequestHandler handler;

    StringSuccessListener(StringRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        String key = "YOUR_AES_KEY_16B";
        handler.onSuccess(AesUtil.decrypt(key, response));
    }
}
