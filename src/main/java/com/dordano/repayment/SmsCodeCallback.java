package com.dordano.repayment;

import android.content.Context;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to LoginActivity's SMS-code request. Only a reply whose code is 200 reaches
 * the activity; anything else ends in a toast.
 */
class SmsCodeCallback extends StringRequestHandler {

	final LoginActivity activity;

	SmsCodeCallback(LoginActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		// Unlike CashAmountCallback, this closes no dialog on error.
		ToastUtil.showToast(activity.context, error.toString());
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			// optInt gives 0 for a missing or non-numeric code, which counts as a failure here and
			// toasts the server's message.
			if (jObject.optInt("code") == 200) {
				activity.handleSmsResponse(response);
			} else {
				ToastUtil.showToast(activity.context, jObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.context, "验证码获取失败");
		}
	}

}
