/*
 * Handles the reply to LoginActivity's cash-amount request. Failures and unparsable replies toast
 * a message. A parsed reply is handed to the activity, and the activity's progress dialog is
 * dismissed on every path.
 */
package com.dordano.repayment;

import android.content.Context;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CashAmountCallback extends StringRequestHandler {

	final LoginActivity activity;

	CashAmountCallback(LoginActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.progressDialog.dismiss();
		ToastUtil.showToast(activity.context, error.toString());
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			if (jObject.optInt("code") != 200) {
				ToastUtil.showToast(activity.context, jObject.optString("message"));
			}
			// This also runs when the code is not 200, so handleCashResponse sees error replies
			// too, after the server's message has been toasted.
			activity.handleCashResponse(response);
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.context, "获取失败");
		}

		// Reached both after a parsed reply and after a JSONException, so the dialog closes either
		// way.
		activity.progressDialog.dismiss();
	}

}
