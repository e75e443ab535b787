package com.dordano.repayment.api;

import com.a.a.s;

class StringSuccessListener implements s.b<String> {
    final StringRequestHandler handler;

    StringSuccessListener(StringRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(String response) {
        String key = "YOUR_AES_KEY_16B";
        String desString = AesUtil.decrypt(key, response);
        handler.onSuccess(desString);
    }
}
