package com.dordano.repayment.api;

import android.util.Log;

import com.a.a.s;
import com.a.a.x;

class JsonErrorListener implements s.a {
    final JsonRequestHandler handler;

    JsonErrorListener(JsonRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(x error) {
        Log.e("请求失败返回的数据：",error.toString());
        handler.onError(error);
    }
}
