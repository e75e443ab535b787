/*
 * Handles the reply to FeedbackActivity's submission. A "code" of "200" shows a success toast and
 * empties the content and phone fields. The wait dialog is dismissed after every reply and on
 * network errors.
 */
package com.dordano.repayment;

import android.content.Context;
import android.util.Log;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONObject;

class FeedbackCallback extends StringRequestHandler {

	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.waitDialog.dismiss();
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The code is read as a string: a numeric 200 becomes "200" and matches, while a
			// missing code does not match and leaves the fields filled.
			if (jsonObject.optString("code").equals("200")) {
				ToastUtil.showSuccessToast(activity, "提交成功！");
				activity.contentEdit.setText(null);
				activity.phoneEdit.setText(null);
			}
		} catch (Exception e) {
			Log.e("FeedbackActivity", e.getMessage());
		}

		activity.waitDialog.dismiss();
	}

}
