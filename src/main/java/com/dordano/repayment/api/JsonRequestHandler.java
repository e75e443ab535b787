/*
 * Base for JSON request callbacks: subclasses implement onSuccess and onError. getListener and
 * getErrorListener each return a new Volley listener that routes results to those methods. The
 * constructor stores its listener arguments in static fields, so each new handler replaces them
 * for all instances.
 */
package com.dordano.repayment.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 处理使用JsonRequest的回调
 *
 */
public abstract class JsonRequestHandler {
	public Context context;
	public static Response.Listener<JSONObject> listener;
	public static Response.ErrorListener errorListener;

	public JsonRequestHandler(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		this.context = context;
		JsonRequestHandler.listener = listener;
		JsonRequestHandler.errorListener = errorListener;
	}

	public Response.Listener<JSONObject> getListener() {
		return new JsonSuccessListener(this);
	}

	public abstract void onError(VolleyError error);

	public abstract void onSuccess(JSONObject result);

	public Response.ErrorListener getErrorListener() {
		return new JsonErrorListener(this);
	}
}
