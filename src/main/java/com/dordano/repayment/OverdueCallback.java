/*
 * Handles the reply to MyCreditsActivity's overdue-count request. A "code" of 200 hands the raw
 * response to handleResponse; other codes and bad JSON show a toast. The wait dialog is dismissed
 * after every reply and network error.
 */
package com.dordano.repayment;

import android.content.Context;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OverdueCallback extends StringRequestHandler {

	final MyCreditsActivity activity;

	OverdueCallback(MyCreditsActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.waitDialog.dismiss();
		// The error's own toString text is shown to the user.
		ToastUtil.showToast(activity.context, error.toString());
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			if (jObject.optInt("code") == 200) {
				activity.handleResponse(response);
			} else {
				ToastUtil.showToast(activity.context, "未获取到逾期次数");
			}
			// This call sits after the if/else, so both branches close the dialog, the success
			// branch only after handleResponse returns.
			activity.waitDialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.context, "未获取到逾期次数");
			activity.waitDialog.dismiss();
		}
	}

}
