package com.dordano.repayment.api;

import com.a.a.a.l;
import com.a.a.s;

import java.util.Map;

class MapParamsRequest extends l {
    private final Map params;

    MapParamsRequest(int method, String url, s.b listener, s.a errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> n() {
        Map<String, String> encodeParams = ApiClient.encodeParams(params);
        return encodeParams;
    }
}
