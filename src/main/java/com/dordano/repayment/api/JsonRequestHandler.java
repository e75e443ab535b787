package com.dordano.repayment.api;

import android.content.Context;

import com.a.a.s;
import com.a.a.x;

import org.json.JSONObject;

/**
 * 处理使用JsonRequest的回调
 *
 */
public abstract class JsonRequestHandler {
	public Context context;
	public static s.b<JSONObject> listener;
	public static s.a errorListener;

	public JsonRequestHandler(Context context, s.b<JSONObject> listener, s.a errorListener) {
		this.context = context;
		JsonRequestHandler.listener = listener;
		JsonRequestHandler.errorListener = errorListener;
	}

	public s.b<JSONObject> getListener() {
		listener = new JsonSuccessListener(this);
		return listener;
	}

	public abstract void onError(x error);

	public abstract void onSuccess(JSONObject result);

	public s.a getErrorListener() {
		errorListener = new JsonErrorListener(this);
		return errorListener;
	}
}
