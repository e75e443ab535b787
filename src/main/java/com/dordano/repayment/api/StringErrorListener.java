package com.dordano.repayment.api;

import android.util.Log;

import com.a.a.s;
import com.a.a.x;

class StringErrorListener implements s.a {
    final StringRequestHandler handler;

    StringErrorListener(StringRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(x error) {
        Log.e("请求失败返回的数据：",error.toString());
        handler.onError(error);
    }
}
