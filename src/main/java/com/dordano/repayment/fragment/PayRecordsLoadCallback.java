/*
 * Handles the reply to the fragment's bill records request. Records read from the reply's data
 * array are passed to the repayment success screen; when none are read, a long toast says there is
 * no bill data. Every path, error or success, ends by closing the fragment's progress dialog.
 */
package com.dordano.repayment.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordano.repayment.RepaySuccessActivity;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.ToastUtil;
import com.dordano.repayment.bean.PayRecord;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载账单记录
 */
class PayRecordsLoadCallback extends StringRequestHandler {

    final HomeFragment fragment;

    PayRecordsLoadCallback(HomeFragment fragment, Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        //展示列表信息
        ArrayList<PayRecord> records = new ArrayList<PayRecord>();
        PayRecord record;
        JSONObject jsonObject;
        // A parse failure here is only logged and does not return. Records read before the failure
        // are still shown. A missing data array, or a failure at the first element, leaves the
        // list empty, which leads to the toast.
        try {
            JSONArray array = new JSONObject(response).optJSONArray("data");
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.optJSONObject(i);
                record = gson.fromJson(jsonObject.toString(), PayRecord.class);
                records.add(record);
            }
        } catch (Exception e) {
            Log.e("HomeFragment", e.toString());
        }
        Intent intent;
        if (null != records && records.size() > 0) {
            intent = new Intent(fragment.getActivity(), RepaySuccessActivity.class);
            Bundle bundle = new Bundle();
            // The list goes in under the "bill" key; ArrayList is Serializable, so it can be
            // stored this way.
            bundle.putSerializable("bill", records);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            ToastUtil.showLong(fragment.getActivity(), "无账单详情数据！");
        }
        fragment.progressDialog.dismiss();
    }

}
