/*
 * Handles the reply to LoginActivity's voice verification-code request. A "code" of 200 puts a
 * call notice in voiceText; other codes and network errors show a toast. Every path resets
 * voiceRequested so another request can be made.
 */
package com.dordano.repayment;

import android.content.Context;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VoiceCodeCallback extends StringRequestHandler {

	final LoginActivity activity;

	VoiceCodeCallback(LoginActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		// Both the error path and the non-200 path leave voiceText disabled.
		activity.voiceText.setEnabled(false);

		activity.voiceRequested = false;
		ToastUtil.showToast(activity.context, error.toString());
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			if (jObject.optInt("code") == 200) {
				activity.voiceText.setText("请您留意接听12590000000的来电");
				activity.voiceText.setEnabled(false);

				activity.voiceRequested = false;
			} else {
				activity.voiceText.setEnabled(false);

				activity.voiceRequested = false;
				ToastUtil.showToast(activity.context, jObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.voiceRequested = false;
			ToastUtil.showToast(activity.context, "获取失败");
		}
	}

}
