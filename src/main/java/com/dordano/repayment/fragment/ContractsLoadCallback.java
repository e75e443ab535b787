/*
 * Handles the reply to the fragment's contracts request. It turns the reply's data array into
 * Contract objects, then opens the withhold application screen with them, or the no-withhold
 * screen when the list is empty. On a network error it only closes the fragment's progress dialog;
 * an unreadable reply also closes it and adds a failure toast. Every path closes that dialog, so
 * the fragment is expected to show it before sending the request.
 */
package com.dordano.repayment.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordano.repayment.ApplyWithholdActivity;
import com.dordano.repayment.NoWithHoldActivity;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;
import com.dordano.repayment.bean.Contract;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载我的合同信息
 */
class ContractsLoadCallback extends StringRequestHandler {

    final HomeFragment fragment;

    ContractsLoadCallback(HomeFragment fragment, Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * A network failure only closes the dialog; no message is shown and no screen is opened.
     */
    @Override
    public void onError(VolleyError error) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<Contract> contracts = new ArrayList<Contract>();
        Contract contract;
        JSONObject jsonObject;
        try {
            // Any parse failure, or a reply without data, ends here with a message and no new screen.
            JSONArray array = new JSONObject(response).optJSONArray("data");
            Gson gson = new Gson();
            // Each element is turned back into text and mapped by Gson onto Contract. An element
            // that is not an object makes optJSONObject return null, and the toString call then
            // throws a NullPointerException, which ends in the catch below.
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.optJSONObject(i);
                contract = gson.fromJson(jsonObject.toString(), Contract.class);
                contracts.add(contract);
            }
        } catch (Exception e) {
            Log.e("HomeFragment", e.toString());
            fragment.progressDialog.dismiss();
            ToastUtil.showToast(fragment.getActivity(), "获取失败");
            return;
        }
        Intent intent;
        // The list is never null here, so only its size decides. For example, "data":[] leads to
        // the no-withhold screen.
        if (contracts != null && contracts.size() > 0) {
            intent = new Intent(fragment.getActivity(), ApplyWithholdActivity.class);
            Bundle bundle = new Bundle();
            //扣款失败合同
            bundle.putSerializable("contracts", contracts);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            intent = new Intent(fragment.getActivity(), NoWithHoldActivity.class);
            fragment.startActivity(intent);
        }
        fragment.progressDialog.dismiss();
    }

}
