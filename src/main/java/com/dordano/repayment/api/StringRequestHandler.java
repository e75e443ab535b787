/*
 * Base for string request callbacks: subclasses implement onSuccess and onError, and getListener
 * and getErrorListener wrap this handler in new Volley listeners. Response bodies are
 * AES-decrypted before onSuccess sees them. Each construction overwrites the static listener
 * fields that all instances share.
 */
package com.dordano.repayment.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 处理使用StringRequest的回调
 *
 */
public abstract class StringRequestHandler {
	public Context context;
	public static Response.Listener<String> listener;
	public static Response.ErrorListener errorListener;

	public StringRequestHandler(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		this.context = context;
		StringRequestHandler.listener = listener;
		StringRequestHandler.errorListener = errorListener;
	}

	public Response.Listener<String> getListener() {
		return new StringSuccessListener(this);
	}

	public abstract void onError(VolleyError error);

	public abstract void onSuccess(String result);

	public Response.ErrorListener getErrorListener() {
		return new StringErrorListener(this);
	}
}
