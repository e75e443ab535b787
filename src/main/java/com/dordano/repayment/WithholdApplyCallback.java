/*
 * Handles the JSON reply to ApplyWithholdActivity's submission, whose "data" array holds one
 * result per contract. The success screen opens only when every entry's code is "200"; otherwise a
 * toast is shown. submitted is reset after every reply and on network errors.
 */
package com.dordano.repayment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordano.repayment.api.JsonRequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class WithholdApplyCallback extends JsonRequestHandler {

	final ApplyWithholdActivity activity;

	WithholdApplyCallback(ApplyWithholdActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.submitted = false;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		boolean allSuccess = true;
		String errorMessage = null;
		try {
			JSONArray jArray = jsonObject.optJSONArray("data");
			// The loop stops at the first entry whose code is not "200" and keeps that entry's
			// message. For example, [{code 200}, {code 500, message m}] shows m. An empty array
			// leaves allSuccess true, and a missing "data" makes jArray null, so the catch shows
			// the generic failure toast.
			for (int i = 0; i < jArray.length(); i++) {
				if (!jArray.optJSONObject(i).optString("code").equals("200")) {
					allSuccess = false;
					errorMessage = jArray.optJSONObject(i).optString("message");
					break;
				}
			}

			if (allSuccess) {
				activity.startActivity(new Intent(activity, ApplyWithholdSuccessActivity.class));
			} else {
				activity.showToastMsg(errorMessage);
			}
		} catch (Exception e) {
			Log.e("ApplyWithholdActivity", e.toString());
			activity.showToastMsg("提交失败");
		}

		activity.submitted = false;
	}

}
