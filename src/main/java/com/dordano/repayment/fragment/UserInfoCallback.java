/*
 * Handles the reply to the user info request. A reply whose code is 1000 is passed whole to the
 * fragment's login response handling; any other code, or text that is not valid JSON, is only
 * logged. A network error shows a short toast asking the user to check the network and hides the
 * fragment's progress bar.
 */
package com.dordano.repayment.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordano.repayment.api.StringRequestHandler;
import com.dordano.repayment.util.RepaymentLog;
import com.dordano.repayment.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载用户个人信息
 */
 class UserInfoCallback extends StringRequestHandler {

    final HomeFragment fragment;

    UserInfoCallback(HomeFragment fragment, Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtil.showShort(fragment.context, "数据请求出错，请检查您的网络");
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(String response) {
        RepaymentLog.info("user信息" + response);
        try {
            JSONObject result = new JSONObject(response);
            // optInt gives 0 when "code" is absent or not numeric, so such a reply takes the
            // failure branch.
            int code = result.optInt("code");
            if (code == 1000) {
                fragment.handleLoginResponse(response);
            } else {
                RepaymentLog.info("未获取到用户信息");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
