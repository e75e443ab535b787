/*
 * Writes the "creditlimit" field of the reply's "data" object into PersonalCenterActivity's credit
 * text view. It dismisses the activity's wait dialog after every reply and on network errors.
 */
package com.dordano.repayment;

import android.content.Context;
import android.widget.TextView;

import com.dordano.repayment.api.StringRequestHandler;

import org.json.JSONObject;

class CreditCallback extends StringRequestHandler {

	final PersonalCenterActivity activity;

	CreditCallback(PersonalCenterActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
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
			TextView text = (TextView) activity.findViewById(R.id.personal_my_credit);
			JSONObject data = jsonObject.optJSONObject("data");
			// A reply without "data" leaves data null. The resulting exception falls into the
			// catch below.
			text.setText(data.optString("creditlimit"));
		} catch (Exception e) {
			// a malformed response leaves the credit limit unchanged
		}
		// This call sits outside the try, so the dialog closes even when parsing fails.
		activity.waitDialog.dismiss();
	}

}
