/*
 * Handles the repayment-list reply for RepaySuccessActivity. It parses the data array into
 * Contract objects with Gson. It then opens ApplyWithholdActivity with the list when there is at
 * least one contract, or NoWithHoldActivity when there are none. Each path dismisses the
 * activity's wait dialog, and a parse failure also shows a failure toast and opens nothing.
 */
package com.dordano.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dordano.repayment.bean.Contract;
import com.dordano.repayment.api.StringRequestHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RepayListResponseListener extends StringRequestHandler {
    final RepaySuccessActivity activity;

    RepayListResponseListener(final RepaySuccessActivity repayActivity,
                              Context context, com.android.volley.Response.Listener success, com.android.volley.Response.ErrorListener error) {
        super(context, success, error);
        this.activity = repayActivity;
    }

    @Override
    public void onError(com.android.volley.VolleyError volleyError) {
        // A network error only hides the dialog; no message is shown.
        activity.waitDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        List<Contract> contracts = new ArrayList<Contract>();
        try {
            JSONObject json = new JSONObject(response);
            // optJSONArray returns null when data is missing or is not an array; the length call
            // below then throws, and the catch reports the failure.
            JSONArray jsonArray = json.optJSONArray("data");
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each element is serialised again and parsed on its own; a non-object element
                // gives a null jsonObject, which also ends in the catch.
                Contract singleContract = gson.fromJson(jsonObject.toString(),
                        Contract.class);
                contracts.add(singleContract);
            }
        } catch (Exception e) {
            Log.e("RepaySuccessActivity", e.toString());
            activity.waitDialog.dismiss();
            activity.showToastMsg("获取失败");
            return;
        }
        Intent intent;
        Bundle bundle = new Bundle();
        if (contracts != null && contracts.size() > 0) {
            intent = new Intent(activity, ApplyWithholdActivity.class);
            // The list is cast to ArrayList because Bundle needs a Serializable, and the list
            // built above is an ArrayList.
            bundle.putSerializable("contracts", (ArrayList<Contract>) contracts);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity, NoWithHoldActivity.class);
            activity.startActivity(intent);
        }
        activity.waitDialog.dismiss();
    }

}
