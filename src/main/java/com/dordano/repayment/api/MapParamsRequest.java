/*
 * A Volley string request whose form parameters come from the given map. The map goes through
 * ApiClient.encodeParams whenever Volley asks for the parameters.
 */
package com.dordano.repayment.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.Map;

class MapParamsRequest extends StringRequest {
    private final Map params;

    MapParamsRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return ApiClient.encodeParams(params);
    }
}
