/*
 * Handles the reply to MyContractsActivity's contract-list request. A "code" of 200 hands the raw
 * response to the activity's handleResponse. A network error, any other code or unparseable JSON
 * hides the loading view and shows a toast.
 */
package com.dordano.repayment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ContractsCallback extends StringRequestHandler {

	final MyContractsActivity activity;

	ContractsCallback(MyContractsActivity activity, Context context, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(com.android.volley.VolleyError error) {
		activity.loadingView.setVisibility(View.GONE);
		// The network-error toast uses the activity's context field, while the other failure
		// toasts use the handler's own context.
		ToastUtil.showToast(activity.context, "数据请求出错，请检查您的网络");
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jObject = new JSONObject(response);
			// A missing "code" reads as 0 and is treated as a failure.
			if (jObject.optInt("code") == 200) {
				activity.handleResponse(response);
			} else {
				Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
				activity.loadingView.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
			activity.loadingView.setVisibility(View.GONE);
		}
	}

}
