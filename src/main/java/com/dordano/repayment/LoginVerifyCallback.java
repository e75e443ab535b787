/*
 * Handles the reply to LoginActivity's login verification. A "code" of 1000 goes to
 * handleBindResponse. Any other code shows the server's message, and bad JSON or a network error
 * shows a failure toast. loginInProgress is cleared on every path, so another attempt can start.
 */
package com.dordano.repayment;

import android.content.Context;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginVerifyCallback extends StringRequestHandler {

	final LoginActivity activity;

	LoginVerifyCallback(LoginActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.progressDialog.dismiss();
		ToastUtil.showToast(activity.context, error.toString());
		activity.loginInProgress = false;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			// Success here is 1000, not 200.
			if (jObject.optInt("code") == 1000) {
				// This branch makes no dismiss call on the progress dialog.
				activity.handleBindResponse(response);
			} else {
				activity.progressDialog.dismiss();
				ToastUtil.showToast(activity.context, jObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
			ToastUtil.showToast(activity.context, "登录失败");
		}

		activity.loginInProgress = false;
	}

}
