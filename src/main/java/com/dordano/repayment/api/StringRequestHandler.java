package com.dordano.repayment.api;

import android.content.Context;

import com.a.a.s;
import com.a.a.x;

/**
 * 处理使用StringRequest的回调
 *
 */
public abstract class StringRequestHandler {
	public Context context;
	public static s.b<String> listener;
	public static s.a errorListener;

	public StringRequestHandler(Context context, s.b<String> listener, s.a errorListener) {
		this.context = context;
		StringRequestHandler.listener = listener;
		StringRequestHandler.errorListener = errorListener;
	}

	public s.b<String> getListener() {
		listener = new StringSuccessListener(this);
		return listener;
	}

	public abstract void onError(x error);

	public abstract void onSuccess(String result);

	public s.a getErrorListener() {
		errorListener = new StringErrorListener(this);
		return errorListener;
	}
}
