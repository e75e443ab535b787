package com.dordano.repayment;

import android.content.Context;
import android.widget.TextView;

import com.dordano.repayment.api.StringRequestHandler;

import org.json.JSONObject;

class CreditCallback extends StringRequestHandler {

	final PersonalCenterActivity activity;

	CreditCallback(PersonalCenterActivity activity, Context context, com.a.a.s.b listener, com.a.a.s.a_2 errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.a.a.x error) {
		activity.mWaitDialeog.dismiss();
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			TextView text = (TextView) activity.findViewById(R.id.personal_my_credit);
			JSONObject dObject = jsonObject.optJSONObject("data");
			String creditLimit = dObject.optString("creditlimit");
			text.setText(creditLimit);
		} catch (Exception e) {
			// a malformed response leaves the credit limit unchanged
		}
		activity.mWaitDialeog.dismiss();
	}

}
